/*
 * Groups reports under one date, read by Gson, and can be parcelled by two routes. @Parcel ties it
 * to PlannedItem$$Parcelable, which reaches the package-private date and the private constructor.
 * The class's own CREATOR and writeToParcel form a second route that writes the date and then a
 * typed report list. The two routes lay out bytes differently, so a parcel must be read by the
 * route that wrote it.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class PlannedItem implements Parcelable {

  @SerializedName("date")
  long date;

  @SerializedName("reports")
  public ArrayList<PlannedReport> reports;

  /**
   * Starts with an empty list, which the wrapper's read then overwrites; it stays private, so only
   * reflection such as InjectionUtil reaches it.
   */
  private PlannedItem() {
    reports = new ArrayList<>();
  }

  /**
   * Mirrors writeToParcel: a long, then a list written by writeTypedList.
   */
  protected PlannedItem(android.os.Parcel in) {
    date = in.readLong();
    reports = in.createTypedArrayList(PlannedReport.CREATOR);
  }

  public static final Parcelable.Creator<PlannedItem> CREATOR =
      new Parcelable.Creator<PlannedItem>() {
        @Override
        public PlannedItem createFromParcel(android.os.Parcel in) {
          return new PlannedItem(in);
        }

        @Override
        public PlannedItem[] newArray(int size) {
          return new PlannedItem[size];
        }
      };

  public void setDate(long date) {
    this.date = date;
  }

  public long getDate() {
    return date;
  }

  public void setReports(ArrayList<PlannedReport> reports) {
    this.reports = reports;
  }

  public ArrayList<PlannedReport> getReports() {
    return reports;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeLong(date);
    dest.writeTypedList(reports);
  }
}
