/*
 * Fills and clears the two view fields of a MentionedUsersImagesViewHolder. The constructor looks
 * up each view by id under the given root and casts it to the field's type. unbind sets both
 * fields to null and may succeed only once per instance.
 */
package com.daldalix.lafargesafety.ui.views.MentionedUsersDialog.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MentionedUsersImagesViewHolder_ViewBinding implements Unbinder {
  private MentionedUsersImagesViewHolder target;

  @UiThread
  public MentionedUsersImagesViewHolder_ViewBinding(MentionedUsersImagesViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing or the view has another type, ButterKnife fails, and the quoted field
    // description is used in that error.
    target.mentionedUserNameTv = Utils.findRequiredViewAsType(source, R.id.mentioned_user_name_tv, "field 'mentionedUserNameTv'", TextView.class);
    target.mentionedUserPhotoIv = Utils.findRequiredViewAsType(source, R.id.mentioned_photo_iv, "field 'mentionedUserPhotoIv'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentionedUsersImagesViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mentionedUserNameTv = null;
    target.mentionedUserPhotoIv = null;
  }
}
