/*
 * Connects the fragment's annotated view fields to views of the inflated layout by resource id,
 * and clears them again on unbind. The constructor assigns every field in a single pass, so the
 * fragment can use its views right after binding. The target reference is kept only so that unbind
 * can reach the fields.
 */
package com.daldalix.lafargesafety.ui.views.MediaViewerFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.joooonho.SelectableRoundedImageView;

public class ImageViewerFragment_ViewBinding implements Unbinder {
  private ImageViewerFragment target;

  /**
   * Each lookup goes through findRequiredViewAsType, which checks the view's type. The description
   * string names the field in the error raised when the id is missing from source.
   */
  @UiThread
  public ImageViewerFragment_ViewBinding(ImageViewerFragment target, View source) {
    this.target = target;

    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoIv'", SelectableRoundedImageView.class);
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayer_exo, "field 'exoPlayerView'", PlayerView.class);
    target.imageProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'imageProgressBar'", ProgressBar.class);
    target.spinKitViewLoader = Utils.findRequiredViewAsType(source, R.id.spin_loader, "field 'spinKitViewLoader'", SpinKitView.class);
    target.player_errorTv = Utils.findRequiredViewAsType(source, R.id.player_errorTv, "field 'player_errorTv'", TextView.class);
    target.retryImageView = Utils.findRequiredViewAsType(source, R.id.retryImageView, "field 'retryImageView'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.image_viewer_container, "field 'container'", RelativeLayout.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewerFragment target = this.target;
    // Unbinding is allowed once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoIv = null;
    target.exoPlayerView = null;
    target.imageProgressBar = null;
    target.spinKitViewLoader = null;
    target.player_errorTv = null;
    target.retryImageView = null;
    target.container = null;
    target.playIcon = null;
  }
}
