/*
 * Binds a phone row holder's number text view to the view with id location_number_tv in the row,
 * and clears that field again on unbind.
 */
package com.daldalix.lafargesafety.ui.home.emergency.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class EmergencyPhonesAdapter$EmergencyPhonesViewHolder_ViewBinding implements Unbinder {
  private EmergencyPhonesAdapter.EmergencyPhonesViewHolder target;

  @UiThread
  public EmergencyPhonesAdapter$EmergencyPhonesViewHolder_ViewBinding(
      EmergencyPhonesAdapter.EmergencyPhonesViewHolder target, View source) {
    this.target = target;

    target.locationNumberTv = Utils.findRequiredViewAsType(source, R.id.location_number_tv, "field 'locationNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyPhonesAdapter.EmergencyPhonesViewHolder target = this.target;
    // A second unbind is rejected: target is set to null on the first call, so this guard throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationNumberTv = null;
  }
}
