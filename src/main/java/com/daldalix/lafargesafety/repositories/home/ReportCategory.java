/*
 * Describes one report category as sent by the backend and parsed by Gson, with JSON keys set by
 * @SerializedName. The @Parcel annotation pairs it with ReportCategory$$Parcelable, which reads
 * and writes the package-private fields directly. Those fields therefore cannot become private
 * unless that class changes too. Booleans and ints default to false and 0 when their key is
 * missing from the JSON.
 */
package com.daldalix.lafargesafety.repositories.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ReportCategory {
    /**
     * Possible values of the type field, which arrives as a plain int from JSON and is not checked
     * against these constants.
     */
    public static final int REPORT_TYPE_OTHER = 0;

    public static final int REPORT_TYPE_RO = 1;
    public static final int REPORT_TYPE_VPC = 2;
    public static final int REPORT_TYPE_TBT = 3;

    public static final int REPORT_TYPE_UNSAFE_ACT = 4;
    public static final int REPORT_TYPE_INCEPTION = 5;
    public static final int REPORT_TYPE_HOUSE_KEEPING = 6;
    public static final int REPORT_TYPE_BOG_APP = 7;

    @Expose
    @SerializedName(value = "name")
    String name;
    @Expose
    @SerializedName(value = "report_category_id")
    int reportCategoryId;
    @Expose
    @SerializedName(value = "hint")
    String hint;
    @Expose
    @SerializedName(value = "icon")
    String icon;
    @Expose
    @SerializedName(value = "is_road_observation")
    boolean isRoadObservation;
    @Expose
    @SerializedName(value = "pattern")
    String patternNumber;
    @Expose
    @SerializedName(value = "type")
    int type;

    @Expose
    @SerializedName(value = "is_vpc")
    boolean isVpc;

    /**
     * Two overloads exist; an int argument picks this one, while a boxed Integer picks the one
     * below, which unboxes and throws NullPointerException on null.
     */
    public void setReportCategoryId(int reportCategoryId) {
        this.reportCategoryId = reportCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Integer getReportCategoryId() {
        return reportCategoryId;
    }

    public void setReportCategoryId(Integer roadObservationId) {
        this.reportCategoryId = roadObservationId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getPatternNumber() {
        return patternNumber;
    }

    public void setPatternNumber(String patternNumber) {
        this.patternNumber = patternNumber;
    }

    public boolean isRoadObservation() {
        return isRoadObservation;
    }

    public void setRoadObservation(boolean roadObservation) {
        isRoadObservation = roadObservation;
    }

    public boolean isVpc() {
        return isVpc;
    }

    public void setVpc(boolean vpc) {
        isVpc = vpc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
