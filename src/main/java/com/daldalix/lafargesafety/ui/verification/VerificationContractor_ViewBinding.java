/*
 * Connects a VerificationContractor screen to its layout. The constructor looks up each required
 * view under the given root, stores it in the screen's fields, and attaches debounced click
 * listeners that call backPressed, onNextBtnClicked and onClickClose. The three clicked views are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind
 * nulls the screen's view fields and those listeners, and a second call throws.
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

public class VerificationContractor_ViewBinding implements Unbinder {
  /**
   * The bound screen; unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private VerificationContractor target;

  /**
   * Holds the view found for toolbar_btn so that unbind can remove its click listener.
   */
  private View view2131231420;

  /**
   * Holds the view found for toolbar_back so that unbind can remove its click listener.
   */
  private View view2131231419;

  /**
   * Holds the close_no_connection_iv view, which has no field on the screen; only this reference
   * lets unbind remove its listener.
   */
  private View view2131230871;

  @UiThread
  public VerificationContractor_ViewBinding(VerificationContractor target) {
    // The window's decor view is the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationContractor_ViewBinding(final VerificationContractor target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.passwordContainer = Utils.findRequiredViewAsType(source, R.id.password_container, "field 'passwordContainer'", TextInputLayout.class);
    // toolbar_back is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'backPressed'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view2131231419 = view;
    // The debouncing listener drops clicks that follow too quickly after a previous one, so a fast
    // double tap runs backPressed once.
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
    // This view only has a click handler and no field, so it is found without a cast.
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
    VerificationContractor target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEt = null;
    target.passwordContainer = null;
    target.toolbarBack = null;
    target.toolbarBtn = null;
    target.screenTitleTextView = null;
    target.noInternetView = null;
    target.progressBar = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the screen.
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
