/*
 * Carries a `NotificationFcm` through an Android `Parcel` by reading and writing its five private
 * fields by reflection through `InjectionUtil`. `write` and `read` share one layout: an identity
 * int, then, only the first time an instance is seen, `speedAlert`, `id`, `type`, `title` and
 * `body` in that order. `IdentityCollection` gives each instance a key, so an instance seen again
 * is written as that key alone and read back as the same object.
 */
package com.daldalix.lafargesafety.fcm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class NotificationFcm$$Parcelable
    implements Parcelable, ParcelWrapper<NotificationFcm>
{

  private NotificationFcm notificationFcm;

  public NotificationFcm$$Parcelable(NotificationFcm notificationFcm$$0) {
    notificationFcm = notificationFcm$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(notificationFcm, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(NotificationFcm notificationFcm$$1, Parcel parcel$$1, int flags,
      IdentityCollection identityCollection$$0)
  {
    // A key of -1 means this instance has not been written in this pass, so its fields follow;
    // otherwise only the key is written.
    int identity$$0 = identityCollection$$0 .getKey(notificationFcm$$1);
    if (identity$$0 != (-1)) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0 .put(notificationFcm$$1));
      // The field order here must match the `setField` order in `read`; swapping one side would
      // load values into the wrong fields or fail on a type mismatch.
      parcel$$1 .writeInt(InjectionUtil.getField(int.class, NotificationFcm.class, notificationFcm$$1, "speedAlert"));
      parcel$$1 .writeInt(InjectionUtil.getField(int.class, NotificationFcm.class, notificationFcm$$1, "id"));
      parcel$$1 .writeString(InjectionUtil.getField(String.class, NotificationFcm.class, notificationFcm$$1, "type"));
      parcel$$1 .writeString(InjectionUtil.getField(String.class, NotificationFcm.class, notificationFcm$$1, "title"));
      parcel$$1 .writeString(InjectionUtil.getField(String.class, NotificationFcm.class, notificationFcm$$1, "body"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public NotificationFcm getParcel() {
    return notificationFcm;
  }

  /**
   * Each `createFromParcel` call starts a fresh `IdentityCollection`, so identity keys are only
   * meaningful within one parcel.
   */
  public final static Creator<NotificationFcm$$Parcelable> CREATOR = new Creator<NotificationFcm$$Parcelable>() {


    @Override
    public NotificationFcm$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new NotificationFcm$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public NotificationFcm$$Parcelable[] newArray(int size) {
      return new NotificationFcm$$Parcelable[size] ;
    }

  }
  ;

  public static NotificationFcm read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$3 .readInt();
    // A known key returns the instance already built; a key that is reserved but not yet filled
    // means an object is needed while it is still being built, which cannot be resolved, so
    // reading stops.
    if (identityCollection$$1 .containsKey(identity$$1)) {
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((NotificationFcm)identityCollection$$1 .get(identity$$1));
    } else {
      // The empty instance is registered under a reserved key before its fields are read, so a
      // reference met during reading finds it; the instance is then also filed under the key from
      // the parcel.
      int key$$7 = identityCollection$$1 .reserve();
      NotificationFcm notificationFcm$$2 = new NotificationFcm();
      identityCollection$$1 .put(key$$7, notificationFcm$$2);
      InjectionUtil.setField(NotificationFcm.class, notificationFcm$$2, "speedAlert", parcel$$3 .readInt());
      InjectionUtil.setField(NotificationFcm.class, notificationFcm$$2, "id", parcel$$3 .readInt());
      InjectionUtil.setField(NotificationFcm.class, notificationFcm$$2, "type", parcel$$3 .readString());
      InjectionUtil.setField(NotificationFcm.class, notificationFcm$$2, "title", parcel$$3 .readString());
      InjectionUtil.setField(NotificationFcm.class, notificationFcm$$2, "body", parcel$$3 .readString());
      identityCollection$$1 .put(identity$$1, notificationFcm$$2);
      return notificationFcm$$2;
    }
  }

}
