/*
 * Holds the full record of one report as read from JSON by Gson. Each @SerializedName field takes
 * the matching JSON key, and @Expose marks it for a Gson instance set to honour that annotation.
 * Nested values such as the supervisor, category, mentioned users and the two Media lists are
 * built by Gson from their own types. The two String lists at the end carry no annotations and are
 * filled only through their setters. The getters and setters read and replace fields with no
 * checks, and toString prints every field.
 */
package com.daldalix.lafargesafety.repositories.report.model;

import com.daldalix.lafargesafety.repositories.supervisor.Media;
import com.daldalix.lafargesafety.repositories.user.MentionedUser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportDetail {

  @SerializedName("id")
  @Expose
  private int id;

  @SerializedName("name")
  @Expose
  private String name;

  @SerializedName("body")
  @Expose
  private String body;

  @SerializedName("solution_desc")
  @Expose
  private String solutionDesc;

  /**
   * Read as a double, so a JSON value with a fractional part parses, and getDate returns it
   * unchanged.
   */
  @SerializedName("date")
  @Expose
  private double date;

  @SerializedName("priority")
  @Expose
  private int priority;

  @SerializedName("location")
  @Expose
  private String location;

  @SerializedName("department")
  @Expose
  private String department;

  @SerializedName("specification")
  @Expose
  private String specification;

  /**
   * Gson builds this from the nested "supervisor" object; it stays null when that key is absent or
   * null.
   */
  @SerializedName("supervisor")
  @Expose
  private Employee supervisor;

  /**
   * Stays null, not empty, when the JSON lacks "mentioned_users", so callers must check before
   * iterating; the same holds for both Media lists.
   */
  @SerializedName("mentioned_users")
  @Expose
  private ArrayList<MentionedUser> mentionedUsers;

  @SerializedName("category")
  @Expose
  private Category category;

  @SerializedName("media")
  @Expose
  private ArrayList<Media> media;

  /**
   * Filled from "proof_media", kept apart from media so the two lists never mix.
   */
  @SerializedName("proof_media")
  @Expose
  private ArrayList<Media> mediaProof;

  @SerializedName("reporter_name")
  @Expose
  private String reporterName;

  @SerializedName("reporter_image")
  @Expose
  private String reporterImage;

  /**
   * Gson binds by field name, so the field keeps its is prefix while the accessors are isDelegated
   * and setDelegated. An absent key leaves false, and isVpc below behaves the same.
   */
  @SerializedName("is_delegated")
  @Expose
  private boolean isDelegated;

  @SerializedName("is_vpc")
  @Expose
  private boolean isVpc;

  @SerializedName("reopen_reason")
  @Expose
  private String reopenReason;

  /**
   * The JSON key "reason_type" lands in a field named rejectionType; with no setter, it is set
   * only by deserialization and otherwise stays 0.
   */
  @SerializedName("reason_type")
  @Expose
  private int rejectionType;

  private ArrayList<String> mediaUri;
  private ArrayList<String> mediaPath;

  /**
   * Returns the live list, so changes made by the caller show in this object; the other list
   * getters behave the same.
   */
  public ArrayList<Media> getMedia() {
    return media;
  }

  public void setMedia(ArrayList<Media> media) {
    this.media = media;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public double getDate() {
    return date;
  }

  public void setDate(double date) {
    this.date = date;
  }

  public ArrayList<Media> getMediaProof() {
    return mediaProof;
  }

  public void setMediaProof(ArrayList<Media> mediaProof) {
    this.mediaProof = mediaProof;
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public String getDepartment() {
    return department;
  }

  public void setDepartment(String department) {
    this.department = department;
  }

  public String getSpecification() {
    return specification;
  }

  public void setSpecification(String specification) {
    this.specification = specification;
  }

  public Employee getSupervisor() {
    return supervisor;
  }

  public void setSupervisor(Employee supervisor) {
    this.supervisor = supervisor;
  }

  public Category getCategory() {
    return category;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public String getReporterName() {
    return reporterName;
  }

  public void setReporterName(String reporterName) {
    this.reporterName = reporterName;
  }

  public String getReporterImage() {
    return reporterImage;
  }

  public void setReporterImage(String reporterImage) {
    this.reporterImage = reporterImage;
  }

  public ArrayList<MentionedUser> getMentionedUsers() {
    return mentionedUsers;
  }

  public void setMentionedUsers(ArrayList<MentionedUser> mentionedUsers) {
    this.mentionedUsers = mentionedUsers;
  }

  public boolean isVpc() {
    return isVpc;
  }

  public void setVpc(boolean vpc) {
    isVpc = vpc;
  }

  public boolean isDelegated() {
    return isDelegated;
  }

  public void setDelegated(boolean delegated) {
    isDelegated = delegated;
  }

  public void setMediaUri(ArrayList<String> mediaUri) {
    this.mediaUri = mediaUri;
  }

  public ArrayList<String> getMediaUri() {
    return mediaUri;
  }

  public void setMediaPath(ArrayList<String> mediaPath) {
    this.mediaPath = mediaPath;
  }

  public ArrayList<String> getMediaPath() {
    return mediaPath;
  }

  public String getReopenReason() {
    return reopenReason;
  }

  public void setReopenReason(String reopenReason) {
    this.reopenReason = reopenReason;
  }

  /**
   * The only accessor for rejectionType, which holds whatever Gson read from "reason_type".
   */
  public int getRejectionType() {
    return rejectionType;
  }

  /**
   * solutionDesc also has only this getter, so it holds what Gson read from "solution_desc", or
   * null.
   */
  public String getSolutionDesc() {
    return solutionDesc;
  }

  @Override
  public String toString() {
    // Builds the text by concatenation and quotes String fields, so a null name prints as
    // name='null' while a null list prints as media=null. Nested objects print through their own
    // toString.
    return "ReportDetail{"
        + "id="
        + id
        + ", name='"
        + name
        + '\''
        + ", body='"
        + body
        + '\''
        + ", solutionDesc='"
        + solutionDesc
        + '\''
        + ", date="
        + date
        + ", priority="
        + priority
        + ", location='"
        + location
        + '\''
        + ", department='"
        + department
        + '\''
        + ", specification='"
        + specification
        + '\''
        + ", supervisor="
        + supervisor
        + ", mentionedUsers="
        + mentionedUsers
        + ", category="
        + category
        + ", media="
        + media
        + ", mediaProof="
        + mediaProof
        + ", reporterName='"
        + reporterName
        + '\''
        + ", reporterImage='"
        + reporterImage
        + '\''
        + ", isDelegated="
        + isDelegated
        + ", isVpc="
        + isVpc
        + ", reopenReason='"
        + reopenReason
        + '\''
        + ", rejectionType="
        + rejectionType
        + ", mediaUri="
        + mediaUri
        + ", mediaPath="
        + mediaPath
        + '}';
  }
}
