/*
 * Describes one planned report read by Gson, with package-private fields that
 * PlannedReport$$Parcelable fills directly. It also implements Parcelable itself: the Parcel
 * constructor and writeToParcel use the order body, createdBy, date, media, name, priority,
 * reportId, status. That order differs from the wrapper's, so bytes written by one route cannot be
 * read by the other.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class PlannedReport implements Parcelable {

  @SerializedName("date")
  long date;

  @SerializedName("report_id")
  int reportId;

  @SerializedName("created_by")
  String createdBy;

  @SerializedName("name")
  String name;

  @SerializedName("media")
  ArrayList<Media> media;

  @SerializedName("body")
  String body;

  @SerializedName("priority")
  int priority;

  @SerializedName("status")
  int status;

  /**
   * PlannedReport$$Parcelable needs this constructor to build an empty instance before setting its
   * fields, and Gson can use it too.
   */
  public PlannedReport() {}

  /**
   * Reads exactly as writeToParcel writes. date is a long here, so reading it with readInt would
   * shift every later field.
   */
  protected PlannedReport(android.os.Parcel in) {
    body = in.readString();
    createdBy = in.readString();
    date = in.readLong();
    media = in.createTypedArrayList(Media.CREATOR);
    name = in.readString();
    priority = in.readInt();
    reportId = in.readInt();
    status = in.readInt();
  }

  /**
   * Used when PlannedItem writes its reports with writeParcelable or writeTypedList and reads them
   * back.
   */
  public static final Parcelable.Creator<PlannedReport> CREATOR =
      new Parcelable.Creator<PlannedReport>() {
        @Override
        public PlannedReport createFromParcel(android.os.Parcel in) {
          return new PlannedReport(in);
        }

        @Override
        public PlannedReport[] newArray(int size) {
          return new PlannedReport[size];
        }
      };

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

  public void setDate(long date) {
    this.date = date;
  }

  public long getDate() {
    return date;
  }

  public void setMedia(ArrayList<Media> media) {
    this.media = media;
  }

  public ArrayList<Media> getMedia() {
    return media;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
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

  /**
   * Any change to this order must be made in the Parcel constructor as well.
   */
  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeString(body);
    dest.writeString(createdBy);
    dest.writeLong(date);
    dest.writeTypedList(media);
    dest.writeString(name);
    dest.writeInt(priority);
    dest.writeInt(reportId);
    dest.writeInt(status);
  }
}
