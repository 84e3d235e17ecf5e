/*
 * Binds the fragment's ten view fields from an inflated layout and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type, and
 * Utils.findRequiredViewAsType fails if a view is missing. unbind sets every field to null and may
 * run only once per binding object.
 */
package com.daldalix.lafargesafety.ui.inspection.house_keeping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class HouseKeepingQuestionsFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  private HouseKeepingQuestionsFragment target;

  @UiThread
  public HouseKeepingQuestionsFragment_ViewBinding(HouseKeepingQuestionsFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the lookup fails.
    target.stepsRV = Utils.findRequiredViewAsType(source, R.id.stepsRV, "field 'stepsRV'", RecyclerView.class);
    target.questionsRV = Utils.findRequiredViewAsType(source, R.id.questionsRV, "field 'questionsRV'", RecyclerView.class);
    target.titleTTV = Utils.findRequiredViewAsType(source, R.id.titleTTV, "field 'titleTTV'", TextView.class);
    target.title2TV = Utils.findRequiredViewAsType(source, R.id.title2TV, "field 'title2TV'", TextView.class);
    target.stepRateTV = Utils.findRequiredViewAsType(source, R.id.stepRateTV, "field 'stepRateTV'", TextView.class);
    target.totalRateTV = Utils.findRequiredViewAsType(source, R.id.totalRateTV, "field 'totalRateTV'", TextView.class);
    target.stepRatePB = Utils.findRequiredViewAsType(source, R.id.stepRatePB, "field 'stepRatePB'", CircularProgressBar.class);
    target.totalRatePB = Utils.findRequiredViewAsType(source, R.id.totalRatePB, "field 'totalRatePB'", ProgressBar.class);
    target.prevBTN = Utils.findRequiredViewAsType(source, R.id.prevBTN, "field 'prevBTN'", Button.class);
    target.nextBTN = Utils.findRequiredViewAsType(source, R.id.nextBTN, "field 'nextBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseKeepingQuestionsFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call hits the check above.
    this.target = null;

    target.stepsRV = null;
    target.questionsRV = null;
    target.titleTTV = null;
    target.title2TV = null;
    target.stepRateTV = null;
    target.totalRateTV = null;
    target.stepRatePB = null;
    target.totalRatePB = null;
    target.prevBTN = null;
    target.nextBTN = null;
  }
}
