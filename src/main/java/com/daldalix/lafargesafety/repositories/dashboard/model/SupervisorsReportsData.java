/*
 * Gson target pairing a PlannedObject under the planned key with the pending SupervisorReport
 * list; both fields are private and no accessors exist here.
 */
package com.daldalix.lafargesafety.repositories.dashboard.model;

import com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SupervisorsReportsData {
    @SerializedName("planned")
    @Expose
    private PlannedObject plannedReports;

    @SerializedName("pending")
    @Expose
    private ArrayList<SupervisorReport> pendingReports;
}
