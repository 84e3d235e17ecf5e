/*
 * Moves a ReportProgress into and out of an Android Parcel as five primitive values behind an
 * integer identity key. writeToParcel and CREATOR start a fresh IdentityCollection.
 * UserDashboardObject$$Parcelable calls the static write and read directly with its own
 * collection, so a ReportProgress shared within one object graph is written once and restored as
 * one instance.
 */
package com.daldalix.lafargesafety.repositories.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportProgress$$Parcelable
    implements Parcelable, ParcelWrapper<ReportProgress>
{

    private ReportProgress reportProgress$$0;

    public ReportProgress$$Parcelable(ReportProgress reportProgress$$2)
    {
        reportProgress$$0 = reportProgress$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(reportProgress$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportProgress reportProgress, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // -1 means this instance is new to the collection; any other key was assigned earlier and
        // is written alone.
        int key = identityCollection.getKey(reportProgress);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(reportProgress));
            // Order is double, int, int, int, double; a Parcel keeps no field names, so read must
            // match it exactly or every later value shifts, including those of the enclosing
            // object.
            parcel.writeDouble(reportProgress.donePoints);
            parcel.writeInt(reportProgress.totalPoints);
            parcel.writeInt(reportProgress.remainingDays);
            parcel.writeInt(reportProgress.objectivesCount);
            parcel.writeDouble(reportProgress.ciPoints);
        }
    }

    public ReportProgress getParcel()
    {
        return reportProgress$$0;
    }

    public static final android.os.Parcelable.Creator<ReportProgress$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ReportProgress$$Parcelable>() {


        public ReportProgress$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReportProgress$$Parcelable(read(parcel, (new IdentityCollection())));
        }

        public ReportProgress$$Parcelable[] newArray(int size)
        {
            return new ReportProgress$$Parcelable[size];
        }

    }
;

    public static ReportProgress read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity)) {
            // A reserved key is an instance still being built, so returning it would hand out a
            // half-read object.
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ReportProgress)identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        ReportProgress reportProgress = new ReportProgress();
        identityCollection.put(reservation, reportProgress);
        reportProgress.donePoints = parcel.readDouble();
        reportProgress.totalPoints = parcel.readInt();
        reportProgress.remainingDays = parcel.readInt();
        reportProgress.objectivesCount = parcel.readInt();
        reportProgress.ciPoints = parcel.readDouble();
        // Mapping the parcel's key to this instance lets later references to the same key return
        // it.
        identityCollection.put(identity, reportProgress);
        return reportProgress;
    }

}
