/*
 * Callback that passes an ExoPlayer playback failure to its listener.
 */
package com.daldalix.lafargesafety.ui.views.MediaViewerFragment;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface OnPlayerError {
    void onPlayerError(ExoPlaybackException error);
}
