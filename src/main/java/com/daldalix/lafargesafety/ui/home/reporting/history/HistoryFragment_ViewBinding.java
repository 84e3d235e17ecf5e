/*
 * Fills HistoryFragment's annotated view fields from the inflated layout and routes clicks on
 * retry_view to onRetry. Each required lookup throws if the id is missing or the view has the
 * wrong type. unbind clears the fields and removes the click listener.
 */
package com.daldalix.lafargesafety.ui.home.reporting.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Kept so that unbind can remove the retry view's click listener.
   */
  private View view2131231286;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.reportHistoryRv = Utils.findRequiredViewAsType(source, R.id.reports_history_rv, "field 'reportHistoryRv'", RecyclerView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    // One lookup serves both the field and the click binding, so the view is cast separately
    // instead of being fetched twice.
    view = Utils.findRequiredView(source, R.id.retry_view, "field 'retryView' and method 'onRetry'");
    target.retryView = Utils.castView(view, R.id.retry_view, "field 'retryView'", LinearLayout.class);
    view2131231286 = view;
    // The debouncing listener drops clicks that follow too closely, so a double tap runs onRetry
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.reportHistoryRv = null;
    target.parentView = null;
    target.noDataView = null;
    target.retryView = null;

    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
