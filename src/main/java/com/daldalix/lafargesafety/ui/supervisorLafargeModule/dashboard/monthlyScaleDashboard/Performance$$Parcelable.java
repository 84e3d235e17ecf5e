/*
 * Wraps a Performance so it can travel through an Android Parcel. writeToParcel and CREATOR hand
 * off to the static write and read, which exchange an int identity key followed by the seven
 * string fields in one fixed order. An IdentityCollection is shared across one write pass or one
 * read pass, so an instance seen twice is written in full once and afterwards only as its key.
 * Read must consume the fields in exactly the order write emits them, or every later string lands
 * in the wrong field.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Performance$$Parcelable
    implements Parcelable, ParcelWrapper<com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance>
{

  /**
   * The wrapped instance, set by the constructor and returned as is by getParcel.
   */
  private com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance performance$$0;

  public Performance$$Parcelable(com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance performance$$2) {
    performance$$0 = performance$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per top-level write means identity keys only have meaning within
    // this one parcel.
    write(performance$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance performance$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey gives -1 when this instance has not yet been written in the current pass.
    int identity$$0 = identityCollection$$0.getKey(performance$$1);
    if (identity$$0 != -1) {
      // Already written earlier in this pass, so only its key goes out and read resolves it from
      // its own collection.
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new key, which is written ahead of the fields
      // so read can record the same key-to-instance mapping.
      parcel$$1.writeInt(identityCollection$$0.put(performance$$1));
      parcel$$1.writeString(performance$$1.efficiency);
      parcel$$1.writeString(performance$$1.typePercentage);
      parcel$$1.writeString(performance$$1.percentage);
      parcel$$1.writeString(performance$$1.name);
      parcel$$1.writeString(performance$$1.commitment);
      parcel$$1.writeString(performance$$1.type);
      parcel$$1.writeString(performance$$1.points);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance getParcel() {
    return performance$$0;
  }

  public static final Parcelable.Creator<Performance$$Parcelable> CREATOR = new Parcelable.Creator<Performance$$Parcelable>() {


    @Override
    public Performance$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each unparcel starts a new collection, matching the new one created in writeToParcel.
      return new Performance$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Performance$$Parcelable[] newArray(int size) {
      return new Performance$$Parcelable[size];
    }
  };

  public static com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance read(Parcel parcel$$4, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A known key is either an instance already finished in this pass or one whose fields are
    // still being read.
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A reserved entry belongs to an instance still under construction, so resolving it would be
      // a loop and reading stops with an exception.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance) identityCollection$$1.get(identity$$1);
    }
    // The empty object is stored under a reserved key before any field is read, so that an entry
    // exists while it is still being filled.
    int key$$2 = identityCollection$$1.reserve();
    com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance performance$$3 = new com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance();
    identityCollection$$1.put(key$$2, performance$$3);
    // Same order as write: efficiency, typePercentage, percentage, name, commitment, type, points.
    performance$$3.efficiency = parcel$$4.readString();
    performance$$3.typePercentage = parcel$$4.readString();
    performance$$3.percentage = parcel$$4.readString();
    performance$$3.name = parcel$$4.readString();
    performance$$3.commitment = parcel$$4.readString();
    performance$$3.type = parcel$$4.readString();
    performance$$3.points = parcel$$4.readString();
    // Stored under the key read from the parcel, so a later occurrence written as only that key
    // resolves to this same object.
    identityCollection$$1.put(identity$$1, performance$$3);
    return performance$$3;
  }

}
