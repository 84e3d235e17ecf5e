/*
 * Models the signed-in user as Gson maps it from the login answer, with each key named in
 * @SerializedName. The same package-private fields are copied one by one by User$$Parcelable, so
 * both mappings depend on this field list. Only some fields have setters; the ids, token, points
 * and team list can be read but not changed through the class.
 */
package com.daldalix.lafargesafety.repositories.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.ArrayList;

/**
 * The signed-in user as the server describes them; LocalSettings keeps it as JSON. The dates are
 * in seconds. User$$Parcelable reads and writes these package-private fields directly.
 */
@Parcel
public class User {
    /**
     * Like every numeric field here, it stays 0 when the JSON omits the key.
     */
    @Expose
    @SerializedName("emp_id")
    int empId;

    @Expose
    @SerializedName("type")
    int type;

    /**
     * Read-only; no setter exists, so it changes only by mapping a new User.
     */
    @Expose
    @SerializedName("token")
    String token;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("national_id")
    String nationalId;

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("phone")
    String phone;

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("job_title")
    String jobTitle;

    @Expose
    @SerializedName("job_title_id")
    int jobTitleId;

    @Expose
    @SerializedName("job_family")
    String jobFamily;

    /**
     * The JSON key is "family_id", not "job_family_id".
     */
    @Expose
    @SerializedName("family_id")
    int jobFamilyId;

    @Expose
    @SerializedName("product_line")
    String productLine;

    /**
     * The Arabic form of productLine, kept as its own field beside the plain one.
     */
    @Expose
    @SerializedName("product_line_ar")
    String productLineAr;

    @Expose
    @SerializedName("product_line_id")
    int productLineId;

    @Expose
    @SerializedName("location_id")
    int locationId;

    @Expose
    @SerializedName("location_name")
    String locationName;

    @Expose
    @SerializedName("department_id")
    int departmentId;

    @Expose
    @SerializedName("direct_manager_name")
    String directManagerName;

    /**
     * A long, unlike the int ids; it is written and read with writeLong in the parcel.
     */
    @Expose
    @SerializedName("birth_date")
    long birthDate;

    @Expose
    @SerializedName("hiring_date")
    long hiringDate;

    @Expose
    @SerializedName("blood_type")
    String bloodType;

    @Expose
    @SerializedName("objectives")
    String objectives;

    @Expose
    @SerializedName("points")
    int points;

    @Expose
    @SerializedName("speed_alert")
    int speedAlert;

    /**
     * The JSON key carries an "is_" prefix the field name drops; a missing key leaves it false.
     */
    @Expose
    @SerializedName("is_action_taker")
    boolean actionTaker;

    @Expose
    @SerializedName("is_first_login")
    boolean firstLogin;

    /**
     * Null when the key is missing; User$$Parcelable keeps that null distinct from an empty list.
     */
    @Expose
    @SerializedName("team_members")
    ArrayList<TeamMember> teamMembers;

    public int getEmpId() {
        return empId;
    }

    public int getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    /**
     * Only changes this object; nothing here sends the new value to the server.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNationalId() {
        return nationalId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getJobTitleId() {
        return jobTitleId;
    }

    public String getJobFamily() {
        return jobFamily;
    }

    public void setJobFamily(String jobFamily) {
        this.jobFamily = jobFamily;
    }

    public int getJobFamilyId() {
        return jobFamilyId;
    }

    public String getProductLine() {
        return productLine;
    }

    public String getProductLineAr() {
        return productLineAr;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDirectManagerName() {
        return directManagerName;
    }

    public void setDirectManagerName(String directManagerName) {
        this.directManagerName = directManagerName;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public long getHiringDate() {
        return hiringDate;
    }

    public void setHiringDate(long hiringDate) {
        this.hiringDate = hiringDate;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getObjectives() {
        return objectives;
    }

    public void setObjectives(String objectives) {
        this.objectives = objectives;
    }

    public int getPoints() {
        return points;
    }

    public int getSpeedAlert() {
        return speedAlert;
    }

    public boolean isActionTaker() {
        return actionTaker;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    /**
     * Returns the stored list itself, so a change made by a caller changes this user.
     */
    public ArrayList<TeamMember> getTeamMembers() {
        return teamMembers;
    }
}
