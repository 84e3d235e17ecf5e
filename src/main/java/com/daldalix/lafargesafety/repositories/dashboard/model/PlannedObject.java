/*
 * Gson target for the planned block: a date stored as a long and the SupervisorReport list read
 * from the reports key.
 */
package com.daldalix.lafargesafety.repositories.dashboard.model;

import com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class PlannedObject {
    @SerializedName("date")
    @Expose
    long date;

    @SerializedName("reports")
    @Expose
    ArrayList<SupervisorReport> plannedReports;
}
