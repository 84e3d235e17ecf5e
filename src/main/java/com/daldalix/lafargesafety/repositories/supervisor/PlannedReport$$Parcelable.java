/*
 * Wraps a PlannedReport for an Android Parcel and reads and writes its fields directly, since they
 * are package-private and share this package. The layout is an identity int, then date, reportId,
 * createdBy, name, a media count followed by each Media, body, priority and status, and write and
 * read follow it in the same order. The IdentityCollection makes a report seen twice in one parcel
 * come back as one shared object, and an instance still under construction triggers
 * ParcelerRuntimeException.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlannedReport$$Parcelable implements Parcelable, ParcelWrapper<PlannedReport> {

  private PlannedReport plannedReport$$0;

  public PlannedReport$$Parcelable(PlannedReport report) {
    plannedReport$$0 = report;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(plannedReport$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(
      PlannedReport report,
      android.os.Parcel parcel,
      int flags,
      IdentityCollection collection) {
    // getKey returns -1 when this report has not yet been written into this parcel.
    int key = collection.getKey(report);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      int id = collection.put(report);
      parcel.writeInt(id);
      parcel.writeLong(report.date);
      parcel.writeInt(report.reportId);
      parcel.writeString(report.createdBy);
      parcel.writeString(report.name);
      // A count of -1 stands for a null list. Otherwise the count is followed by that many
      // entries, so two Media items write 2 and then both items.
      if (report.media == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(report.media.size());
        for (Media media : report.media) {
          parcel.writeParcelable(media, flags);
        }
      }
      parcel.writeString(report.body);
      parcel.writeInt(report.priority);
      parcel.writeInt(report.status);
    }
  }

  @Override
  public PlannedReport getParcel() {
    return plannedReport$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static PlannedReport read(
      android.os.Parcel parcel, IdentityCollection collection) {
    int identity = parcel.readInt();
    // A known key returns the stored instance; a reserved one means the report is still being
    // built, so reading stops with an exception.
    if (collection.containsKey(identity)) {
      if (!collection.isReserved(identity)) return (PlannedReport)
          collection.get(identity);
      else throw new ParcelerRuntimeException(
          "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
      );
    }
    int reserved = collection.reserve();
    // PlannedReport has a public no-argument constructor, so no reflection is needed here, unlike
    // PlannedItem.
    PlannedReport report = new PlannedReport();
    collection.put(reserved, report);
    report.date = parcel.readLong();
    report.reportId = parcel.readInt();
    report.createdBy = parcel.readString();
    report.name = parcel.readString();
    int size = parcel.readInt();
    // A negative count skips the loop and leaves media null, while a count of 0 gives an empty
    // list.
    java.util.ArrayList<Media> list = size < 0 ? null
        : new java.util.ArrayList<Media>(size);
    for (int i = 0; i < size; i++) {
      list.add((Media) parcel.readParcelable(
          PlannedReport$$Parcelable.class.getClassLoader()));
    }
    report.media = list;
    report.body = parcel.readString();
    report.priority = parcel.readInt();
    report.status = parcel.readInt();
    // Stores the finished report under the key it was written with, so later references to that
    // key resolve to this object.
    collection.put(identity, report);
    return report;
  }

  public static final Parcelable.Creator<PlannedReport$$Parcelable> CREATOR =
      new Parcelable.Creator<PlannedReport$$Parcelable>() {
        @Override
        public PlannedReport$$Parcelable createFromParcel(android.os.Parcel parcel) {
          return new PlannedReport$$Parcelable(
              read(parcel, new IdentityCollection()));
        }

        @Override
        public PlannedReport$$Parcelable[] newArray(int size) {
          return new PlannedReport$$Parcelable[size];
        }
      };
}
