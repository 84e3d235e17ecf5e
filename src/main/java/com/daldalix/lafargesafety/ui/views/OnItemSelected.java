package com.daldalix.lafargesafety.ui.views;

/**
 * Interface implemented by every class using {@link ItemsDialogFragment}, to be able to
 * recieve item to ba set value to the structure.
 */
public interface OnItemSelected {
    /**
     * Set a {@link Item} to application.
     */
    public void setItem(Item item, int type);
}
