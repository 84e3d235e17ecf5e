/*
 * Connects the dialog's backHomeBTN field to its layout view by id and sets it to null on unbind.
 * The one-argument constructor searches the dialog window's decor view.
 */
package com.daldalix.lafargesafety.ui.inspection.done_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class CustomDoneDialog_ViewBinding implements Unbinder {
  private CustomDoneDialog target;

  @UiThread
  public CustomDoneDialog_ViewBinding(CustomDoneDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDoneDialog_ViewBinding(CustomDoneDialog target, View source) {
    this.target = target;

    target.backHomeBTN = Utils.findRequiredViewAsType(source, R.id.backHomeBTN, "field 'backHomeBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDoneDialog target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backHomeBTN = null;
  }
}
