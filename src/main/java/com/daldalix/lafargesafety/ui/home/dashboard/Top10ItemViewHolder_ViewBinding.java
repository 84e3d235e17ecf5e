/*
 * Connects the four widgets of one ranking row to the holder's fields by id, then sets those
 * fields back to null on unbind. The constructor must run before the holder's fields are read, and
 * unbind may run only once.
 */
package com.daldalix.lafargesafety.ui.home.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Top10ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private Top10ItemViewHolder target;

  @UiThread
  public Top10ItemViewHolder_ViewBinding(Top10ItemViewHolder target, View source) {
    this.target = target;

    target.rankPointsTextView = Utils.findRequiredViewAsType(source, R.id.rank_points_tv, "field 'rankPointsTextView'", TextView.class);
    target.userRankTextView = Utils.findRequiredViewAsType(source, R.id.user_rank_tv, "field 'userRankTextView'", TextView.class);
    target.rankNameTextView = Utils.findRequiredViewAsType(source, R.id.rank_name_tv, "field 'rankNameTextView'", TextView.class);
    // This id is camelCase, unlike the other three; a missing view or a view of another class
    // under it makes the lookup throw IllegalStateException.
    target.rankImageView = Utils.findRequiredViewAsType(source, R.id.rankImageView, "field 'rankImageView'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Top10ItemViewHolder target = this.target;
    // A repeated call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankPointsTextView = null;
    target.userRankTextView = null;
    target.rankNameTextView = null;
    target.rankImageView = null;
  }
}
