/*
 * Connects the activity's five annotated view fields to their layout views by id and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set when binding happens.
 */
package com.daldalix.lafargesafety.ui.inspection.add_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class InspectionAddCommentActivity_ViewBinding implements Unbinder {
  private InspectionAddCommentActivity target;

  @UiThread
  public InspectionAddCommentActivity_ViewBinding(InspectionAddCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionAddCommentActivity_ViewBinding(InspectionAddCommentActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted field name is used in that failure message.
    target.saveBTN = Utils.findRequiredViewAsType(source, R.id.saveBTN, "field 'saveBTN'", Button.class);
    target.inspectionNameTV = Utils.findRequiredViewAsType(source, R.id.inspectionNameTV, "field 'inspectionNameTV'", TextView.class);
    target.commentET = Utils.findRequiredViewAsType(source, R.id.commentET, "field 'commentET'", EditText.class);
    target.close_iv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'close_iv'", ImageView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionAddCommentActivity target = this.target;
    // Unbinding works only once; a second call throws because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.saveBTN = null;
    target.inspectionNameTV = null;
    target.commentET = null;
    target.close_iv = null;
    target.progress_bar = null;
  }
}
