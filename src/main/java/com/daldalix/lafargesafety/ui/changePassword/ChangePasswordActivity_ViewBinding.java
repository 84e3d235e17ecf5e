/*
 * Binds ChangePasswordActivity's annotated views and clicks with ButterKnife: the constructor
 * finds each view in the given root, casts it to the field's type and attaches click listeners
 * that call onClickChange, onClickClose and onClickBack. unbind clears the fields, removes the
 * listeners and can run only once per binding.
 */
package com.daldalix.lafargesafety.ui.changePassword;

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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View doneBtnView;
  private View closeNoConnectionIvView;
  private View toolbarBackView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView for the
    // lookups to find the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A required lookup throws when the id is absent, with this text naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_btn, "field 'doneBtn' and method 'onClickChange'");
    target.doneBtn = Utils.castView(view, R.id.toolbar_btn, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    // The debouncing listener ignores a second click delivered before the first one's reset is
    // posted, so a fast double tap sends one change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChange();
      }
    });
    target.titletv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'titletv'", TextView.class);
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", AppCompatEditText.class);
    target.newPasswordLayout = Utils.findRequiredViewAsType(source, R.id.new_password_layout, "field 'newPasswordLayout'", TextInputLayout.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", AppCompatEditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", AppCompatEditText.class);
    target.confirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_layout, "field 'confirmPasswordLayout'", TextInputLayout.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "field 'closeNoConnectionIv' and method 'onClickClose'");
    target.closeNoConnectionIv = Utils.castView(view, R.id.close_no_connection_iv, "field 'closeNoConnectionIv'", ImageView.class);
    closeNoConnectionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    // The back view has no field; only its reference is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClickBack'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call to unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.doneBtn = null;
    target.titletv = null;
    target.oldPasswordEt = null;
    target.newPasswordLayout = null;
    target.newPasswordEt = null;
    target.confirmPasswordEt = null;
    target.confirmPasswordLayout = null;
    target.noInternetView = null;
    target.closeNoConnectionIv = null;

    // Removing the listeners stops the views from keeping the activity reachable through these
    // callbacks.
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    closeNoConnectionIvView.setOnClickListener(null);
    closeNoConnectionIvView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
