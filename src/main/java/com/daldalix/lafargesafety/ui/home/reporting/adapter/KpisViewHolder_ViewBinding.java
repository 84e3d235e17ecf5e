/*
 * Assigns the KPI row's name and value TextViews to the holder through required, typed id lookups,
 * and throws if either is missing. unbind nulls both fields and the target, and throws if called a
 * second time. mItemView is not set here; the holder's constructor sets it.
 */
package com.daldalix.lafargesafety.ui.home.reporting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class KpisViewHolder_ViewBinding implements Unbinder {
    private KpisViewHolder target;

    @UiThread
    public KpisViewHolder_ViewBinding(KpisViewHolder target, View source) {
        this.target = target;

        target.kpiNameTv = Utils.findRequiredViewAsType(source, R.id.kpis_name_tv, "field 'kpiNameTv'", TextView.class);
        target.kpiValueTv = Utils.findRequiredViewAsType(source, R.id.kpis_value_tv, "field 'kpiValueTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KpisViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kpiNameTv = null;
        target.kpiValueTv = null;
    }
}
