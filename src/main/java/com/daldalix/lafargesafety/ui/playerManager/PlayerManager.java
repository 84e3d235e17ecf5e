/*
 * Wraps one ExoPlayer instance that plays a single video URL in a PlayerView. The constructor
 * builds the data source factories. init builds the player, picks a media source from the URL's
 * inferred content type, prepares it paused, and passes state changes and errors to the given
 * callbacks. reset and release both free the player, but reset first saves the content position so
 * the next init starts from there. pause, resume and the volume methods do nothing while no player
 * exists.
 */
package com.daldalix.lafargesafety.ui.playerManager;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.ui.views.MediaViewerFragment.OnPlayerError;
import com.daldalix.lafargesafety.ui.views.MediaViewerFragment.OnPlayerStateChanged;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class PlayerManager {

    private OnPlayerStateChanged mOnPlayerStateChanged;
    private OnPlayerError mOnPlayerError;
    /**
     * Null before init and after reset or release; every method that uses it checks for null
     * first.
     */
    private SimpleExoPlayer player;

    private DataSource.Factory mediaDataSourceFactory;
    private DataSource.Factory manifestDataSourceFactory;
    private MediaSource mContentMediaSource;

    /**
     * One meter shared by all instances and given to every player that init builds.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Stored by reset and applied by the next init's seekTo. It starts at 0, so the first init
     * plays from the beginning.
     */
    private long contentPosition;

    public boolean released = false;

    /**
     * -1 means lowerPlayerSound has not yet stored a volume, so raisePlayerSound does nothing.
     * Example: at volume 1.0, lowerPlayerSound stores 1.0 and sets 0.1, and raisePlayerSound then
     * puts back 1.0.
     */
    private float Volume = -1;

    public PlayerManager(Context context) {
        manifestDataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, context.getString(R.string.app_name)));

        // Only the media factory gets a bandwidth meter, a separate one from BANDWIDTH_METER; the
        // manifest factory has none.
        mediaDataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, context.getString(R.string.app_name)), new DefaultBandwidthMeter());
        mContentMediaSource = null;
        player = null;


    }

    /**
     * Both callbacks are called from the listener without null checks, so they must be non-null.
     */
    public void init(Context context,
                     PlayerView view,
                     String videoURL,
                     OnPlayerStateChanged onPlayerStateChanged, OnPlayerError onPlayerError) {

        mOnPlayerStateChanged = onPlayerStateChanged;
        mOnPlayerError = onPlayerError;

        ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

        player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context))
                .setTrackSelector(new DefaultTrackSelector(videoTrackSelectionFactory))
                .setLoadControl(new DefaultLoadControl())
                .setBandwidthMeter(BANDWIDTH_METER)
                .build();


        // Bind the player to the view.
        view.setPlayer(player);

        // Throws IllegalStateException out of init when the URL's content type is not handled,
        // after the player has already been built and bound to the view.
        mContentMediaSource = buildMediaSource(Uri.parse(videoURL));
        // Seeks before prepare so playback starts at the position reset saved. The false flags ask
        // prepare not to reset that position or the player state.
        player.seekTo(contentPosition);
        player.prepare(mContentMediaSource, false, false);
        // The source loads but stays paused until resume sets the play flag.
        player.setPlayWhenReady(false);

        // Only state changes and errors are passed to the callbacks; the other events are ignored.
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                mOnPlayerStateChanged.OnPlayerStateChanged(playWhenReady, playbackState);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                mOnPlayerError.onPlayerError(error);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onSeekProcessed() {
            }

        });
    }


    public void reset() {
        if (player != null) {

            this.contentPosition = this.player.getContentPosition();
            player.release();
            player = null;
        }
    }

    public void pause() {

        // Acts only while ready or buffering; in the idle or ended states the play flag is left
        // unchanged.
        if (player != null && (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING)) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Stops and prepares the stored source again before playing, so each resume reloads it. The
     * false flags ask prepare not to reset position or state.
     */
    public void resume() {
        if (player != null) {
            player.stop();
            player.prepare(mContentMediaSource, false, false);
            player.setPlayWhenReady(true);
        }
    }

    public boolean isPlaying() {
        // Reports the play-when-ready flag, so true can also mean buffering or waiting, not only
        // sound playing.
        return player != null && player.getPlayWhenReady();
    }

    /**
     * Unlike reset, this does not save the position, so the next init seeks to whatever reset last
     * stored, or 0.
     */
    public void release() {
        if (player != null) {

            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Builds a source for any URI with the same factories, without touching the player.
     */
    public MediaSource createMediaSource(Uri uri) {
        return buildMediaSource(uri);
    }

    public int[] getSupportedTypes() {
        // The content types that buildMediaSource plays, apart from Smooth Streaming.
        return new int[]{C.TYPE_DASH, C.TYPE_HLS, C.TYPE_OTHER};
    }

    private MediaSource buildMediaSource(Uri uri) {
        // inferContentType goes by the URI's extension, for example .mpd for DASH, .m3u8 for HLS
        // and .ism for Smooth Streaming. Anything else counts as TYPE_OTHER and is played
        // progressively, such as a plain mp4.
        @C.ContentType int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                // DASH and Smooth Streaming fetch the manifest through the manifest factory and
                // media chunks through the media factory; HLS and progressive sources use only the
                // media factory.
                DashMediaSource dashMediaSource = new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        manifestDataSourceFactory).createMediaSource(uri);
                return dashMediaSource;
            case C.TYPE_SS:
                SsMediaSource ssMediaSource = new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                        manifestDataSourceFactory).createMediaSource(uri);
                return ssMediaSource;
            case C.TYPE_HLS:
                HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
                return hlsMediaSource;
            case C.TYPE_OTHER:
                ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
                return progressiveMediaSource;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Saves the current volume before dropping it to 0.1, so raisePlayerSound can restore it.
     */
    public void lowerPlayerSound() {
        if (player != null) {
            Volume = player.getVolume();
            player.setVolume(0.1f);
        }
    }

    public void raisePlayerSound() {

        if (player != null && Volume != -1) {
            player.setVolume(Volume);
        }
    }

}
