/*
 * Holds the report progress numbers of a dashboard: points done and total, remaining days,
 * objective count and CI points, filled by Gson from snake_case JSON keys. The fields are
 * package-private, and ReportProgress$$Parcelable reads and writes them directly, so renaming a
 * field or changing its type means changing that class too.
 */
package com.daldalix.lafargesafety.repositories.dashboard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ReportProgress {

    /**
     * Stored as a double while totalPoints is an int, so done points can be fractional.
     */
    @SerializedName("done_points")
    @Expose
    double donePoints;

    @SerializedName("total_points")
    @Expose
    int totalPoints;

    @SerializedName("remaining_days")
    @Expose
    int remainingDays;

    @SerializedName("objectives_count")
    @Expose
    int objectivesCount;

    @SerializedName("ci_points")
    @Expose
    double ciPoints;

    public int getObjectivesCount() {
        return objectivesCount;
    }

    public void setObjectivesCount(int objectivesCount) {
        this.objectivesCount = objectivesCount;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public double getDonePoints() {
        return donePoints;
    }

    public void setDonePoints(double donePoints) {
        this.donePoints = donePoints;
    }

    public double getCiPoints() {
        return ciPoints;
    }

    public void setCiPoints(double ciPoints) {
        this.ciPoints = ciPoints;
    }
}
