/*
 * Binds the pager and tab layout of a SupervisorDashboardMainFragment from its root view and
 * clears them on unbind. The constructor throws when a view is missing or has the wrong type. A
 * second unbind throws IllegalStateException.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.duolingo.open.rtlviewpager.RtlViewPager;

public class SupervisorDashboardMainFragment_ViewBinding implements Unbinder {
  private SupervisorDashboardMainFragment target;

  @UiThread
  public SupervisorDashboardMainFragment_ViewBinding(SupervisorDashboardMainFragment target,
      View source) {
    this.target = target;

    // The pager must be an RtlViewPager, not a plain ViewPager, or the lookup throws with the
    // field name.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisorDashboardMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
