/*
 * Holds the JSON envelope of a server answer whose "data" key is a list of ReportSpecification.
 * Gson maps each key to the field named in @SerializedName.
 */
package com.daldalix.lafargesafety.repositories.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportSpecificationsResponse {
    @Expose
    @SerializedName("success")
    boolean success;

    @Expose
    @SerializedName("code")
    int code;

    @Expose
    @SerializedName("message")
    String mMessage;

    /**
     * Named specifications here although the JSON key is "data"; it is null when that key is
     * absent.
     */
    @Expose
    @SerializedName("data")
    ArrayList<ReportSpecification> specifications;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return mMessage;
    }

    public ArrayList<ReportSpecification> getSpecifications() {
        return specifications;
    }
}
