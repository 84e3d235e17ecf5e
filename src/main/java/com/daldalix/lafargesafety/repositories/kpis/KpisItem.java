/*
 * Gson fills a KPI's name, description, country, value and leading flag, and the getters return
 * them as read.
 */
package com.daldalix.lafargesafety.repositories.kpis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A KPI, leading or lagging. KpisItem$$Parcelable reads and writes these package-private fields
 * directly.
 */
@Parcel
public class KpisItem {
    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("description")
    String description;

    @Expose
    @SerializedName("country_name")
    String countryName;

    /**
     * A boxed Double, so a missing or null "value" stays null rather than 0.0;
     * KpisItem$$Parcelable keeps that null across a Parcel.
     */
    @Expose
    @SerializedName("value")
    Double valuePrecision;

    /**
     * A primitive, so a reply without "is_leading" reads as false, which cannot be told apart from
     * an explicit false.
     */
    @Expose
    @SerializedName("is_leading")
    boolean leading;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCountryName() {
        return countryName;
    }

    public Double getValuePrecision() {
        return valuePrecision;
    }

    public boolean isLeading() {
        return leading;
    }
}
