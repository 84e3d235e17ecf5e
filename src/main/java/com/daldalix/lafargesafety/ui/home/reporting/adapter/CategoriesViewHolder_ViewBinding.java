/*
 * Performs the lookups behind ButterKnife.bind for CategoriesViewHolder. The constructor finds
 * each view in the item layout by id and assigns it to the matching holder field, and unbind sets
 * those fields back to null. The binding holds its holder until unbind, which can run only once.
 */
package com.daldalix.lafargesafety.ui.home.reporting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class CategoriesViewHolder_ViewBinding implements Unbinder {
    private CategoriesViewHolder target;

    @UiThread
    public CategoriesViewHolder_ViewBinding(CategoriesViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong class throws. The quoted
        // field name appears in that error.
        target.categoryView = Utils.findRequiredViewAsType(source, R.id.category_item_view, "field 'categoryView'", RelativeLayout.class);
        target.categoryIconIv = Utils.findRequiredViewAsType(source, R.id.category_icon_iv, "field 'categoryIconIv'", SelectableRoundedImageView.class);
        target.categoryHintTv = Utils.findRequiredViewAsType(source, R.id.category_hint_tv, "field 'categoryHintTv'", TextView.class);
        target.cameraIconIv = Utils.findRequiredViewAsType(source, R.id.camera_icon_iv, "field 'cameraIconIv'", ImageView.class);
        target.disableView = Utils.findRequiredView(source, R.id.disableView, "field 'disableView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoriesViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind hits the check above and throws
        // instead of clearing again.
        this.target = null;

        target.categoryView = null;
        target.categoryIconIv = null;
        target.categoryHintTv = null;
        target.cameraIconIv = null;
        target.disableView = null;
    }
}
