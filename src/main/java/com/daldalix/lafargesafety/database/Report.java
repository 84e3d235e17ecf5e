/*
 * Describes one row of the Room table "reports" and, through the Parceler @Parcel annotation, the
 * object that Report$$Parcelable copies field by field into and out of a Parcel. Room maps each
 * field to the column named in its ColumnInfo, and the five ArrayList fields are stored as JSON
 * text through Converters. Report$$Parcelable reads and writes the package-private fields directly
 * rather than through the getters and setters, so renaming a field or changing its type also means
 * changing it there. The getters and setters only return or store the field, with no checks or
 * copying.
 */
package com.daldalix.lafargesafety.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import java.util.ArrayList;

import org.parceler.Parcel;

// ROOM Entity is used to create a table in the database
@Entity(tableName = "reports")
@Parcel
public class Report {

    // ROOM PrimaryKey is used for you table to have a primary key for the table.
    // autoGenerate is used for ROOM to increment the report Id.
    @PrimaryKey(autoGenerate = true)
    int reportId;
    // ColumnInfo refers to the name of the column when put into the database. If not used the field
    // names would be the names in the database, and this is also the same thing you would use in creating
    // a column in the database by hand.
    @ColumnInfo(name = "supervisor_id")
    int supervisorId;
    /**
     * Plain String columns accept null, and Report$$Parcelable passes null through writeString and
     * readString unchanged.
     */
    @ColumnInfo(name = "supervisor_name")
    String supervisorName;
    @ColumnInfo(name = "body")
    String body;
    @ColumnInfo(name = "pattern_number")
    String patternNumber;
    @ColumnInfo(name = "department_name")
    String departmentName;
    /* TypeConverters is used when we have a complex datatype that is not supported by ROOM
    * every time we want to put an array in room we use this converter to convert to string
    * when we get in from database we convert it back to an array */
    @ColumnInfo(name = "media_uri")
    @TypeConverters(Converters.class)
    ArrayList<String> mediaUri;
    /**
     * The column name is media_paths while the field is mediaPath; queries written by hand must
     * use the column name.
     */
    @ColumnInfo(name = "media_paths")
    @TypeConverters(Converters.class)
    ArrayList<String> mediaPath;
    @ColumnInfo(name = "location_name")
    String locationName;
    @ColumnInfo(name = "report_language")
    String reportLanguage;
    @ColumnInfo(name = "specification_name")
    String specificationName;
    @ColumnInfo(name = "category_description")
    String categoryDescription;
    @ColumnInfo(name = "category_image")
    String categoryImageUrl;
    /**
     * Stored as JSON text by fromStringArrayList and rebuilt by fromString when the row is read.
     */
    @ColumnInfo(name = "mentioned_user_name")
    @TypeConverters(Converters.class)
    ArrayList<String> mentionedUsersNames;
    @ColumnInfo(name = "mentioned_user_image")
    @TypeConverters(Converters.class)
    ArrayList<String> mentionedUsersImages;
    @ColumnInfo(name = "mentioned_user_job")
    @TypeConverters(Converters.class)
    ArrayList<String> mentionedUsersJobs;
    /**
     * Ids are plain ints, so an unset one reads as 0 rather than null.
     */
    @ColumnInfo(name = "specification_id")
    int specificationId;
    @ColumnInfo(name = "department_id")
    int departmentId;
    @ColumnInfo(name = "location_id")
    int locationId;
    @ColumnInfo(name = "category_type")
    int categoryType;
    @ColumnInfo(name = "category_id")
    int categoryId;
    @ColumnInfo(name = "category_name")
    String categoryName;
    @ColumnInfo(name = "priority")
    int priority;
    /**
     * Unlike the other columns this one is named in camel case, reportDate, so raw SQL refers to
     * it by that exact name.
     */
    @ColumnInfo(name = "reportDate")
    long reportDate;
    /**
     * ReportDao.getEmpReports filters on this column to list one employee's reports.
     */
    @ColumnInfo(name = "emp_id")
    int empId;
    /**
     * Converted with the Integer pair in Converters, not the String pair, because the declared
     * element type picks the TypeConverter.
     */
    @ColumnInfo(name = "mentioned_user_id")
    @TypeConverters(Converters.class)
    ArrayList<Integer> mentionedUsersIds;
    /**
     * Room keeps booleans as integer columns, and the parcel writes them as 1 or 0.
     */
    @ColumnInfo(name = "is_road_observation")
    boolean isRoadObservation;
    @ColumnInfo(name = "is_vpc")
    boolean isVpc;

    /**
     * Returns the stored list itself, so changes made through it change this report and what is
     * later saved or parceled.
     */
    public ArrayList<String> getMediaPath() {
        return mediaPath;
    }

    /**
     * Stores the reference as given; a null list is allowed and is parceled with a -1 size.
     */
    public void setMediaPath(ArrayList<String> mediaPath) {
        this.mediaPath = mediaPath;
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    /**
     * Same list instance as the field, holding Integer objects that may be null.
     */
    public ArrayList<Integer> getMentionedUsersIds() {
        return mentionedUsersIds;
    }

    /**
     * Accepts null elements; the parcel keeps them as null through a per-element marker.
     */
    public void setMentionedUsersIds(ArrayList<Integer> mentionedUsersIds) {
        this.mentionedUsersIds = mentionedUsersIds;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getCategoryImageUrl() {
        return categoryImageUrl;
    }

    public void setCategoryImageUrl(String categoryImageUrl) {
        this.categoryImageUrl = categoryImageUrl;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public ArrayList<String> getMentionedUsersNames() {
        return mentionedUsersNames;
    }

    public void setMentionedUsersNames(ArrayList<String> mentionedUsersNames) {
        this.mentionedUsersNames = mentionedUsersNames;
    }

    public ArrayList<String> getMentionedUsersImages() {
        return mentionedUsersImages;
    }

    public void setMentionedUsersImages(ArrayList<String> mentionedUsersImages) {
        this.mentionedUsersImages = mentionedUsersImages;
    }

    public ArrayList<String> getMentionedUsersJobs() {
        return mentionedUsersJobs;
    }

    public void setMentionedUsersJobs(ArrayList<String> mentionedUsersJobs) {
        this.mentionedUsersJobs = mentionedUsersJobs;
    }

    public String getPatternNumber() {
        return patternNumber;
    }

    public void setPatternNumber(String patternNumber) {
        this.patternNumber = patternNumber;
    }

    public int getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(int specificationId) {
        this.specificationId = specificationId;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public int getReportId() {
        return reportId;
    }

    /**
     * Room treats a reportId of 0 as unset when inserting through ReportDao.insertReport and
     * assigns the next id; a nonzero value is inserted as given.
     */
    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public ArrayList<String> getMediaUri() {
        return mediaUri;
    }

    public void setMediaUri(ArrayList<String> mediaUri) {
        this.mediaUri = mediaUri;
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * The value is stored and parceled as a long without any conversion.
     */
    public long getReportDate() {
        return reportDate;
    }

    public void setReportDate(long reportDate) {
        this.reportDate = reportDate;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSupervisorId() {
        return supervisorId;
    }

    public void setSupervisorId(int supervisorId) {
        this.supervisorId = supervisorId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getReportLanguage() {
        return reportLanguage;
    }

    public void setReportLanguage(String reportLanguage) {
        this.reportLanguage = reportLanguage;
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

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }
}
