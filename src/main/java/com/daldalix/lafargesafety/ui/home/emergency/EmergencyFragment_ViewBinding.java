/*
 * Connects an EmergencyFragment to its inflated layout. The constructor looks up each required
 * view, casts it into the fragment's fields, and routes clicks on the turn-on button and the retry
 * view to onClickTurnOn and onRetry. unbind clears those fields and both listeners, and a second
 * unbind throws because the target is already null.
 */
package com.daldalix.lafargesafety.ui.home.emergency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class EmergencyFragment_ViewBinding implements Unbinder {
  private EmergencyFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231445;

  private View view2131231286;

  @UiThread
  public EmergencyFragment_ViewBinding(final EmergencyFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The turn-on button needs both a field and a click handler, so it is found once as a View and
    // then cast for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.turn_on_btn, "field 'enableLocationBtn' and method 'onClickTurnOn'");
    target.enableLocationBtn = Utils.castView(view, R.id.turn_on_btn, "field 'enableLocationBtn'", Button.class);
    view2131231445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTurnOn();
      }
    });
    target.enableLocationContainer = Utils.findRequiredViewAsType(source, R.id.enable_location_container, "field 'enableLocationContainer'", RelativeLayout.class);
    target.emergencyRv = Utils.findRequiredViewAsType(source, R.id.emergency_rv, "field 'emergencyRv'", RecyclerView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    // The retry view is only clicked, never stored in the fragment.
    view = Utils.findRequiredView(source, R.id.retry_view, "method 'onRetry'");
    view2131231286 = view;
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
    EmergencyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.enableLocationBtn = null;
    target.enableLocationContainer = null;
    target.emergencyRv = null;
    target.parentView = null;
    target.noDataView = null;

    // Removing both listeners drops their references back to the fragment.
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
