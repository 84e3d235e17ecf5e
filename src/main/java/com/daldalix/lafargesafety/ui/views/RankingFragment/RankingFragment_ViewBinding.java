/*
 * Fills and clears the pager and tab fields of a RankingFragment. The constructor finds each view
 * by id under the root and casts it, failing if it is missing or of the wrong type. unbind nulls
 * both fields and can run only once.
 */
package com.daldalix.lafargesafety.ui.views.RankingFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.ui.views.HeightWrappingViewPager;
import com.flyco.tablayout.SegmentTabLayout;

public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  @UiThread
  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    // The quoted field description goes into the error raised when the view is absent.
    target.rankingViewPager = Utils.findRequiredViewAsType(source, R.id.ranking_view_pager, "field 'rankingViewPager'", HeightWrappingViewPager.class);
    target.rankingTabs = Utils.findRequiredViewAsType(source, R.id.ranking_tabs, "field 'rankingTabs'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankingViewPager = null;
    target.rankingTabs = null;
  }
}
