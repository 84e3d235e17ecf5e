/*
 * Holds the envelope of the supervisor's reports answer; "data" maps to a single SupervisorReport
 * object, and only that object has a getter.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The supervisor's reports, grouped by state in one SupervisorReport.
 */
public class SupervisorReportsResponse {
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
     * Null when the answer has no "data" key.
     */
    @Expose
    @SerializedName("data")
    SupervisorReport reports;

    public SupervisorReport getReports() {
        return reports;
    }
}
