/*
 * Gson fills an Area from "location_id" and "name". As an Item it shows the name and reports the
 * location id, so getItemId and getLocationId always return the same value.
 */
package com.daldalix.lafargesafety.repositories.area;

import com.daldalix.lafargesafety.ui.views.Item;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A location near the user, chosen as a report's area.
 */
public class Area implements Item {
    @Expose
    @SerializedName("location_id")
    int mLocationId;

    @Expose
    @SerializedName("name")
    String mName;

    public int getLocationId() {
        return mLocationId;
    }

    @Override
    public String getItemName() {
        return mName;
    }

    @Override
    public int getItemId() {
        return mLocationId;
    }
}
