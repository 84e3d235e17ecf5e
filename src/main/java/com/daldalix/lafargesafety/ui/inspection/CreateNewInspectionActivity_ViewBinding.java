/*
 * Finds the activity's close icon and next button in a view tree, stores them in the activity's
 * fields, and sets them back to null on unbind. The one-argument constructor searches the window's
 * decor view.
 */
package com.daldalix.lafargesafety.ui.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class CreateNewInspectionActivity_ViewBinding implements Unbinder {
  private CreateNewInspectionActivity target;

  @UiThread
  public CreateNewInspectionActivity_ViewBinding(CreateNewInspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNewInspectionActivity_ViewBinding(CreateNewInspectionActivity target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must contain both ids with matching view types, or
    // binding fails.
    target.close_iv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'close_iv'", ImageView.class);
    target.nextBTN = Utils.findRequiredViewAsType(source, R.id.nextBTN, "field 'nextBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewInspectionActivity target = this.target;
    // Unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_iv = null;
    target.nextBTN = null;
  }
}
