/*
 * Looks up the three KPI dialog row views by id and assigns them to the holder's fields, and
 * unbind clears them again. Each lookup is required and typed, so a missing id or a view of the
 * wrong class throws. unbind can run only once: the target reference is nulled first, so a second
 * call throws IllegalStateException.
 */
package com.daldalix.lafargesafety.ui.home.reporting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class KpisDialogViewHolder_ViewBinding implements Unbinder {
    private KpisDialogViewHolder target;

    @UiThread
    public KpisDialogViewHolder_ViewBinding(KpisDialogViewHolder target, View source) {
        this.target = target;

        target.kpiNameTv = Utils.findRequiredViewAsType(source, R.id.kpi_name_tv, "field 'kpiNameTv'", TextView.class);
        target.kpiDescriptionTv = Utils.findRequiredViewAsType(source, R.id.kpi_description_tv, "field 'kpiDescriptionTv'", TextView.class);
        target.kpiValueTv = Utils.findRequiredViewAsType(source, R.id.kpi_value_tv, "field 'kpiValueTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KpisDialogViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kpiNameTv = null;
        target.kpiDescriptionTv = null;
        target.kpiValueTv = null;
    }
}
