package com.daldalix.lafargesafety.repositories.area;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A location with its distance from the user and its emergency phone numbers.
 */
public class Location {
    @Expose
    @SerializedName("name")
    String mName;

    @Expose
    @SerializedName("distance")
    String mDistance;

    @Expose
    @SerializedName("phones")
    ArrayList<String> mPhones;

    public String getName() {
        return mName;
    }

    public String getDistance() {
        return mDistance;
    }

    public ArrayList<String> getPhones() {
        return mPhones;
    }
}
