/*
 * Binds the fragment's recycler view, placeholder and parent layout to views found by id in the
 * inflated root, and later clears them. The fragment relies on these fields being set before
 * onCreateView reads them. unbind nulls them and drops the target, so it may run only once.
 */
package com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports.planningApproval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class PlanningApprovalFragment_ViewBinding implements Unbinder {
  private PlanningApprovalFragment target;

  @UiThread
  public PlanningApprovalFragment_ViewBinding(PlanningApprovalFragment target, View source) {
    this.target = target;

    target.plannedReportsRecyclerView = Utils.findRequiredViewAsType(source, R.id.plannedReportsRecyclerView, "field 'plannedReportsRecyclerView'", RecyclerView.class);
    target.noReportsView = Utils.findRequiredViewAsType(source, R.id.no_reports_placeholder_view, "field 'noReportsView'", RelativeLayout.class);
    // The parent id must be a LinearLayout here; a different view type under that id fails the
    // cast check.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanningApprovalFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plannedReportsRecyclerView = null;
    target.noReportsView = null;
    target.parent = null;
  }
}
