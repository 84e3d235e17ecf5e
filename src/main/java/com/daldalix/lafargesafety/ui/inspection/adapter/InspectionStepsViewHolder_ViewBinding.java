/*
 * Finds the required step-name text view in a row and stores it in the holder, then sets it back
 * to null on unbind.
 */
package com.daldalix.lafargesafety.ui.inspection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class InspectionStepsViewHolder_ViewBinding implements Unbinder {
  private InspectionStepsViewHolder target;

  @UiThread
  public InspectionStepsViewHolder_ViewBinding(InspectionStepsViewHolder target, View source) {
    this.target = target;

    target.stepNameTV = Utils.findRequiredViewAsType(source, R.id.stepNameTV, "field 'stepNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionStepsViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepNameTV = null;
  }
}
