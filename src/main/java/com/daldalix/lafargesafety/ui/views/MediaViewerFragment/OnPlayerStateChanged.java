/*
 * Callback that reports a player state change with a flag and a state code.
 */
package com.daldalix.lafargesafety.ui.views.MediaViewerFragment;

public interface OnPlayerStateChanged {
    void OnPlayerStateChanged(boolean z, int state);
}
