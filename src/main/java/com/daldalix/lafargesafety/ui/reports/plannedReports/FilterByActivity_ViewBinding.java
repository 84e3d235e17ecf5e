/*
 * Connects FilterByActivity's annotated fields to the views in its layout and routes view events
 * to its handler methods. The constructor finds each view by id, casts it and stores it in the
 * target. For each view that gets a listener, it also keeps a reference so unbind can detach that
 * listener. unbind nulls every field and listener and can run only once; a second call throws
 * IllegalStateException.
 */
package com.daldalix.lafargesafety.ui.reports.plannedReports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class FilterByActivity_ViewBinding implements Unbinder {
  private FilterByActivity target;

  /**
   * Views that received a listener, kept only so unbind can remove it again.
   */
  private View applyClickView;
  private View dateCheckedView;
  private View priorityCheckedView;
  private View dateFromClickView;
  private View dateToClickView;
  private View backClickView;

  /**
   * Binds against the window's decor view, so any id anywhere in the activity's view tree can be
   * found.
   */
  @UiThread
  public FilterByActivity_ViewBinding(FilterByActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterByActivity_ViewBinding(final FilterByActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes these lookups throw. The quoted text names the field
    // and handler in the error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'toolbarTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.toolbar_btn, "field 'toolbarButton' and method 'applyOnClick'");
    target.toolbarButton = Utils.castView(view, R.id.toolbar_btn, "field 'toolbarButton'", Button.class);
    applyClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread's next pass,
    // so a quick double tap on Apply starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyOnClick();
      }
    });
    // The check-change listeners ignore the new state they receive; the handlers read isChecked
    // themselves. setChecked calls made from code fire them too.
    view = Utils.findRequiredView(source, R.id.date_check_box, "field 'dateCheckBox' and method 'dateCheckBoxOnCheckedChangeListener'");
    target.dateCheckBox = Utils.castView(view, R.id.date_check_box, "field 'dateCheckBox'", CheckBox.class);
    dateCheckedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.dateCheckBoxOnCheckedChangeListener();
        }
      });
    view = Utils.findRequiredView(source, R.id.priority_check_box, "field 'priorityCheckBox' and method 'priorityCheckBoxOnCheckedChangeListener'");
    target.priorityCheckBox = Utils.castView(view, R.id.priority_check_box, "field 'priorityCheckBox'", CheckBox.class);
    priorityCheckedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.priorityCheckBoxOnCheckedChangeListener();
        }
      });
    // The covering views are used only as plain View, so no cast is needed.
    target.whiteView1 = Utils.findRequiredView(source, R.id.white_view1, "field 'whiteView1'");
    target.whiteView2 = Utils.findRequiredView(source, R.id.white_view2, "field 'whiteView2'");
    target.toDateTv = Utils.findRequiredViewAsType(source, R.id.to_date_tv, "field 'toDateTv'", TextView.class);
    target.fromDateTv = Utils.findRequiredViewAsType(source, R.id.from_date_tv, "field 'fromDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_from_view, "field 'dateFromView' and method 'dateFromViewClick'");
    target.dateFromView = Utils.castView(view, R.id.date_from_view, "field 'dateFromView'", LinearLayout.class);
    dateFromClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateFromViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_to_view, "field 'dateToView' and method 'dateToViewOnClick'");
    target.dateToView = Utils.castView(view, R.id.date_to_view, "field 'dateToView'", LinearLayout.class);
    dateToClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateToViewOnClick();
      }
    });
    target.fromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'fromTv'", TextView.class);
    target.toTv = Utils.findRequiredViewAsType(source, R.id.to_tv, "field 'toTv'", TextView.class);
    target.lowBtn = Utils.findRequiredViewAsType(source, R.id.low_btn, "field 'lowBtn'", Button.class);
    target.mediumBtn = Utils.findRequiredViewAsType(source, R.id.medium_btn, "field 'mediumBtn'", Button.class);
    target.highBtn = Utils.findRequiredViewAsType(source, R.id.high_btn, "field 'highBtn'", Button.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loader_view, "field 'loaderView'", ProgressBar.class);
    // The back button has no field and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'backOnClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterByActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of working on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarButton = null;
    target.dateCheckBox = null;
    target.priorityCheckBox = null;
    target.whiteView1 = null;
    target.whiteView2 = null;
    target.toDateTv = null;
    target.fromDateTv = null;
    target.dateFromView = null;
    target.dateToView = null;
    target.fromTv = null;
    target.toTv = null;
    target.lowBtn = null;
    target.mediumBtn = null;
    target.highBtn = null;
    target.loaderView = null;

    // Removing the listeners means the views no longer hold handlers that reach the activity.
    applyClickView.setOnClickListener(null);
    applyClickView = null;
    ((CompoundButton) dateCheckedView).setOnCheckedChangeListener(null);
    dateCheckedView = null;
    ((CompoundButton) priorityCheckedView).setOnCheckedChangeListener(null);
    priorityCheckedView = null;
    dateFromClickView.setOnClickListener(null);
    dateFromClickView = null;
    dateToClickView.setOnClickListener(null);
    dateToClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
