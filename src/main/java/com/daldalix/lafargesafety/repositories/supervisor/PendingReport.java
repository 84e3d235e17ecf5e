/*
 * Holds one pending report read by Gson and passes it between Android components as a Parcelable.
 * The Parcel constructor reads body, createdBy, date, media, categoryName, priority, reportId and
 * status in the same order that writeToParcel writes them, so the two must change together. Unlike
 * DoneReport, it has no proof media and its fields have no initial values, so absent JSON keys
 * leave Strings and the list null and ints 0.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingReport implements Parcelable {

  @SerializedName("body")
  private String body;

  @SerializedName("created_by")
  private String createdBy;

  @SerializedName("date")
  private int date;

  @SerializedName("media")
  private ArrayList<Media> media;

  /**
   * Reads the JSON key "name". Renaming this field leaves the mapping intact, but a different key
   * in the JSON would leave it null.
   */
  @SerializedName("name")
  private String categoryName;

  @SerializedName("priority")
  private int priority;

  @SerializedName("report_id")
  private int reportId;

  @SerializedName("status")
  private int status;

  protected PendingReport(Parcel in) {
    body = in.readString();
    createdBy = in.readString();
    date = in.readInt();
    // Expects a list written by writeTypedList, so a null media list comes back as null.
    media = in.createTypedArrayList(Media.CREATOR);
    categoryName = in.readString();
    priority = in.readInt();
    reportId = in.readInt();
    status = in.readInt();
  }

  public void setBody(String body) {
    this.body = body;
  }

  public String getBody() {
    return body;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setDate(int date) {
    this.date = date;
  }

  public int getDate() {
    return date;
  }

  public void setMedia(ArrayList<Media> media) {
    this.media = media;
  }

  public ArrayList<Media> getMedia() {
    return media;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public int getPriority() {
    return priority;
  }

  public void setReportId(int reportId) {
    this.reportId = reportId;
  }

  public int getReportId() {
    return reportId;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(body);
    dest.writeString(createdBy);
    dest.writeInt(date);
    dest.writeTypedList(media);
    dest.writeString(categoryName);
    dest.writeInt(priority);
    dest.writeInt(reportId);
    dest.writeInt(status);
  }

  /**
   * Android uses this to rebuild the object through the protected constructor.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<PendingReport> CREATOR =
      new Parcelable.Creator<PendingReport>() {
        @Override
        public PendingReport createFromParcel(Parcel in) {
          return new PendingReport(in);
        }

        @Override
        public PendingReport[] newArray(int size) {
          return new PendingReport[size];
        }
      };
}
