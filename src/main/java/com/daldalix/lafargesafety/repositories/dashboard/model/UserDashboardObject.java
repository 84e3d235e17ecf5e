/*
 * Holds one dashboard period: report progress, done-report details, business-unit and general
 * rankings, and performance types, each filled by Gson from its JSON key.
 * UserDashboardObject$$Parcelable reads and writes these package-private fields directly and in a
 * fixed order. A new field added here is only carried through a Parcel once matching write and
 * read steps are added there, with read following the same order.
 */
package com.daldalix.lafargesafety.repositories.dashboard.model;

import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class UserDashboardObject {
    @SerializedName("report_progress")
    @Expose
    ReportProgress reportProgress;

    @SerializedName("done_details")
    @Expose
    ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails;

    @SerializedName("bussiness_unit_ranking")
    @Expose
    ArrayList<Ranking> businessUnitRanking;

    @SerializedName("ranking")
    @Expose
    ArrayList<Ranking> ranking;


        @SerializedName("performance_types")
        @Expose
        ArrayList<Performance> performanceTypes;


    /**
     * An explicit no-argument constructor, which UserDashboardObject$$Parcelable.read calls before
     * filling the fields.
     */
    public UserDashboardObject() {
    }

    public ReportProgress getReportProgress() {
        return reportProgress;
    }

    public ArrayList<DoneReportsProgressDetails> getDoneReportsProgressDetails() {
        return doneReportsProgressDetails;
    }

    public ArrayList<Ranking> getRanking() {
        return ranking;
    }

    public ArrayList<Ranking> getBusinessUnitRanking() {
        return businessUnitRanking;
    }

    public void setBusinessUnitRanking(ArrayList<Ranking> businessUnitRanking) {
        this.businessUnitRanking = businessUnitRanking;
    }

    public ArrayList<Performance> getPerformanceTypes() {
        return performanceTypes;
    }

    public void setPerformanceTypes(ArrayList<Performance> performanceTypes) {
        this.performanceTypes = performanceTypes;
    }
}
