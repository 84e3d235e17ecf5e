/*
 * Shows one Media item as a pager page. Type 0 loads an image with Glide into photoIv. Type 1
 * either streams the URL through PlayerManager into the ExoPlayer view or, in slider mode, shows a
 * still with a play icon. The fragment passes itself to the player as both the state listener and
 * the error listener, so buffering toggles the spinner and failures reach showPlayerError, which
 * may restart the player. Audio focus is requested when playback starts and abandoned in
 * onDestroy, where the player is also released. The remove and slider-click callbacks are static,
 * so every instance shares the ones passed to the most recent call that sets them.
 */
package com.daldalix.lafargesafety.ui.views.MediaViewerFragment;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.supervisor.Media;
import com.daldalix.lafargesafety.ui.playerManager.PlayerManager;
import com.daldalix.lafargesafety.ui.reports.createReport.OnMediaRemove;
import com.daldalix.lafargesafety.ui.reports.createReport.OnRemoveMediaAction;
import com.daldalix.lafargesafety.utils.NetworkUtils;
import com.daldalix.lafargesafety.utils.Utils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.joooonho.SelectableRoundedImageView;

public class ImageViewerFragment extends Fragment implements OnPlayerStateChanged, OnMediaRemove, OnPlayerError{

    @BindView(R.id.photo_iv)
    SelectableRoundedImageView photoIv;
    @BindView(R.id.videoPlayer_exo)
    PlayerView exoPlayerView;
    @BindView(R.id.progress_bar)
    ProgressBar imageProgressBar;
    @BindView(R.id.spin_loader)
    SpinKitView spinKitViewLoader;
    @BindView(R.id.player_errorTv)
    TextView player_errorTv;
    @BindView(R.id.retryImageView)
    ImageView retryImageView;
    private static final int UI_ANIMATION_DELAY = 300;

    /**
     * Bundle keys that onCreate reads back. POSITION and IS_SLIDER are only read when the MEDIA
     * key is present.
     */
    private static final String MEDIA = "media";
    private static final String IS_SLIDER = "is_slider";
    private static final String POSITION = "position";

    @BindView(R.id.image_viewer_container)
    RelativeLayout container;

    @BindView(R.id.play_icon)
    ImageView playIcon;

    /**
     * Static callbacks, shared by all instances and replaced each time the Media overload of
     * newInstance runs.
     */
    private static OnRemoveMediaAction onRemoveMediaAction;
    private static OnSliderItemClicked mOnSliderItemClicked;
    private Media media;

    private static final String MEDIA_URL = "media_url";
    private static final String MEDIA_TYPE = "media_type";
    /**
     * Created only in setup's non-slider video branch. It stays null for images and slider stills,
     * which is why setMenuVisibility and onDestroy check it.
     */
    private PlayerManager playerManager;
    AudioManager.OnAudioFocusChangeListener focusChangeListener;


    /**
     * Assigned only alongside playerManager. Until then requestAudioFocus does nothing.
     */
    AudioManager am;
    /**
     * Page index handed back to the slider click callback when the container is tapped.
     */
    private int mPosition;
    private boolean isSlider;

    public ImageViewerFragment() {
        // Required empty public constructor
    }

    public static ImageViewerFragment newInstance(String mediaUrl, int mediaType) {
        ImageViewerFragment fragment = new ImageViewerFragment();
        Bundle args = new Bundle();
        args.putString(MEDIA_URL, mediaUrl);
        args.putInt(MEDIA_TYPE, mediaType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Media, position and the slider flag go into the arguments Bundle. The two callbacks are kept
     * only in the static fields, not in the Bundle.
     */
    public static ImageViewerFragment newInstance(Media media, OnRemoveMediaAction onAction, OnSliderItemClicked mOnSliderItemClicked, int position, boolean isSlider) {
        onRemoveMediaAction = onAction;
        ImageViewerFragment.mOnSliderItemClicked = mOnSliderItemClicked;
        ImageViewerFragment fragment = new ImageViewerFragment();
        Bundle args = new Bundle();
        args.putParcelable(MEDIA, media);
        args.putInt(POSITION, position);
        args.putBoolean(IS_SLIDER, isSlider);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No arguments are set, so media stays null and setup changes no view visibility.
     */
    public static ImageViewerFragment getInstance() {
        ImageViewerFragment fragment = new ImageViewerFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(MEDIA)) {
                media = getArguments().getParcelable(MEDIA);
                mPosition = getArguments().getInt(POSITION);
                isSlider = getArguments().getBoolean(IS_SLIDER);
            }
            // Reached only when arguments exist. It marks the page as not visible to the user
            // until the host says otherwise.
            setUserVisibleHint(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_viewer, container, false);
        // Binding must happen here, before onViewCreated calls setup, because setup dereferences
        // the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setup();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // For image pages and slider stills there is no player, so a change in menu visibility has
        // no effect on them.
        if (playerManager != null) {
            if (visible) {
                playerManager.isPlaying();
            } else {
                playerManager.pause();
            }
        }
    }


    /**
     * The spinner is shown first so it covers the gap until the first state callback. This
     * fragment is passed twice, as state listener and as error listener. The caller must have
     * created playerManager and set media.
     */
    private void startPlayer() {
        showVideoLoading();
        playerManager.init(getActivity(), exoPlayerView, media.getUrl(), this, this);
    }

    private void setup() {

        if (media != null && media.getType() == 0) {
            photoIv.setVisibility(View.VISIBLE);
            imageProgressBar.setVisibility(View.VISIBLE);
            exoPlayerView.setVisibility(View.GONE);
            spinKitViewLoader.setVisibility(View.GONE);
            // With a null or empty URL no load starts and the progress bar is hidden at once, so
            // it does not spin with nothing pending.
            if (media.getUrl() != null && !media.getUrl().isEmpty()) {
                Glide.with(this)
                        .load(media.getUrl())
                        .listener(new RequestListener<Drawable>() {
                            // Returning false lets Glide still place the drawable into photoIv
                            // after the progress bar is hidden.
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                imageProgressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(photoIv);
            } else
                imageProgressBar.setVisibility(View.GONE);
        } else if (media != null && media.getType() == 1) {
            Log.v("URLLLLL",String.valueOf(media.getUrl()));
            // Non-slider video pages build a real player. Slider pages only show a still frame.
            if(!isSlider){
                photoIv.setVisibility(View.GONE);
                imageProgressBar.setVisibility(View.GONE);
                exoPlayerView.setVisibility(View.VISIBLE);
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                playerManager = new PlayerManager(getActivity());
                // Every gain case raises the volume, a duckable transient loss lowers it, and a
                // transient or permanent loss pauses playback.
                focusChangeListener = focusChange -> {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            playerManager.raisePlayerSound();
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                            playerManager.raisePlayerSound();
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                            playerManager.raisePlayerSound();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            playerManager.lowerPlayerSound();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS:
                            playerManager.pause();
                            break;
                    }

                };
                // am must be set before requestAudioFocus runs, because that method returns
                // without doing anything while am is null. Focus is requested before playback
                // starts.
                am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                requestAudioFocus();
                startPlayer();

            }
            else{
                // Slider mode loads the video URL into the image view with a play icon overlaid.
                // No PlayerManager is created here.
                photoIv.setVisibility(View.VISIBLE);
                imageProgressBar.setVisibility(View.VISIBLE);
                exoPlayerView.setVisibility(View.GONE);
                spinKitViewLoader.setVisibility(View.GONE);
                playIcon.setVisibility(View.VISIBLE);
                if(media.getUrl()!=null && !media.getUrl().isEmpty()){
                    Glide.with(this)
                            .load(media.getUrl())
                            .apply(new RequestOptions().
                                    error(R.drawable.placeholder_item))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    imageProgressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    imageProgressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(photoIv);
                }
                else
                    imageProgressBar.setVisibility(View.GONE);
            }
        }
        // Registered for every media type. A tap reports mPosition only when a static slider
        // callback has been set.
        container.setOnClickListener(view -> {
            if (mOnSliderItemClicked != null)
                mOnSliderItemClicked.onSliderItemClick(mPosition);
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Any state other than buffering hides the spinner. Each callback with playWhenReady true asks
     * for audio focus again, for example when playback resumes after a pause.
     */
    @Override
    public void OnPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_BUFFERING) {
            showVideoLoading();
        } else {
            hideVideoLoading();
        }
        if (playWhenReady) {
            requestAudioFocus();
        }
    }

    /**
     * Requests full gain on the music stream. Later focus changes reach focusChangeListener, built
     * in setup.
     */
    public void requestAudioFocus() {
        if (am != null) {
            am.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * Focus is abandoned with the same listener instance that was used to request it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerManager != null) {
            playerManager.release();
        }
        if (am != null) {
            am.abandonAudioFocus(focusChangeListener);
        }
    }

    /**
     * The retry icon and error text are hidden so a stale error does not show beneath the spinner.
     */
    private void showVideoLoading() {
        spinKitViewLoader.setVisibility(View.VISIBLE);
        retryImageView.setVisibility(View.GONE);
        player_errorTv.setVisibility(View.GONE);
    }

    private void hideVideoLoading() {
        spinKitViewLoader.setVisibility(View.GONE);
        retryImageView.getVisibility();
    }

    /**
     * Set only by a source error while a connection exists. showPlayerError consumes it by
     * restarting the player and then clears it.
     */
    private boolean shouldRetry;

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // For source errors, connectivity picks the message: server_error when online,
        // connection_error when offline. Renderer errors pass the exception message, which
        // showPlayerError may replace. Unexpected errors are only logged and leave the UI
        // unchanged.
        switch (error.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                if (NetworkUtils.isInternetConnection(getActivity())) {
                    shouldRetry = true;
                    showPlayerError(getActivity().getResources().getString(R.string.server_error), error);
                } else
                    showPlayerError(getActivity().getResources().getString(R.string.connection_error), error);

                Log.e(TAG, "TYPE_SOURCE: " + error.getSourceException().getMessage());
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                Log.e(TAG, "TYPE_RENDERER: " + error.getRendererException().getMessage());
                showPlayerError(error.getRendererException().getMessage(), error);
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                Log.e(TAG, "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
                break;
        }
    }

    /**
     * The text shown is a decoder-specific string when a renderer error wraps a
     * DecoderInitializationException, and errorText otherwise. A null error also raises a toast.
     * In every case the spinner is hidden and the retry icon and error text are shown.
     */
    public void showPlayerError(String errorText, ExoPlaybackException error) {
        if (error != null) {
            String errorString = null;
            if (error.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = error.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    // A null codecInfo means no decoder was instantiated. The message then
                    // depends on whether the query failed, a secure decoder was needed, or none
                    // exists for the mime type.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = getString(R.string.error_no_secure_decoder,
                                    decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder,
                                    decoderInitializationException.mimeType);
                        }
                    } else {
                        // A non-null codecInfo means a decoder was found but could not be created,
                        // so its name is put in the message.
                        errorString = getString(R.string.error_instantiating_decoder,
                                decoderInitializationException.codecInfo.name);
                    }
                }
            }
            // errorString stays null for any cause other than a decoder failure, so the caller's
            // text is used instead.
            if (errorString != null && !errorString.isEmpty()) {
                player_errorTv.setText(errorString);
            } else {
                player_errorTv.setText(errorText);
            }
        } else {
            Utils.showToast(getActivity(), errorText);
            player_errorTv.setText(errorText);
        }
        spinKitViewLoader.setVisibility(View.GONE);
        retryImageView.setVisibility(View.VISIBLE);
        player_errorTv.setVisibility(View.VISIBLE);

        // The old player is released and a new one is started, which shows the spinner again. The
        // flag is cleared, so it covers only this error. A later source error while online sets it
        // again.
        if (shouldRetry) {
            playerManager.release();
            startPlayer();
            shouldRetry = false;
            // Guarded because getString and the toast need an attached activity.
            if (getActivity() != null) {
                Utils.showToast(getActivity(), getString(R.string.connecting_to_server));
            }
        }
    }

    @Override
    public void onMediaRemoveClick() {
        // Nothing is sent when media or the callback is null. The static onRemoveMediaAction receives the item.
        if(media!=null && onRemoveMediaAction!=null)
            onRemoveMediaAction.onRemoveMediaAction(media);
    }
}
