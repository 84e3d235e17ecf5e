/*
 * Wraps a User so it can travel through an Android Parcel, writing every field in a fixed order
 * and reading them back in that same order. An IdentityCollection tracks instances per write or
 * read pass: a User met again is written as its key alone, and reading a known key returns the
 * instance already built. Team members are nested through their own Parcelable after a count.
 * Adding a field to User means adding a write and a read at the same position in both methods, or
 * every later field is read misaligned.
 */
package com.daldalix.lafargesafety.repositories.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
    implements Parcelable, ParcelWrapper<User>
{

  /**
   * The wrapped user, returned unchanged by getParcel.
   */
  private User user$$0;

  public User$$Parcelable(User user$$2) {
    user$$0 = user$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Starts each write with a fresh IdentityCollection, so identities are shared only within this
    // one parcel.
    write(user$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the fields in the order read() takes them back; the team members go through their own
   * Parcelable, after their count (-1 for a null list).
   */
  public static void write(User user$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey gives -1 for a user not yet written in this pass; otherwise only the key is written
    // and the fields are skipped.
    int identity$$0 = identityCollection$$0.getKey(user$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the user and returns its new key, which read takes back first.
      parcel$$1.writeInt(identityCollection$$0.put(user$$1));
      parcel$$1.writeInt(user$$1.empId);
      parcel$$1.writeInt(user$$1.type);
      parcel$$1.writeString(user$$1.token);
      parcel$$1.writeString(user$$1.name);
      parcel$$1.writeString(user$$1.nationalId);
      parcel$$1.writeString(user$$1.email);
      parcel$$1.writeString(user$$1.phone);
      parcel$$1.writeString(user$$1.image);
      parcel$$1.writeString(user$$1.jobTitle);
      parcel$$1.writeInt(user$$1.jobTitleId);
      parcel$$1.writeString(user$$1.jobFamily);
      parcel$$1.writeInt(user$$1.jobFamilyId);
      parcel$$1.writeString(user$$1.productLine);
      parcel$$1.writeString(user$$1.productLineAr);
      parcel$$1.writeInt(user$$1.productLineId);
      parcel$$1.writeInt(user$$1.locationId);
      parcel$$1.writeString(user$$1.locationName);
      parcel$$1.writeInt(user$$1.departmentId);
      parcel$$1.writeString(user$$1.directManagerName);
      parcel$$1.writeLong(user$$1.birthDate);
      parcel$$1.writeLong(user$$1.hiringDate);
      parcel$$1.writeString(user$$1.bloodType);
      parcel$$1.writeString(user$$1.objectives);
      parcel$$1.writeInt(user$$1.points);
      parcel$$1.writeInt(user$$1.speedAlert);
      // Booleans go as an int, 1 for true and 0 for false.
      parcel$$1.writeInt(user$$1.actionTaker ? 1 : 0);
      parcel$$1.writeInt(user$$1.firstLogin ? 1 : 0);
      // The count is -1 for a null list so read can tell null from empty; a list of two members
      // writes 2 followed by two parcelables.
      if (user$$1.teamMembers == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(user$$1.teamMembers.size());
        for (TeamMember teamMember$$0 : user$$1.teamMembers) {
          parcel$$1.writeParcelable(teamMember$$0, flags$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public User getParcel() {
    return user$$0;
  }

  public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>() {


    @Override
    public User$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Reading also starts a fresh IdentityCollection for the whole parcel.
      return new User$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public User$$Parcelable[] newArray(int size) {
      return new User$$Parcelable[size];
    }
  };

  public static User read(Parcel parcel$$4, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A key already known means this user was met earlier in the same parcel and its instance is
    // reused.
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A reserved key belongs to a user still being built, so returning it would hand out a
      // half-filled object; the read is stopped instead.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (User) identityCollection$$1.get(identity$$1);
    }
    // Registers the new, empty User under a reserved key before its fields are read.
    int key$$2 = identityCollection$$1.reserve();
    User user$$3 = new User();
    identityCollection$$1.put(key$$2, user$$3);
    user$$3.empId = parcel$$4.readInt();
    user$$3.type = parcel$$4.readInt();
    user$$3.token = parcel$$4.readString();
    user$$3.name = parcel$$4.readString();
    user$$3.nationalId = parcel$$4.readString();
    user$$3.email = parcel$$4.readString();
    user$$3.phone = parcel$$4.readString();
    user$$3.image = parcel$$4.readString();
    user$$3.jobTitle = parcel$$4.readString();
    user$$3.jobTitleId = parcel$$4.readInt();
    user$$3.jobFamily = parcel$$4.readString();
    user$$3.jobFamilyId = parcel$$4.readInt();
    user$$3.productLine = parcel$$4.readString();
    user$$3.productLineAr = parcel$$4.readString();
    user$$3.productLineId = parcel$$4.readInt();
    user$$3.locationId = parcel$$4.readInt();
    user$$3.locationName = parcel$$4.readString();
    user$$3.departmentId = parcel$$4.readInt();
    user$$3.directManagerName = parcel$$4.readString();
    user$$3.birthDate = parcel$$4.readLong();
    user$$3.hiringDate = parcel$$4.readLong();
    user$$3.bloodType = parcel$$4.readString();
    user$$3.objectives = parcel$$4.readString();
    user$$3.points = parcel$$4.readInt();
    user$$3.speedAlert = parcel$$4.readInt();
    // Only the value 1 reads as true, matching the 1 or 0 written.
    user$$3.actionTaker = parcel$$4.readInt() == 1;
    user$$3.firstLogin = parcel$$4.readInt() == 1;
    int size$$0 = parcel$$4.readInt();
    ArrayList<TeamMember> list$$0;
    // A negative count, written as -1, restores null; 0 gives an empty list.
    if (size$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<TeamMember>(size$$0);
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        // Uses the class loader of this wrapper to find TeamMember's CREATOR.
        list$$0.add((TeamMember) parcel$$4.readParcelable(User$$Parcelable.class.getClassLoader()));
      }
    }
    user$$3.teamMembers = list$$0;
    // Stores the finished user under the key read from the parcel, so later references to that key
    // return it.
    identityCollection$$1.put(identity$$1, user$$3);
    return user$$3;
  }

}
