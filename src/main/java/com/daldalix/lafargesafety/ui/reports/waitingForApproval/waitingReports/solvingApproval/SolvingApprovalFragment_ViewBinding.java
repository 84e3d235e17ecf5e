/*
 * Binds the fragment's recycler view, placeholder and parent view to views found by id in the
 * inflated root, and later clears them. The fragment uses these fields in onCreateView and initRV.
 * unbind nulls them and drops the target, so it may run only once.
 */
package com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports.solvingApproval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class SolvingApprovalFragment_ViewBinding implements Unbinder {
  private SolvingApprovalFragment target;

  @UiThread
  public SolvingApprovalFragment_ViewBinding(SolvingApprovalFragment target, View source) {
    this.target = target;

    target.waitingForApprovalRv = Utils.findRequiredViewAsType(source, R.id.waiting_for_approval_rv, "field 'waitingForApprovalRv'", RecyclerView.class);
    target.noReportsView = Utils.findRequiredViewAsType(source, R.id.no_reports_placeholder_view, "field 'noReportsView'", RelativeLayout.class);
    // Here the parent id must be a RelativeLayout, whereas the planning fragment's binding expects
    // a LinearLayout under the same id.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingApprovalFragment target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitingForApprovalRv = null;
    target.noReportsView = null;
    target.parentView = null;
  }
}
