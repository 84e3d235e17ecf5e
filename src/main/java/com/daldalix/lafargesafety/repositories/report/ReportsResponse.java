/*
 * Holds the JSON envelope of an answer listing the user's reports, with success, code and message
 * beside a "data" array that Gson turns into Report objects.
 */
package com.daldalix.lafargesafety.repositories.report;

import com.daldalix.lafargesafety.repositories.report.model.Report;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportsResponse {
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
     * Null, not empty, when the answer has no "data" key.
     */
    @Expose
    @SerializedName("data")
    ArrayList<Report> reports;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return mMessage;
    }

    public ArrayList<Report> getReports() {
        return reports;
    }
}
