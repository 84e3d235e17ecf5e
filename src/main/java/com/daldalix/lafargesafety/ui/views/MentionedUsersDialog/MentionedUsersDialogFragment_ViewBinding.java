/*
 * Binds the mentioned-users dialog's five view fields and wires debounced clicks on the close icon
 * and the Done button to onClickClose and onClickDone. unbind clears the fields, detaches both
 * listeners and nulls target, so calling it a second time throws.
 */
package com.daldalix.lafargesafety.ui.views.MentionedUsersDialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class MentionedUsersDialogFragment_ViewBinding implements Unbinder {
  private MentionedUsersDialogFragment target;

  /**
   * Kept so unbind can detach the close icon's listener.
   */
  private View view2131230869;

  /**
   * Kept so unbind can detach the Done button's listener.
   */
  private View view2131230928;

  @UiThread
  public MentionedUsersDialogFragment_ViewBinding(final MentionedUsersDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the view is missing or of the
    // wrong type.
    target.filterEt = Utils.findRequiredViewAsType(source, R.id.filter_et, "field 'filterEt'", EditText.class);
    target.mentionedUsersRv = Utils.findRequiredViewAsType(source, R.id.mentioned_users_dialog_rv, "field 'mentionedUsersRv'", RecyclerView.class);
    target.bottomRvContainer = Utils.findRequiredViewAsType(source, R.id.bottom_rv_container, "field 'bottomRvContainer'", CardView.class);
    target.bottomRv = Utils.findRequiredViewAsType(source, R.id.mentioned_users_images_rv, "field 'bottomRv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.mentioned_progress, "field 'progressBar'", ProgressBar.class);
    // The close icon and Done button are not stored on the fragment; only this binding keeps them,
    // for their listeners.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClickClose'");
    view2131230869 = view;
    // The debouncing listener ignores rapid repeat taps, so one tap triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.doneBtn, "method 'onClickDone'");
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MentionedUsersDialogFragment target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterEt = null;
    target.mentionedUsersRv = null;
    target.bottomRvContainer = null;
    target.bottomRv = null;
    target.progressBar = null;

    // Detaching the listeners releases their hold on the fragment.
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
  }
}
