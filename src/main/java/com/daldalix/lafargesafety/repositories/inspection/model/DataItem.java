/*
 * Represents a housekeeping inspection entry with an id, a name and its groups of question items.
 * Through the Item interface it reuses the name and inspection id so generic views can list it.
 */
package com.daldalix.lafargesafety.repositories.inspection.model;

import com.daldalix.lafargesafety.ui.views.Item;

import java.util.ArrayList;

public class DataItem implements Item {
    private int inspection_id;
    private String name;
    private ArrayList<ItemsItem> items;

    public DataItem(int inspection_id, String name, ArrayList<ItemsItem> items) {
        this.inspection_id = inspection_id;
        this.name = name;
        this.items = items;
    }

    public int getInspectionId() {
        return inspection_id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes, such as ItemsItem selection
     * flags, show up in this object.
     */
    public ArrayList<ItemsItem> getItems() {
        return items;
    }

    /**
     * getItemName and getItemId return the same values as getName and getInspectionId, adapting
     * this entry for Item-based views.
     */
    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public int getItemId() {
        return inspection_id;
    }
}
