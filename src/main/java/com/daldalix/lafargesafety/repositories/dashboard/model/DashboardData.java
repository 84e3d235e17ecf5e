/*
 * Holds the monthly and year-to-date UserDashboardObject of a dashboard, filled by Gson from the
 * JSON keys monthly and year_to_date. DashboardData$$Parcelable reads and writes the
 * package-private fields directly to move it through a Parcel.
 */
package com.daldalix.lafargesafety.repositories.dashboard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DashboardData {
    @SerializedName("monthly")
    @Expose
    UserDashboardObject userDashboardMonthlyScale;
    @SerializedName("year_to_date")
    @Expose
     UserDashboardObject userDashboardYearlyScale;

    public UserDashboardObject getUserDashboardMonthlyScale() {
        return userDashboardMonthlyScale;
    }

    public void setUserDashboardMonthlyScale(UserDashboardObject userDashboardMonthlyScale) {
        this.userDashboardMonthlyScale = userDashboardMonthlyScale;
    }

    public UserDashboardObject getUserDashboardYearlyScale() {
        return userDashboardYearlyScale;
    }

    public void setUserDashboardYearlyScale(UserDashboardObject userDashboardYearlyScale) {
        this.userDashboardYearlyScale = userDashboardYearlyScale;
    }
}
