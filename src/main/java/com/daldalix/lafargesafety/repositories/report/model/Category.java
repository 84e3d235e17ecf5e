/*
 * Maps one category object nested in a report's JSON. Gson sets the three private string fields by
 * key and the class offers only getters.
 */
package com.daldalix.lafargesafety.repositories.report.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A report's category as the report details show it.
 */
public class Category {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("desc")
    @Expose
    private String desc;

    /**
     * Kept as a String, so a number sent for pattern_number still arrives as text.
     */
    @SerializedName("pattern_number")
    @Expose
    private String patternNumber;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPatternNumber() {
        return patternNumber;
    }
}
