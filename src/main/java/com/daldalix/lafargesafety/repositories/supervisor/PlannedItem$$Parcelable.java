/*
 * Wraps a PlannedItem so it can travel in an Android Parcel, using an IdentityCollection to track
 * which instances were already written or read. write emits an identity int, then the date, then
 * the report list, and read consumes the same sequence, so the two must keep the same order. An
 * instance already seen in the same collection is written as its key alone and read back as the
 * same object, which keeps shared references shared.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlannedItem$$Parcelable implements Parcelable, ParcelWrapper<PlannedItem> {

  private PlannedItem plannedItem$$0;

  public PlannedItem$$Parcelable(PlannedItem item) {
    plannedItem$$0 = item;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Starts a fresh collection for each top-level write, so identity keys only mean something
    // within this one parcel.
    write(plannedItem$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(
      PlannedItem item,
      android.os.Parcel parcel,
      int flags,
      IdentityCollection collection) {
    int key = collection.getKey(item);
    // Seen before in this parcel, so only the key is written and read will return the stored
    // instance.
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      int id = collection.put(item);
      parcel.writeInt(id);
      parcel.writeLong(item.date);
      // -1 marks a null list so that read can tell it from an empty one. A null list writes -1 and
      // reads back null; an empty list writes 0 and reads back an empty list.
      if (item.reports == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.reports.size());
        for (PlannedReport report : item.reports) {
          // Each report goes through PlannedReport's own writeToParcel, preceded by its class
          // name, not through PlannedReport$$Parcelable.
          parcel.writeParcelable(report, flags);
        }
      }
    }
  }

  @Override
  public PlannedItem getParcel() {
    return plannedItem$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static PlannedItem read(
      android.os.Parcel parcel, IdentityCollection collection) {
    int identity = parcel.readInt();
    if (collection.containsKey(identity)) {
      // A reserved key means this instance is still being built further up the call chain, so the
      // code throws rather than return a half-filled object.
      if (!collection.isReserved(identity)) return (PlannedItem)
          collection.get(identity);
      else throw new ParcelerRuntimeException(
          "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
      );
    }
    // Reserves a slot and stores the empty item in it before any fields are read, so the item is
    // registered before its contents.
    int reserved = collection.reserve();
    // Goes through InjectionUtil because PlannedItem's no-argument constructor is private. The
    // empty list that constructor creates is then replaced by whatever the parcel holds.
    PlannedItem item = InjectionUtil.callConstructor(
        PlannedItem.class, new Class[0], new Object[0]);
    collection.put(reserved, item);
    item.date = parcel.readLong();
    int size = parcel.readInt();
    java.util.ArrayList<PlannedReport> list = size < 0 ? null
        : new java.util.ArrayList<PlannedReport>(size);
    for (int i = 0; i < size; i++) {
      list.add((PlannedReport) parcel.readParcelable(
          PlannedItem$$Parcelable.class.getClassLoader()));
    }
    item.reports = list;
    collection.put(identity, item);
    return item;
  }

  public static final Parcelable.Creator<PlannedItem$$Parcelable> CREATOR =
      new Parcelable.Creator<PlannedItem$$Parcelable>() {
        @Override
        public PlannedItem$$Parcelable createFromParcel(android.os.Parcel parcel) {
          // Each top-level read gets its own collection, matching the fresh collection used by
          // writeToParcel.
          return new PlannedItem$$Parcelable(
              read(parcel, new IdentityCollection()));
        }

        @Override
        public PlannedItem$$Parcelable[] newArray(int size) {
          return new PlannedItem$$Parcelable[size];
        }
      };
}
