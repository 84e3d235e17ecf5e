/*
 * Copies the question text, the yes and no containers, and their icons from a row view into the
 * holder's fields. On unbind it sets them all back to null.
 */
package com.daldalix.lafargesafety.ui.inspection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class InspectionQuestionViewHolder_ViewBinding implements Unbinder {
  private InspectionQuestionViewHolder target;

  @UiThread
  public InspectionQuestionViewHolder_ViewBinding(InspectionQuestionViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all five ids with matching types,
    // or binding fails.
    target.questionTV = Utils.findRequiredViewAsType(source, R.id.questionTV, "field 'questionTV'", TextView.class);
    target.yesLY = Utils.findRequiredViewAsType(source, R.id.yesLY, "field 'yesLY'", LinearLayout.class);
    target.noLY = Utils.findRequiredViewAsType(source, R.id.noLY, "field 'noLY'", LinearLayout.class);
    target.yesIV = Utils.findRequiredViewAsType(source, R.id.yesIV, "field 'yesIV'", ImageView.class);
    target.noIV = Utils.findRequiredViewAsType(source, R.id.noIV, "field 'noIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionQuestionViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTV = null;
    target.yesLY = null;
    target.noLY = null;
    target.yesIV = null;
    target.noIV = null;
  }
}
