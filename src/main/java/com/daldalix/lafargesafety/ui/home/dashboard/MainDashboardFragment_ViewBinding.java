/*
 * Binds the fragment's pager and tab layout from its root view, and nulls them in unbind. A
 * missing id or a wrong view type throws during binding. A second unbind throws because the target
 * is already cleared.
 */
package com.daldalix.lafargesafety.ui.home.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.duolingo.open.rtlviewpager.RtlViewPager;

public class MainDashboardFragment_ViewBinding implements Unbinder {
  private MainDashboardFragment target;

  @UiThread
  public MainDashboardFragment_ViewBinding(MainDashboardFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
