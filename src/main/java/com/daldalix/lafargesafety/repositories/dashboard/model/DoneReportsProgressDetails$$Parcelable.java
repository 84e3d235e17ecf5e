/*
 * Copies a DoneReportsProgressDetails through an Android Parcel. write emits an identity key and
 * then six fields, and read takes them back in the same order into a new object. An
 * IdentityCollection maps each instance to a key within one write or one read. An object met again
 * is written as its key alone and comes back as the same instance.
 */
package com.daldalix.lafargesafety.repositories.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DoneReportsProgressDetails$$Parcelable
    implements Parcelable, ParcelWrapper<DoneReportsProgressDetails>
{

  /**
   * The object this wrapper carries; getParcel hands back this same reference.
   */
  private DoneReportsProgressDetails doneReportsProgressDetails$$0;

  public DoneReportsProgressDetails$$Parcelable(DoneReportsProgressDetails doneReportsProgressDetails$$2) {
    doneReportsProgressDetails$$0 = doneReportsProgressDetails$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so keys only link objects within
    // this one parcel.
    write(doneReportsProgressDetails$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the six fields in the order read() takes them back.
   */
  public static void write(DoneReportsProgressDetails doneReportsProgressDetails$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(doneReportsProgressDetails$$1);
    // getKey gives -1 for an instance not yet written; one already written is recorded by its key
    // only.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The key that put assigns is written before the fields, so read can look it up first.
      parcel$$1.writeInt(identityCollection$$0.put(doneReportsProgressDetails$$1));
      // A Parcel holds no field names, so this order must match read exactly. Swapping count and
      // points, both ints, would silently exchange their values.
      parcel$$1.writeString(doneReportsProgressDetails$$1.objectiveName);
      parcel$$1.writeDouble(doneReportsProgressDetails$$1.percentage);
      parcel$$1.writeInt(doneReportsProgressDetails$$1.count);
      parcel$$1.writeInt(doneReportsProgressDetails$$1.points);
      parcel$$1.writeString(doneReportsProgressDetails$$1.totalClosure);
      // The colour travels too, so a colour set with setColor survives the trip even though the
      // server never sends one.
      parcel$$1.writeInt(doneReportsProgressDetails$$1.color);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public DoneReportsProgressDetails getParcel() {
    return doneReportsProgressDetails$$0;
  }

  public static final Parcelable.Creator<DoneReportsProgressDetails$$Parcelable> CREATOR = new Parcelable.Creator<DoneReportsProgressDetails$$Parcelable>() {


    @Override
    public DoneReportsProgressDetails$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A fresh IdentityCollection per parcel, matching the one writeToParcel started.
      return new DoneReportsProgressDetails$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public DoneReportsProgressDetails$$Parcelable[] newArray(int size) {
      return new DoneReportsProgressDetails$$Parcelable[size];
    }
  };

  public static DoneReportsProgressDetails read(Parcel parcel$$4, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A key already known means this object was read earlier in the same parcel, and that instance
    // is returned.
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A reserved key names an object still being built; the read throws ParcelerRuntimeException
      // rather than return it half-filled.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DoneReportsProgressDetails) identityCollection$$1.get(identity$$1);
    }
    // A slot is claimed before the fields are read, and the empty object is stored under it at
    // once.
    int key$$2 = identityCollection$$1.reserve();
    DoneReportsProgressDetails doneReportsProgressDetails$$3 = new DoneReportsProgressDetails();
    identityCollection$$1.put(key$$2, doneReportsProgressDetails$$3);
    doneReportsProgressDetails$$3.objectiveName = parcel$$4.readString();
    doneReportsProgressDetails$$3.percentage = parcel$$4.readDouble();
    doneReportsProgressDetails$$3.count = parcel$$4.readInt();
    doneReportsProgressDetails$$3.points = parcel$$4.readInt();
    doneReportsProgressDetails$$3.totalClosure = parcel$$4.readString();
    doneReportsProgressDetails$$3.color = parcel$$4.readInt();
    // Stores the finished object under the key written by write, so a later occurrence of that key
    // returns this same instance.
    identityCollection$$1.put(identity$$1, doneReportsProgressDetails$$3);
    return doneReportsProgressDetails$$3;
  }

}
