/*
 * Connects AreasDialogFragment's annotated fields to views in its inflated layout and wires the
 * close icon to onClickClose, while unbind reverses every assignment. Each lookup is required and
 * names the field or method in its failure message, so a missing or mistyped view fails at bind
 * time rather than later. The close view is kept in view2131230869 so unbind can remove its
 * listener.
 */
package com.daldalix.lafargesafety.ui.views.AreasDialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class AreasDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AreasDialogFragment target;

  private View view2131230869;

  @UiThread
  public AreasDialogFragment_ViewBinding(final AreasDialogFragment target, View source) {
    this.target = target;

    View view;
    target.filterEt = Utils.findRequiredViewAsType(source, R.id.filter_et, "field 'filterEt'", EditText.class);
    target.areasRv = Utils.findRequiredViewAsType(source, R.id.areas_dialog_rv, "field 'areasRv'", RecyclerView.class);
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noDataTV = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClickClose'");
    view2131230869 = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap calls onClickClose
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreasDialogFragment target = this.target;
    // A second unbind throws; the local copy lets the fields be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterEt = null;
    target.areasRv = null;
    target.dialogTitleTv = null;
    target.progressBar = null;
    target.noDataTV = null;

    view2131230869.setOnClickListener(null);
    view2131230869 = null;
  }
}
