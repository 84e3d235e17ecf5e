/*
 * Connects KpisDialogFragment's three @BindView fields to views looked up by id in the inflated
 * layout, and clears them again on unbind. ButterKnife.bind in the fragment creates it from the
 * fragment's class name.
 */
package com.daldalix.lafargesafety.ui.home.reporting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class KpisDialogFragment_ViewBinding implements Unbinder {
  private KpisDialogFragment target;

  @UiThread
  public KpisDialogFragment_ViewBinding(KpisDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class, and the
    // quoted text names the field in that error.
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'countryTv'", TextView.class);
    target.kpisRv = Utils.findRequiredViewAsType(source, R.id.kpis_rv, "field 'kpisRv'", RecyclerView.class);
    target.kpisDescriptionTv = Utils.findRequiredViewAsType(source, R.id.kpis_description_tv, "field 'kpisDescriptionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KpisDialogFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryTv = null;
    target.kpisRv = null;
    target.kpisDescriptionTv = null;
  }
}
