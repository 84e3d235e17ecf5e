/*
 * Carries one report of a supervisor list, read from JSON by Gson and passed between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: two Strings, an int, two Media lists, a String, then three ints. A
 * field added to one must be added at the same place in the other, or every later read lands on
 * the wrong value. Android rebuilds instances through CREATOR, which calls the protected
 * constructor.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DoneReport implements Parcelable {

  @SerializedName("body")
  private String body = "";

  @SerializedName("created_by")
  private String createdBy = "";

  @SerializedName("date")
  private int date = -1;

  @SerializedName("media")
  private ArrayList<Media> media = new ArrayList<>();

  /**
   * In the parcel this list directly follows media, so swapping the two reads would swap the lists
   * without raising any error.
   */
  @SerializedName("proof_media")
  private ArrayList<Media> mediaProof = new ArrayList<>();

  @SerializedName("name")
  private String name = "";

  @SerializedName("priority")
  private int priority = -1;

  @SerializedName("report_id")
  private int reportId = -1;

  @SerializedName("status")
  private int status = -1;

  /**
   * Must stay in step with writeToParcel. A list written as null by writeTypedList comes back null
   * from createTypedArrayList, and a null String comes back null.
   */
  protected DoneReport(Parcel in) {
    body = in.readString();
    createdBy = in.readString();
    date = in.readInt();
    media = in.createTypedArrayList(Media.CREATOR);
    mediaProof = in.createTypedArrayList(Media.CREATOR);
    name = in.readString();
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

  public ArrayList<Media> getMediaProof() {
    return mediaProof;
  }

  public void setMediaProof(ArrayList<Media> mediaProof) {
    this.mediaProof = mediaProof;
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

  /**
   * Returns 0 because no field holds a file descriptor.
   */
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
    dest.writeTypedList(mediaProof);
    dest.writeString(name);
    dest.writeInt(priority);
    dest.writeInt(reportId);
    dest.writeInt(status);
  }

  /**
   * Android looks up this field by name to rebuild a DoneReport. newArray only allocates an array
   * of the given size filled with nulls.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<DoneReport> CREATOR =
      new Parcelable.Creator<DoneReport>() {
        @Override
        public DoneReport createFromParcel(Parcel in) {
          return new DoneReport(in);
        }

        @Override
        public DoneReport[] newArray(int size) {
          return new DoneReport[size];
        }
      };
}
