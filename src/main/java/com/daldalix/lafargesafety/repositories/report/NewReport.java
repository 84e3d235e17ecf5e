/*
 * Holds the fields of a report being created, mapped by Gson annotations to snake_case JSON keys
 * such as report_category_id. It can be filled through the all-fields constructor, or built empty
 * and then set field by field through its setters. locationName travels with it but carries no
 * annotation.
 */
package com.daldalix.lafargesafety.repositories.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewReport {

    @Expose
    @SerializedName("report_category_id")
    private int categoryId;
    @Expose
    @SerializedName("location_id")
    private int locationId;
    @Expose
    @SerializedName("department_id")
    private int departmentId;
    /**
     * Kept as a long; the constructor fills it from its createdAt argument.
     */
    @Expose
    @SerializedName("report_date")
    private long reportDate;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("supervisor_id")
    private int supervisorId;

    /**
     * The list is stored as given rather than copied, so later changes by the caller show through
     * here.
     */
    @Expose
    @SerializedName("mentioned_users")
    private ArrayList<Integer> mentionedUsers;

    @Expose
    @SerializedName("report_priority")
    private int reportPriority;

    @Expose
    @SerializedName("report_specification_id")
    private int reportSpecificationId;

    @Expose
    @SerializedName("report_name")
    private String reportName;

    private String locationName;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public long getReportDate() {
        return reportDate;
    }

    public void setReportDate(long reportDate) {
        this.reportDate = reportDate;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getSupervisorId() {
        return supervisorId;
    }

    public void setSupervisorId(int supervisorId) {
        this.supervisorId = supervisorId;
    }

    public int getReportPriority() {
        return reportPriority;
    }

    public void setReportPriority(int reportPriority) {
        this.reportPriority = reportPriority;
    }

    public int getReportSpecificationId() {
        return reportSpecificationId;
    }

    public void setReportSpecificationId(int reportSpecificationId) {
        this.reportSpecificationId = reportSpecificationId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setMentionedUsers(ArrayList<Integer> mentionedUsers) {
        this.mentionedUsers = mentionedUsers;
    }

    public ArrayList<Integer> getMentionedUsers() {
        return mentionedUsers;
    }

    /**
     * Arguments come in a different order from the fields, with categoryId last and the date named
     * createdAt. Swapping two int arguments still compiles, so callers must match by position with
     * care.
     */
    public NewReport(int locationId, int departmentId, long createdAt, String body,
                     int supervisorId, ArrayList<Integer> mentionedUsers, int reportPriority,
                     int reportSpecificationId, String reportName, int categoryId) {
        this.locationId = locationId;
        this.departmentId = departmentId;
        this.reportDate = createdAt;
        this.body = body;
        this.supervisorId = supervisorId;
        this.mentionedUsers = mentionedUsers;
        this.reportPriority = reportPriority;
        this.reportSpecificationId = reportSpecificationId;
        this.reportName = reportName;
        this.categoryId = categoryId;
    }

    /**
     * Empty form for Gson and for building with setters; the ints start at 0 and the strings and
     * list at null until set.
     */
    public NewReport(){

    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
