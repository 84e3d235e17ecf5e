package com.daldalix.lafargesafety.ui.views;

/**
 * Interface to be used be every Pojo class to be filtered by {@link ItemsDialogFragment}
 */
public interface Item {

    /**
     * Shown as each row's text, and matched case-insensitively by the areas filter.
     */
    public String getItemName();

    public int getItemId();
}
