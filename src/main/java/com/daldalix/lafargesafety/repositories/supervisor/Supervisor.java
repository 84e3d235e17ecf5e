/*
 * Maps one supervisor from JSON by id and name and presents them through Item, so a Supervisor can
 * be handed wherever an Item is expected.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import com.daldalix.lafargesafety.ui.views.Item;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A supervisor a report can be sent to.
 */
public class Supervisor implements Item {
    @Expose
    @SerializedName("id")
    int mId;

    @Expose
    @SerializedName("name")
    String mName;

    @Override
    public String getItemName() {
        return mName;
    }

    @Override
    public int getItemId() {
        return mId;
    }
}
