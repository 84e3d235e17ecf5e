package com.daldalix.lafargesafety.repositories.dashboard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One objective's share of the done reports. DoneReportsProgressDetails$$Parcelable reads and
 * writes these package-private fields directly. The colour is set by the charts, not the server.
 */
@Parcel
public class DoneReportsProgressDetails {
    @Expose
    @SerializedName("objective_name")
    String objectiveName;

    @Expose
    @SerializedName("percentage")
    double percentage;

    @Expose
    @SerializedName("count")
    int count;

    @Expose
    @SerializedName("points")
    int points;

    @Expose
    @SerializedName("total_closure")
    String totalClosure;

    int color;

    public String getObjectiveName() {
        return objectiveName;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getCount() {
        return count;
    }

    public int getPoints() {
        return points;
    }

    public String getTotalClosure() {
        return totalClosure;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
