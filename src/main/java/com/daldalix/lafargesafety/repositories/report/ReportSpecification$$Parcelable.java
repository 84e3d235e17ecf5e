/*
 * Wraps a ReportSpecification so it can be written to and rebuilt from an Android Parcel with
 * Parceler's identity tracking. CREATOR rebuilds through the static read and writeToParcel goes
 * through the static write. Both take an IdentityCollection, so a specification met twice in one
 * parcel is written once and comes back as the same instance.
 */
package com.daldalix.lafargesafety.repositories.report;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportSpecification$$Parcelable implements Parcelable, ParcelWrapper<ReportSpecification> {

	private ReportSpecification reportSpecification;

	public static final Parcelable.Creator<ReportSpecification$$Parcelable> CREATOR = new Parcelable.Creator<ReportSpecification$$Parcelable>() {
		@Override
		public ReportSpecification$$Parcelable createFromParcel(Parcel parcel) {
			return new ReportSpecification$$Parcelable(ReportSpecification$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public ReportSpecification$$Parcelable[] newArray(int size) {
			return new ReportSpecification$$Parcelable[size];
		}
	};

	public ReportSpecification$$Parcelable(ReportSpecification specification) {
		reportSpecification = specification;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(reportSpecification, parcel, flags, new IdentityCollection());
	}

	/**
	 * The first time a specification is seen it gets a new key, written before its name and then
	 * its id; a repeat writes only the existing key. Example: writing one instance twice emits
	 * key, name, id, then just the key.
	 */
	public static void write(ReportSpecification specification, Parcel parcel, int flags, IdentityCollection identityCollection) {
		int identity = identityCollection.getKey(specification);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityCollection.put(specification));
			parcel.writeString(specification.mName);
			parcel.writeInt(specification.mSpecificationId);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ReportSpecification getParcel() {
		return reportSpecification;
	}

	public static ReportSpecification read(Parcel parcel, IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			if (identityCollection.isReserved(identity)) {
				// A reserved key means that instance is still being built, so meeting it again
				// would be a loop.
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ReportSpecification) identityCollection.get(identity);
		}
		// The key is reserved before the fields are read, and the finished object is then stored
		// under the identity read from the parcel. Fields must be read in the same name-then-id
		// order that write used.
		int key = identityCollection.reserve();
		ReportSpecification specification = new ReportSpecification();
		identityCollection.put(key, specification);
		specification.mName = parcel.readString();
		specification.mSpecificationId = parcel.readInt();
		identityCollection.put(identity, specification);
		return specification;
	}
}
