/*
 * Writes and reads ReportCategory to and from an Android Parcel, wrapping one instance for the
 * Parcelable API. An IdentityCollection shared across one write or read pass records each instance
 * already handled. A repeated reference is therefore stored as just its identity key and restored
 * as the same object. The field order in write and read must match exactly, because a Parcel holds
 * values by position with no names.
 */
package com.daldalix.lafargesafety.repositories.home;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportCategory$$Parcelable implements Parcelable, ParcelWrapper<ReportCategory> {

    private ReportCategory reportCategory$$0;

    public static final Parcelable.Creator<ReportCategory$$Parcelable> CREATOR = new Parcelable.Creator<ReportCategory$$Parcelable>() {
        @Override
        public ReportCategory$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh identity map, so shared references are
            // restored only within one read pass.
            return new ReportCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportCategory$$Parcelable[] newArray(int size) {
            return new ReportCategory$$Parcelable[size];
        }
    };

    public ReportCategory$$Parcelable(ReportCategory reportCategory$$0) {
        this.reportCategory$$0 = reportCategory$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportCategory reportCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(reportCategory);
        if (identity != -1) {
            // already written: store only its identity key
            parcel.writeInt(identity);
        } else {
            // put assigns and returns a new key, which is written first so read can tell a new
            // object from a back-reference; booleans are stored as the ints 1 or 0.
            parcel.writeInt(identityMap.put(reportCategory));
            parcel.writeInt(reportCategory.isRoadObservation ? 1 : 0);
            parcel.writeString(reportCategory.patternNumber);
            parcel.writeInt(reportCategory.isVpc ? 1 : 0);
            parcel.writeString(reportCategory.hint);
            parcel.writeString(reportCategory.name);
            parcel.writeString(reportCategory.icon);
            parcel.writeInt(reportCategory.type);
            parcel.writeInt(reportCategory.reportCategoryId);
        }
    }

    @Override
    public ReportCategory getParcel() {
        return reportCategory$$0;
    }

    public static ReportCategory read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportCategory) identityMap.get(identity);
        }
        // The new object is registered under a reserved key before its fields are read, then
        // stored under the identity read from the parcel, so later back-references to that
        // identity return this instance.
        int reservation = identityMap.reserve();
        ReportCategory reportCategory = new ReportCategory();
        identityMap.put(reservation, reportCategory);
        // Any int other than 1 reads back as false.
        reportCategory.isRoadObservation = parcel.readInt() == 1;
        reportCategory.patternNumber = parcel.readString();
        reportCategory.isVpc = parcel.readInt() == 1;
        reportCategory.hint = parcel.readString();
        reportCategory.name = parcel.readString();
        reportCategory.icon = parcel.readString();
        reportCategory.type = parcel.readInt();
        reportCategory.reportCategoryId = parcel.readInt();
        identityMap.put(identity, reportCategory);
        return reportCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
