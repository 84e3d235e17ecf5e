/*
 * Connects ReportingFragment's pager and tab fields to views found by id, and clears them on
 * unbind. ButterKnife.bind in the fragment creates it.
 */
package com.daldalix.lafargesafety.ui.home.reporting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.duolingo.open.rtlviewpager.RtlViewPager;

public class ReportingFragment_ViewBinding implements Unbinder {
  private ReportingFragment target;

  @UiThread
  public ReportingFragment_ViewBinding(ReportingFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has a different class, and the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportingFragment target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
