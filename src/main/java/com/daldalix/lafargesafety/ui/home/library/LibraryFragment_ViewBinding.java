/*
 * Wires a LibraryFragment's four view fields to views found by id in the fragment's layout, and
 * hooks clicks on the retry view to onRetry. unbind reverses both steps, clearing the fields and
 * removing the click listener, and it may run only once.
 */
package com.daldalix.lafargesafety.ui.home.library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  private View view2131231286;

  @UiThread
  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", CoordinatorLayout.class);
    target.libraryRv = Utils.findRequiredViewAsType(source, R.id.library_rv, "field 'libraryRv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    // The retry view is kept in a field so that unbind can later remove its listener.
    view2131231286 = Utils.findRequiredView(source, R.id.retry_view, "method 'onRetry'");
    // The debouncing listener ignores clicks that follow the first one until it is re-enabled on
    // the main thread, so rapid taps on retry start a single reload.
    view2131231286.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.libraryRv = null;
    target.progressBar = null;
    target.noDataView = null;

    // The listener is removed before the reference is dropped, so the retry view no longer points
    // back to the fragment.
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
