/*
 * Gson reads a dashboard reply's code and its "data" list of DashboardData; success and message
 * are read but have no getters. A missing or empty list makes getDashboardData null or empty,
 * which a reader of the first element has to check.
 */
package com.daldalix.lafargesafety.repositories.dashboard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * "data" is a list; the repository reads its first element.
 */
public class DashboardResponse {
    @Expose
    @SerializedName("success")
    boolean success;

    @Expose
    @SerializedName("code")
    int code;

    @Expose
    @SerializedName("message")
    String mMessage;

    @Expose
    @SerializedName("data")
    ArrayList<DashboardData> dashboardData;

    public int getCode() {
        return code;
    }

    public ArrayList<DashboardData> getDashboardData() {
        return dashboardData;
    }
}
