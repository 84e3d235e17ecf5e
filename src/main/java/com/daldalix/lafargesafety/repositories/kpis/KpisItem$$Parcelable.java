/*
 * Copies a KpisItem through an Android Parcel: an identity key, then name, description, country
 * name, the boxed value and the leading flag, and read rebuilds them in that order. An instance
 * seen twice in one write is written only as its key and read back as one shared object.
 */
package com.daldalix.lafargesafety.repositories.kpis;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class KpisItem$$Parcelable
    implements Parcelable, ParcelWrapper<KpisItem>
{

  private KpisItem kpisItem$$0;

  public KpisItem$$Parcelable(KpisItem kpisItem$$2) {
    kpisItem$$0 = kpisItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection per top-level write, so keys only link objects inside this
    // parcel.
    write(kpisItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A null value is written as -1 and any other as 1 followed by the number.
   */
  public static void write(KpisItem kpisItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey gives -1 for an item not yet written; a repeat writes just its key.
    int identity$$0 = identityCollection$$0.getKey(kpisItem$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(kpisItem$$1));
      parcel$$1.writeString(kpisItem$$1.name);
      parcel$$1.writeString(kpisItem$$1.description);
      parcel$$1.writeString(kpisItem$$1.countryName);
      // The value is a boxed Double that may be null, which writeDouble alone cannot carry, so a
      // marker int goes first.
      if (kpisItem$$1.valuePrecision == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(kpisItem$$1.valuePrecision);
      }
      // The flag is stored as an int; read treats only 1 as true.
      parcel$$1.writeInt(kpisItem$$1.leading ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public KpisItem getParcel() {
    return kpisItem$$0;
  }

  public static final Parcelable.Creator<KpisItem$$Parcelable> CREATOR = new Parcelable.Creator<KpisItem$$Parcelable>() {


    @Override
    public KpisItem$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new KpisItem$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public KpisItem$$Parcelable[] newArray(int size) {
      return new KpisItem$$Parcelable[size];
    }
  };

  /**
   * Must take values in exactly the order write put them, since a Parcel has no field names.
   */
  public static KpisItem read(Parcel parcel$$4, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A known key returns the item already read, or throws if that item is still being built.
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (KpisItem) identityCollection$$1.get(identity$$1);
    }
    // The new item is stored under a reserved slot before its fields are read.
    int key$$2 = identityCollection$$1.reserve();
    KpisItem kpisItem$$3 = new KpisItem();
    identityCollection$$1.put(key$$2, kpisItem$$3);
    kpisItem$$3.name = parcel$$4.readString();
    kpisItem$$3.description = parcel$$4.readString();
    kpisItem$$3.countryName = parcel$$4.readString();
    // Example: marker -1 gives null and no double is read; marker 1 followed by 2.5 gives 2.5.
    // Reading a double after a -1 would shift the leading flag out of place.
    if (parcel$$4.readInt() < 0) {
      kpisItem$$3.valuePrecision = null;
    } else {
      kpisItem$$3.valuePrecision = parcel$$4.readDouble();
    }
    kpisItem$$3.leading = parcel$$4.readInt() == 1;
    // Stores the finished item under the key write emitted, so later references to it resolve to
    // this instance.
    identityCollection$$1.put(identity$$1, kpisItem$$3);
    return kpisItem$$3;
  }

}
