/*
 * Connects VerificationInternationalEmployee's fields and click methods to its layout. The
 * constructor finds each required view under the root, assigns it to the matching field, and
 * attaches debounced click listeners for forgot password, resend, back, the toolbar button and the
 * close-no-connection icon. The five clicked views are kept here so unbind can clear their
 * listeners. unbind nulls the ten view fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.daldalix.lafargesafety.ui.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class VerificationInternationalEmployee_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null value to reject a second call.
   */
  private VerificationInternationalEmployee target;

  /**
   * Holds the forgot_password_tv view so that unbind can remove its click listener.
   */
  private View view2131230998;

  /**
   * Holds the resend_email_tv view so that unbind can remove its click listener.
   */
  private View view2131231283;

  /**
   * Holds the toolbar_back view so that unbind can remove its click listener.
   */
  private View view2131231419;

  /**
   * Holds the toolbar_btn view so that unbind can remove its click listener.
   */
  private View view2131231420;

  /**
   * Holds the close_no_connection_iv view, which has no field on the screen; only this reference
   * lets its listener be removed.
   */
  private View view2131230871;

  @UiThread
  public VerificationInternationalEmployee_ViewBinding(VerificationInternationalEmployee target) {
    // The decor view is used as the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationInternationalEmployee_ViewBinding(final VerificationInternationalEmployee target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here, naming the field from the quoted text, so
    // the layout and the screen's fields must match.
    target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeEditText'", EditText.class);
    target.verification_code_container = Utils.findRequiredViewAsType(source, R.id.verification_code_container, "field 'verification_code_container'", TextInputLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // forgot_password_tv is both a field and a click target, so it is found once as a View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.forgot_password_tv, "field 'forgotPasswordBtn' and method 'onClickForgotPassword'");
    target.forgotPasswordBtn = Utils.castView(view, R.id.forgot_password_tv, "field 'forgotPasswordBtn'", TextView.class);
    view2131230998 = view;
    // The debouncing listener ignores clicks that come too quickly after a previous one, so a fast
    // double tap opens forgot password once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_email_tv, "field 'resendEmailTextView' and method 'resendVerificationCode'");
    target.resendEmailTextView = Utils.castView(view, R.id.resend_email_tv, "field 'resendEmailTextView'", TextView.class);
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendVerificationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'backPressed'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_btn, "field 'toolbarBtn' and method 'onNextBtnClicked'");
    target.toolbarBtn = Utils.castView(view, R.id.toolbar_btn, "field 'toolbarBtn'", Button.class);
    view2131231420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClicked();
      }
    });
    target.screenTitleTextView = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitleTextView'", TextView.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Only a click handler is bound here, so the view is found without a cast or field assignment.
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "method 'onClickClose'");
    view2131230871 = view;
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
    VerificationInternationalEmployee target = this.target;
    // Without this check, a second unbind would call setOnClickListener on view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCodeEditText = null;
    target.verification_code_container = null;
    target.tvDescription = null;
    target.forgotPasswordBtn = null;
    target.resendEmailTextView = null;
    target.toolbarBack = null;
    target.toolbarBtn = null;
    target.screenTitleTextView = null;
    target.noInternetView = null;
    target.progressBar = null;

    // Clearing the listeners stops these views from calling into a screen whose view fields are
    // now null.
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
