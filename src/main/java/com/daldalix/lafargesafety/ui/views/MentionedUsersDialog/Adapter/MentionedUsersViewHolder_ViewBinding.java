/*
 * Fills and clears the four view fields of a MentionedUsersViewHolder. The constructor finds each
 * view by its id under the source view and casts it to the field's type. unbind drops all four
 * references and can succeed only once.
 */
package com.daldalix.lafargesafety.ui.views.MentionedUsersDialog.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MentionedUsersViewHolder_ViewBinding implements Unbinder {
  private MentionedUsersViewHolder target;

  @UiThread
  public MentionedUsersViewHolder_ViewBinding(MentionedUsersViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view; a missing id or wrong type fails, and the quoted field name
    // appears in that error.
    target.mentionedUserNameTv = Utils.findRequiredViewAsType(source, R.id.mentioned_user_name_tv, "field 'mentionedUserNameTv'", TextView.class);
    target.mentionedUserJobTv = Utils.findRequiredViewAsType(source, R.id.mentioned_user_job_tv, "field 'mentionedUserJobTv'", TextView.class);
    target.mentionedUserPhotoIv = Utils.findRequiredViewAsType(source, R.id.mentioned_user_iv, "field 'mentionedUserPhotoIv'", CircleImageView.class);
    target.mentionedUserCheck = Utils.findRequiredViewAsType(source, R.id.mentioned_user_check, "field 'mentionedUserCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentionedUsersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind stop at the null check
    // above.
    this.target = null;

    // Nulling the fields releases the holder's references to the item's views.
    target.mentionedUserNameTv = null;
    target.mentionedUserJobTv = null;
    target.mentionedUserPhotoIv = null;
    target.mentionedUserCheck = null;
  }
}
