/*
 * Moves a UserDashboardObject into and out of an Android Parcel. After an integer identity key,
 * write emits five values in a fixed order: the done-details list, the business-unit ranking list,
 * the ranking list, the ReportProgress and the Performance list. read consumes them in that same
 * order. Lists go out as a count, with -1 for null, followed by their elements.
 * DoneReportsProgressDetails, ReportProgress and Performance go through their own static write and
 * read with the shared IdentityCollection, while Ranking elements go through the platform's
 * writeParcelable and readParcelable.
 */
package com.daldalix.lafargesafety.repositories.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserDashboardObject$$Parcelable
    implements Parcelable, ParcelWrapper<UserDashboardObject>
{

    private UserDashboardObject userDashboardObject$$0;

    public UserDashboardObject$$Parcelable(UserDashboardObject userDashboardObject$$2) {
        userDashboardObject$$0 = userDashboardObject$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(userDashboardObject$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(UserDashboardObject userDashboardObject, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this object was already written in this pass, so only that key
        // is written and none of the lists are repeated.
        int key = identityCollection.getKey(userDashboardObject);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(userDashboardObject));
            // The -1 count marks null so read restores null rather than an empty list; an empty
            // list writes 0 and comes back empty.
            if(userDashboardObject.doneReportsProgressDetails == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(userDashboardObject.doneReportsProgressDetails.size());
                // Elements pass the shared collection, so a details object appearing twice is
                // written in full once and the second time as its key only.
                for(DoneReportsProgressDetails details :userDashboardObject.doneReportsProgressDetails)
                    DoneReportsProgressDetails$$Parcelable.write(details, parcel, flags, identityCollection);
            }
            if(userDashboardObject.businessUnitRanking == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(userDashboardObject.businessUnitRanking.size());

                for(Ranking ranking :userDashboardObject.businessUnitRanking) {

                        // writeParcelable writes the element's class name before its data and
                        // never sees the identity collection, so the same Ranking listed twice is
                        // written twice and read back as two separate objects.
                        parcel.writeParcelable(ranking, flags);


                }
            }
            if(userDashboardObject.ranking == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(userDashboardObject.ranking.size());

                for(Ranking ranking :userDashboardObject.ranking) {

                        parcel.writeParcelable(ranking, flags);

                }
            }
            // Written between the ranking list and the Performance list, matching where read
            // expects it.
            ReportProgress$$Parcelable.write(userDashboardObject.reportProgress, parcel, flags, identityCollection);
            if(userDashboardObject.performanceTypes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(userDashboardObject.performanceTypes.size());
                for(Performance performance :userDashboardObject.performanceTypes)
                    Performance$$Parcelable.write(performance, parcel, flags, identityCollection);
            }
        }
    }

    public UserDashboardObject getParcel()
    {
        return userDashboardObject$$0;
    }

    public static final android.os.Parcelable.Creator<UserDashboardObject$$Parcelable> CREATOR = new android.os.Parcelable.Creator<UserDashboardObject$$Parcelable>() {


        public UserDashboardObject$$Parcelable createFromParcel(Parcel parcel)
        {
            return new UserDashboardObject$$Parcelable(read(parcel, (new IdentityCollection())));
        }

        public UserDashboardObject$$Parcelable[] newArray(int size)
        {
            return new UserDashboardObject$$Parcelable[size];
        }

    }
;

    public static UserDashboardObject read(Parcel parcel, IdentityCollection identityCollection){
        int identity = parcel.readInt();
        // A known key returns the object already built; a still-reserved key means the object
        // refers back to itself before it is complete, which cannot be resolved.
        if(identityCollection.containsKey(identity)) {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (UserDashboardObject)identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        UserDashboardObject userDashboardObject = new UserDashboardObject();
        identityCollection.put(reservation, userDashboardObject);
        ArrayList<DoneReportsProgressDetails> detailsList;
        int detailsCount = parcel.readInt();
        // Any negative count restores null. For example, a stored 2 followed by two details
        // entries gives a list of size 2, and a stored 0 gives an empty list.
        if(detailsCount < 0) {
            detailsList = null;
        } else {
            detailsList = new ArrayList<>(detailsCount);
            for(int j = 0; j < detailsCount; j++)
                detailsList.add(DoneReportsProgressDetails$$Parcelable.read(parcel, identityCollection));
        }
        userDashboardObject.doneReportsProgressDetails = detailsList;
        ArrayList<Ranking> bussinessRanking;
        int businessRankingCount = parcel.readInt();
        if(businessRankingCount < 0) {
            bussinessRanking = null;
        } else {
            bussinessRanking = new ArrayList<>(businessRankingCount);
            for(int k = 0; k < businessRankingCount; k++)

                    bussinessRanking.add((Ranking)parcel.readParcelable(com.daldalix.lafargesafety.repositories.dashboard.model.UserDashboardObject$$Parcelable.class.getClassLoader()));

        }
        userDashboardObject.businessUnitRanking = bussinessRanking;
        ArrayList<Ranking> alsoRanking;
        int rankingCount = parcel.readInt();
        if(rankingCount < 0) {
            alsoRanking = null;
        } else {
            alsoRanking = new ArrayList<>(rankingCount);
            for(int l = 0; l < rankingCount; l++)

                    alsoRanking.add((Ranking)parcel.readParcelable(com.daldalix.lafargesafety.repositories.dashboard.model.UserDashboardObject$$Parcelable.class.getClassLoader()));

        }
        userDashboardObject.ranking = alsoRanking;

        // Read at the same point write placed it, after both ranking lists and before the
        // Performance count.
        userDashboardObject.reportProgress = ReportProgress$$Parcelable.read(parcel, identityCollection);

        ArrayList<Performance> performanceList;
                int performanceCount = parcel.readInt();
                if(performanceCount < 0) {
                    performanceList = null;
                } else {
                    performanceList = new ArrayList<>(performanceCount);
                    for(int j2 = 0; j2 < performanceCount; j2++)
                        performanceList.add(Performance$$Parcelable.read(parcel, identityCollection));
                }
                userDashboardObject.performanceTypes = performanceList;


        // Registers the result under the key read from the parcel, so later occurrences of that
        // key in the same read return this object.
        identityCollection.put(identity, userDashboardObject);
        return userDashboardObject;
    }

}
