/*
 * Fills and clears the single RecyclerView field of a UnitRankingFragment: the constructor finds
 * it by id and casts it, and unbind nulls it once.
 */
package com.daldalix.lafargesafety.ui.views.RankingFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class UnitRankingFragment_ViewBinding implements Unbinder {
  private UnitRankingFragment target;

  @UiThread
  public UnitRankingFragment_ViewBinding(UnitRankingFragment target, View source) {
    this.target = target;

    target.top10Rv = Utils.findRequiredViewAsType(source, R.id.dashboard_top10_rv, "field 'top10Rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitRankingFragment target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top10Rv = null;
  }
}
