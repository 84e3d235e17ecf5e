/*
 * Moves a DashboardData into and out of an Android Parcel. writeToParcel and CREATOR each start
 * with a fresh IdentityCollection and pass it to the static write and read, which enclosing types
 * can also call with a shared collection. Each instance goes out as an integer identity key. Only
 * the first time that instance is seen, the key is followed by its monthly and then its yearly
 * UserDashboardObject, and read must consume the same sequence.
 */
package com.daldalix.lafargesafety.repositories.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DashboardData$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardData>
{

    /**
     * The wrapped instance, written by writeToParcel and handed back unchanged by getParcel.
     */
    private DashboardData dashboardData$$0;

    public DashboardData$$Parcelable(DashboardData dashboardData$$2)
    {
        dashboardData$$0 = dashboardData$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(dashboardData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DashboardData dashboardData, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // A key other than -1 means this instance was already written into this collection, so
        // only its key is emitted and read returns the same object.
        int key = identityCollection.getKey(dashboardData);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(dashboardData));
             {
                // Nested objects share the collection, so a UserDashboardObject referenced from
                // both fields is written once.
                UserDashboardObject$$Parcelable.write(dashboardData.userDashboardMonthlyScale, parcel, flags, identityCollection);
            }
             {
                UserDashboardObject$$Parcelable.write(dashboardData.userDashboardYearlyScale, parcel, flags, identityCollection);
            }
        }
    }

    public DashboardData getParcel()
    {
        return dashboardData$$0;
    }

    public static final android.os.Parcelable.Creator<DashboardData$$Parcelable> CREATOR = new android.os.Parcelable.Creator<DashboardData$$Parcelable>() {


        public DashboardData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new DashboardData$$Parcelable(read(parcel, (new IdentityCollection())));
        }

        public DashboardData$$Parcelable[] newArray(int size)
        {
            return new DashboardData$$Parcelable[size];
        }

    }
;

    public static DashboardData read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // A key already present means a back reference; if it is still only reserved, the object
        // is mid-construction and the loop cannot be resolved.
        if(identityCollection.containsKey(identity)) {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (DashboardData)identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        DashboardData dashboardData = new DashboardData();
        identityCollection.put(reservation, dashboardData);
        dashboardData.userDashboardMonthlyScale = UserDashboardObject$$Parcelable.read(parcel, identityCollection);
        dashboardData.userDashboardYearlyScale = UserDashboardObject$$Parcelable.read(parcel, identityCollection);
        // Registering under the key read from the parcel lets later occurrences of that key return
        // this same instance.
        identityCollection.put(identity, dashboardData);
        return dashboardData;
    }

}
