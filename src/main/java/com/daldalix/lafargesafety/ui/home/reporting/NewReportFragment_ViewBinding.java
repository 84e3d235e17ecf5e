/*
 * Connects NewReportFragment's ten view fields and three click handlers to views found by id. The
 * constructor sets the fields and attaches debounced click listeners that call onRetry,
 * onClickLeading and onClickLagging on the fragment. unbind clears the fields and detaches those
 * listeners, and it may run only once.
 */
package com.daldalix.lafargesafety.ui.home.reporting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class NewReportFragment_ViewBinding implements Unbinder {
  private NewReportFragment target;

  /**
   * Each clickable view is kept in its own field so unbind can remove that view's listener later.
   */
  private View view2131231286;

  private View view2131231068;

  private View view2131231063;

  @UiThread
  public NewReportFragment_ViewBinding(final NewReportFragment target, View source) {
    this.target = target;

    // This variable is reused for each click-bound view in turn, and its field keeps the reference
    // once it moves on.
    View view;
    target.categoriesContainer = Utils.findRequiredViewAsType(source, R.id.categories_container, "field 'categoriesContainer'", LinearLayout.class);
    target.reportCategoriesRv = Utils.findRequiredViewAsType(source, R.id.report_categories_rv, "field 'reportCategoriesRv'", RecyclerView.class);
    target.countryKpisRv = Utils.findRequiredViewAsType(source, R.id.country_kpis_rv, "field 'countryKpisRv'", RecyclerView.class);
    target.kpisView = Utils.findRequiredViewAsType(source, R.id.kpis_view, "field 'kpisView'", CardView.class);
    target.noKpisView = Utils.findRequiredViewAsType(source, R.id.no_kpis_view, "field 'noKpisView'", RelativeLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    target.noKpisTv = Utils.findRequiredViewAsType(source, R.id.no_kpis_tv, "field 'noKpisTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.leadingLaggingContainer = Utils.findRequiredViewAsType(source, R.id.leading_lagging_container, "field 'leadingLaggingContainer'", LinearLayout.class);
    // A missing retry_view throws here, and the message names onRetry as the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.retry_view, "method 'onRetry'");
    view2131231286 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. The anonymous class captures the
    // final target, so each click calls the fragment directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    // Same wiring pattern, with leading_container mapped to onClickLeading.
    view = Utils.findRequiredView(source, R.id.leading_container, "method 'onClickLeading'");
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeading();
      }
    });
    // Same wiring pattern, with lagging_container mapped to onClickLagging.
    view = Utils.findRequiredView(source, R.id.lagging_container, "method 'onClickLagging'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLagging();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReportFragment target = this.target;
    // Guards against a second unbind, after which target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesContainer = null;
    target.reportCategoriesRv = null;
    target.countryKpisRv = null;
    target.kpisView = null;
    target.noKpisView = null;
    target.parentView = null;
    target.noKpisTv = null;
    target.progressBar = null;
    target.noDataView = null;
    target.leadingLaggingContainer = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, so a view that
    // outlives the binding no longer keeps the fragment reachable.
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
