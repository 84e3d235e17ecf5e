/*
 * Fills ItemsViewHolder's two fields from the row view and clears them on unbind. Both lookups are
 * required, so a row layout without item_view or identifier_tv fails when the holder is created.
 */
package com.daldalix.lafargesafety.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class ItemsViewHolder_ViewBinding implements Unbinder {
  private ItemsViewHolder target;

  @UiThread
  public ItemsViewHolder_ViewBinding(ItemsViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item'", ViewGroup.class);
    target.identifierTv = Utils.findRequiredViewAsType(source, R.id.identifier_tv, "field 'identifierTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.identifierTv = null;
  }
}
