/*
 * Fills and clears MyTeamViewHolder's three view fields: the constructor looks each one up by id
 * in the row view, and unbind drops them again.
 */
package com.daldalix.lafargesafety.ui.profile.show.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class MyTeamViewHolder_ViewBinding implements Unbinder {
  private MyTeamViewHolder target;

  @UiThread
  public MyTeamViewHolder_ViewBinding(MyTeamViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.profilePhotoIv = Utils.findRequiredViewAsType(source, R.id.team_member_photo_iv, "field 'profilePhotoIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.team_member_name_tv, "field 'nameTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.team_member_progress_tv, "field 'progressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePhotoIv = null;
    target.nameTv = null;
    target.progressTv = null;
  }
}
