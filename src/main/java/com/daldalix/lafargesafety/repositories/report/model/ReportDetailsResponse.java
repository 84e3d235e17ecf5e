/*
 * Holds the envelope of the report-details answer, where "data" is one ReportDetail object rather
 * than a list, unlike the history answer.
 */
package com.daldalix.lafargesafety.repositories.report.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportDetailsResponse {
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
     * Null when the answer carries no "data" key.
     */
    @Expose
    @SerializedName("data")
    ReportDetail reportDetails;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return mMessage;
    }

    public ReportDetail getReportDetails() {
        return reportDetails;
    }
}
