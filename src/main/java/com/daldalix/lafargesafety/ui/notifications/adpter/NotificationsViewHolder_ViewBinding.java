/*
 * Fills a NotificationsViewHolder's view fields from a row view and clears them again on unbind.
 * The constructor looks up each id and casts the view to the field's type. unbind nulls the same
 * five fields and drops the target.
 */
package com.daldalix.lafargesafety.ui.notifications.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class NotificationsViewHolder_ViewBinding implements Unbinder {
  private NotificationsViewHolder target;

  @UiThread
  public NotificationsViewHolder_ViewBinding(NotificationsViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the lookup throw, and
    // the quoted field name appears in the message.
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.notification_item_container, "field 'parentContainer'", RelativeLayout.class);
    target.readIndicatorIv = Utils.findRequiredViewAsType(source, R.id.read_indicator_iv, "field 'readIndicatorIv'", ImageView.class);
    target.notificationTitleTv = Utils.findRequiredViewAsType(source, R.id.notification_title_tv, "field 'notificationTitleTv'", TextView.class);
    target.notificationTimeTv = Utils.findRequiredViewAsType(source, R.id.notification_time_tv, "field 'notificationTimeTv'", TextView.class);
    target.notificationPhotoIv = Utils.findRequiredViewAsType(source, R.id.notification_photo_iv, "field 'notificationPhotoIv'", SelectableRoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsViewHolder target = this.target;
    // A second unbind fails here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentContainer = null;
    target.readIndicatorIv = null;
    target.notificationTitleTv = null;
    target.notificationTimeTv = null;
    target.notificationPhotoIv = null;
  }
}
