/*
 * Gson fills a SubArea from "department_id" and "name". As an Item it shows the name and reports
 * the department id, so it can be listed wherever an Item is taken, just like Area.
 */
package com.daldalix.lafargesafety.repositories.area;

import com.daldalix.lafargesafety.ui.views.Item;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A department of a location, chosen as a report's sub-area.
 */
public class SubArea implements Item {
    @Expose
    @SerializedName("department_id")
    int mDepartmentId;

    @Expose
    @SerializedName("name")
    String mName;

    @Override
    public String getItemName() {
        return mName;
    }

    @Override
    public int getItemId() {
        return mDepartmentId;
    }
}
