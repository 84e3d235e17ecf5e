/*
 * Assigns ResetPasswordActivity's annotated fields from views found by id under a root view, and
 * sends clicks on the toolbar button, back icon and close icon to onClickDone, backPressed and
 * onClickClose. The one-argument constructor uses the window's decor view as that root. Every
 * lookup is required, so a missing id or a wrong view type throws, and the quoted description says
 * which field or method was affected. unbind nulls each field and removes the three listeners;
 * calling it a second time throws IllegalStateException.
 */
package com.daldalix.lafargesafety.ui.resetPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View doneBtnView;
  private View backButtonView;
  private View closeNoConnectionView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.toolbar_btn, "field 'doneBtn' and method 'onClickDone'");
    target.doneBtn = Utils.castView(view, R.id.toolbar_btn, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks, so a double tap on the
    // button does not send the reset request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'titleTv'", TextView.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", AppCompatEditText.class);
    target.confirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_layout, "field 'confirmPasswordLayout'", TextInputLayout.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", AppCompatEditText.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'back_button' and method 'backPressed'");
    target.back_button = Utils.castView(view, R.id.toolbar_back, "field 'back_button'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.spin_loader, "field 'loader'", SpinKitView.class);
    // The close icon has a click handler but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "method 'onClickClose'");
    closeNoConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A null target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.doneBtn = null;
    target.titleTv = null;
    target.passwordLayout = null;
    target.passwordEt = null;
    target.confirmPasswordLayout = null;
    target.confirmPasswordEt = null;
    target.noInternetView = null;
    target.back_button = null;
    target.loader = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeNoConnectionView.setOnClickListener(null);
    closeNoConnectionView = null;
  }
}
