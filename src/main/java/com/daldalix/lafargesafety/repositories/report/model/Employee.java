package com.daldalix.lafargesafety.repositories.report.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The supervisor a report was sent to.
 */
public class Employee {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
