/*
 * Attaches a location row holder's three fields to views looked up by id in the row, and on unbind
 * sets all three back to null. Each lookup is required, so a missing id or a wrong view type fails
 * at bind time, with the field named in the error message.
 */
package com.daldalix.lafargesafety.ui.home.emergency.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class EmergencyViewHolder_ViewBinding implements Unbinder {
  private EmergencyViewHolder target;

  @UiThread
  public EmergencyViewHolder_ViewBinding(EmergencyViewHolder target, View source) {
    this.target = target;

    target.locationNameTv = Utils.findRequiredViewAsType(source, R.id.location_name_tv, "field 'locationNameTv'", TextView.class);
    target.locationNumbersRv = Utils.findRequiredViewAsType(source, R.id.location_numbers_rv, "field 'locationNumbersRv'", RecyclerView.class);
    target.locationDistanceTv = Utils.findRequiredViewAsType(source, R.id.location_distance_tv, "field 'locationDistanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationNameTv = null;
    target.locationNumbersRv = null;
    target.locationDistanceTv = null;
  }
}
