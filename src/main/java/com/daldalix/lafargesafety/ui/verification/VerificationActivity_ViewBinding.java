/*
 * Binds VerificationActivity to its content view. The constructor fills the toolbar, title, code
 * field, banner and progress bar fields, and attaches debounced click listeners that route the
 * Next button to onClickVerify, the back icon to onClickBack and the banner close icon to
 * onClickClose. unbind nulls those fields, detaches the three listeners and drops the activity
 * reference, and may be called once.
 */
package com.daldalix.lafargesafety.ui.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  private View toolbarBtnView;

  private View toolbarBackView;

  private View closeNoConnectionView;

  /**
   * For an activity the whole window is the source, so the decor view must already hold the
   * content layout. Build this after setContentView.
   */
  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The Next button is both stored in a field and clicked, so it is looked up once, then cast,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_btn, "field 'nextBtn' and method 'onClickVerify'");
    // castView fails with the field description if toolbar_btn is not a Button.
    target.nextBtn = Utils.castView(view, R.id.toolbar_btn, "field 'nextBtn'", Button.class);
    toolbarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'titleTv'", TextView.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeEt'", AppCompatEditText.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The back and close views are kept only in this binding's fields so unbind can detach their
    // listeners; the activity does not get them.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClickBack'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing means a quick double tap on back calls onClickBack, and so onBackPressed,
        // only once.
        target.onClickBack();
      }
    });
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
    VerificationActivity target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nextBtn = null;
    target.titleTv = null;
    target.verificationCodeEt = null;
    target.noInternetView = null;
    target.progressBar = null;

    // Detaching the listeners stops clicks from reaching the activity after its view fields have
    // been nulled.
    toolbarBtnView.setOnClickListener(null);
    toolbarBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    closeNoConnectionView.setOnClickListener(null);
    closeNoConnectionView = null;
  }
}
