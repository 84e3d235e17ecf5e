/*
 * Binds the fragment's nine view fields to views in the inflated layout, looking each one up by id
 * and checking its type, and sets them back to null on unbind. The fragment's ButterKnife.bind
 * call leads here.
 */
package com.daldalix.lafargesafety.ui.inspection.house_keeping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class HouseKeepingFormFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null value is how a second unbind is detected.
     */
    private HouseKeepingFormFragment target;

    @UiThread
    public HouseKeepingFormFragment_ViewBinding(HouseKeepingFormFragment target, View source) {
        this.target = target;

        // A required lookup fails if the id is absent or the view has another type, and the quoted
        // field name identifies the field in that error.
        target.dateRL = Utils.findRequiredViewAsType(source, R.id.dateRL, "field 'dateRL'", RelativeLayout.class);
        target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
        target.timeRL = Utils.findRequiredViewAsType(source, R.id.timeRL, "field 'timeRL'", RelativeLayout.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
        target.areaTV = Utils.findRequiredViewAsType(source, R.id.areaTV, "field 'areaTV'", TextView.class);
        target.subAreaTI = Utils.findRequiredViewAsType(source, R.id.subAreaTI, "field 'subAreaTI'", TextInputEditText.class);
        target.supervisor_tv = Utils.findRequiredViewAsType(source, R.id.supervisor_tv, "field 'supervisor_tv'", TextView.class);
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        target.nextBTN = Utils.findRequiredViewAsType(source, R.id.nextBTN, "field 'nextBTN'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseKeepingFormFragment target = this.target;
        // A second call throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so later unbind calls see the bindings as already
        // gone.
        this.target = null;

        // Drops the view references so the fragment no longer holds them once its view is gone.
        target.dateRL = null;
        target.dateTV = null;
        target.timeRL = null;
        target.timeTV = null;
        target.areaTV = null;
        target.subAreaTI = null;
        target.supervisor_tv = null;
        target.type_tv = null;
        target.nextBTN = null;
    }
}
