/*
 * Lets a Report cross Android Parcel boundaries by writing every field into a Parcel in one fixed
 * order and reading them back in exactly the same order. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand it to the static write and read methods. Those methods tag
 * every Report with an integer key, so an instance already written in the same pass is sent as its
 * key alone. Lists go out as a size followed by their elements, with -1 in place of the size for a
 * null list. Any field added to Report needs a matching write and read at the same position, or
 * every later field is read from the wrong bytes.
 */
package com.daldalix.lafargesafety.database;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Report$$Parcelable
    implements Parcelable, ParcelWrapper<com.daldalix.lafargesafety.database.Report>
{

    /**
     * The wrapped report; set only by the constructor and handed back unchanged by getParcel.
     */
    private com.daldalix.lafargesafety.database.Report report$$0;

    public Report$$Parcelable(com.daldalix.lafargesafety.database.Report report$$1) {
        report$$0 = report$$1;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call keeps keys local to this one write, matching the fresh
        // collection createFromParcel uses when reading.
        write(report$$0, parcel$$0, flags, new IdentityCollection());
    }

    @SuppressWarnings("unchecked")
    public static void write(com.daldalix.lafargesafety.database.Report report$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for a report not yet written in this pass; a repeat occurrence is
        // written as its existing key only, and read returns the instance it already built for
        // that key.
        int identity$$0 = identityMap$$0 .getKey(report$$1);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            // put assigns the next key, and writing it ahead of the fields lets read tell a new
            // instance from a back-reference by that first int.
            parcel$$0 .writeInt(identityMap$$0 .put(report$$1));
            parcel$$0 .writeString(report$$1 .supervisorName);
            parcel$$0 .writeInt(report$$1 .empId);
            // Booleans travel as 1 or 0; read treats only 1 as true.
            parcel$$0 .writeInt(report$$1 .isRoadObservation ? 1 : 0);
            parcel$$0 .writeString(report$$1 .patternNumber);
            parcel$$0 .writeInt(report$$1 .departmentId);
            parcel$$0 .writeString(report$$1 .body);
            // -1 marks a null list, kept apart from an empty list, which writes size 0 and no
            // elements; read turns a negative size back into null.
            if (report$$1 .mentionedUsersNames == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(report$$1 .mentionedUsersNames.size());
                // Elements are written in iteration order, so the add calls in read rebuild the
                // list in the same order.
                Iterator<java.lang.String> i$$0 = report$$1 .mentionedUsersNames.iterator();
                while (i$$0 .hasNext()) {
                    java.lang.String item$$0 = ((java.lang.String) i$$0 .next());
                    parcel$$0 .writeString(item$$0);
                }
            }
            parcel$$0 .writeString(report$$1 .categoryName);
            if (report$$1 .mentionedUsersJobs == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(report$$1 .mentionedUsersJobs.size());
                Iterator<java.lang.String> i$$1 = report$$1 .mentionedUsersJobs.iterator();
                while (i$$1 .hasNext()) {
                    java.lang.String item$$1 = ((java.lang.String) i$$1 .next());
                    parcel$$0 .writeString(item$$1);
                }
            }
            parcel$$0 .writeString(report$$1 .categoryDescription);
            if (report$$1 .mentionedUsersIds == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(report$$1 .mentionedUsersIds.size());
                Iterator<Integer> i$$2 = report$$1 .mentionedUsersIds.iterator();
                while (i$$2 .hasNext()) {
                    Integer item$$2 = ((Integer) i$$2 .next());
                    // Each Integer element carries its own marker, -1 for null or 1 followed by
                    // the value, so [5, null] is written as 2, 1, 5, -1 with the size first.
                    if (item$$2 == null) {
                        parcel$$0 .writeInt(-1);
                    } else {
                        parcel$$0 .writeInt(1);
                        parcel$$0 .writeInt(((int) item$$2));
                    }
                }
            }
            // reportDate is a long and must be written and read with the long methods to keep
            // every following position aligned.
            parcel$$0 .writeLong(report$$1 .reportDate);
            parcel$$0 .writeInt(report$$1 .locationId);
            if (report$$1 .mentionedUsersImages == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(report$$1 .mentionedUsersImages.size());
                Iterator<java.lang.String> i$$3 = report$$1 .mentionedUsersImages.iterator();
                while (i$$3 .hasNext()) {
                    java.lang.String item$$3 = ((java.lang.String) i$$3 .next());
                    parcel$$0 .writeString(item$$3);
                }
            }
            parcel$$0 .writeString(report$$1 .reportLanguage);
            parcel$$0 .writeString(report$$1 .specificationName);
            parcel$$0 .writeString(report$$1 .departmentName);
            parcel$$0 .writeInt(report$$1 .specificationId);
            parcel$$0 .writeInt(report$$1 .isVpc ? 1 : 0);
            parcel$$0 .writeString(report$$1 .locationName);
            parcel$$0 .writeInt(report$$1 .reportId);
            // mediaUri and mediaPath follow the same size-then-elements layout as the other string
            // lists.
            if (report$$1 .mediaUri == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(report$$1 .mediaUri.size());
                Iterator<java.lang.String> i$$4 = report$$1 .mediaUri.iterator();
                while (i$$4 .hasNext()) {
                    java.lang.String item$$4 = ((java.lang.String) i$$4 .next());
                    parcel$$0 .writeString(item$$4);
                }
            }
            parcel$$0 .writeInt(report$$1 .supervisorId);
            parcel$$0 .writeInt(report$$1 .priority);
            parcel$$0 .writeInt(report$$1 .categoryType);
            parcel$$0 .writeString(report$$1 .categoryImageUrl);
            if (report$$1 .mediaPath == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(report$$1 .mediaPath.size());
                Iterator<java.lang.String> i$$5 = report$$1 .mediaPath.iterator();
                while (i$$5 .hasNext()) {
                    java.lang.String item$$5 = ((java.lang.String) i$$5 .next());
                    parcel$$0 .writeString(item$$5);
                }
            }
            // categoryId is the last value written, so it must stay the last value read.
            parcel$$0 .writeInt(report$$1 .categoryId);
        }
    }

    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return  0;
    }

    /**
     * Returns the report given to the constructor, or the one rebuilt by createFromParcel.
     */
    public com.daldalix.lafargesafety.database.Report getParcel() {
        return report$$0;
    }

    @SuppressWarnings("unchecked")
    public static com.daldalix.lafargesafety.database.Report read(Parcel parcel$$0, IdentityCollection identityMap$$1) {
        // The first int is either a back-reference key or the key of a report whose fields follow
        // right after it.
        int identity$$1 = parcel$$0 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that exists but is still reserved belongs to a report whose fields are being
            // read, so reaching it again means a cycle and reading stops with
            // ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.daldalix.lafargesafety.database.Report) identityMap$$1 .get(identity$$1));
        } else {
            // A slot is reserved and the empty Report stored under it before any field is read, so
            // the instance is registered while it is still being filled.
            int key$$1 = identityMap$$1 .reserve();
            com.daldalix.lafargesafety.database.Report report$$2 = new com.daldalix.lafargesafety.database.Report();
            identityMap$$1 .put(key$$1, report$$2);
            report$$2 .supervisorName = parcel$$0 .readString();
            report$$2 .empId = parcel$$0 .readInt();
            report$$2 .isRoadObservation = parcel$$0 .readInt() == 1;
            report$$2 .patternNumber = parcel$$0 .readString();
            report$$2 .departmentId = parcel$$0 .readInt();
            report$$2 .body = parcel$$0 .readString();
            // A negative count restores a null list; otherwise the list is created with that
            // capacity and exactly that many strings are read, so a count of 3 consumes three
            // strings.
            int int$$0 = parcel$$0 .readInt();
            java.util.ArrayList<java.lang.String> list$$0;
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<java.lang.String>(int$$0);
                for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
                    list$$0 .add(parcel$$0 .readString());
                }
            }
            report$$2 .mentionedUsersNames = list$$0;
            report$$2 .categoryName = parcel$$0 .readString();
            int int$$1 = parcel$$0 .readInt();
            java.util.ArrayList<java.lang.String> list$$1;
            if (int$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<java.lang.String>(int$$1);
                for (int i$$1 = 0; i$$1 < int$$1; i$$1++) {
                    list$$1 .add(parcel$$0 .readString());
                }
            }
            report$$2 .mentionedUsersJobs = list$$1;
            report$$2 .categoryDescription = parcel$$0 .readString();
            int int$$2 = parcel$$0 .readInt();
            java.util.ArrayList<Integer> list$$2;
            if (int$$2 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new java.util.ArrayList<Integer>(int$$2);
                for (int i$$2 = 0; i$$2 < int$$2; i$$2++) {
                    Integer integer$$0;
                    // Mirrors write: a negative marker yields a null element, otherwise the next
                    // int is the value.
                    if (parcel$$0 .readInt() < 0) {
                        integer$$0 = null;
                    } else {
                        integer$$0 = Integer.valueOf(parcel$$0 .readInt());
                    }
                    list$$2 .add(integer$$0);
                }
            }
            report$$2 .mentionedUsersIds = list$$2;
            report$$2 .reportDate = parcel$$0 .readLong();
            report$$2 .locationId = parcel$$0 .readInt();
            int int$$3 = parcel$$0 .readInt();
            java.util.ArrayList<java.lang.String> list$$3;
            if (int$$3 < 0) {
                list$$3 = null;
            } else {
                list$$3 = new java.util.ArrayList<java.lang.String>(int$$3);
                for (int i$$3 = 0; i$$3 < int$$3; i$$3++) {
                    list$$3 .add(parcel$$0 .readString());
                }
            }
            report$$2 .mentionedUsersImages = list$$3;
            report$$2 .reportLanguage = parcel$$0 .readString();
            report$$2 .specificationName = parcel$$0 .readString();
            report$$2 .departmentName = parcel$$0 .readString();
            report$$2 .specificationId = parcel$$0 .readInt();
            report$$2 .isVpc = parcel$$0 .readInt() == 1;
            report$$2 .locationName = parcel$$0 .readString();
            report$$2 .reportId = parcel$$0 .readInt();
            int int$$4 = parcel$$0 .readInt();
            java.util.ArrayList<java.lang.String> list$$4;
            if (int$$4 < 0) {
                list$$4 = null;
            } else {
                list$$4 = new java.util.ArrayList<java.lang.String>(int$$4);
                for (int i$$4 = 0; i$$4 < int$$4; i$$4++) {
                    list$$4 .add(parcel$$0 .readString());
                }
            }
            report$$2 .mediaUri = list$$4;
            report$$2 .supervisorId = parcel$$0 .readInt();
            report$$2 .priority = parcel$$0 .readInt();
            report$$2 .categoryType = parcel$$0 .readInt();
            report$$2 .categoryImageUrl = parcel$$0 .readString();
            int int$$5 = parcel$$0 .readInt();
            java.util.ArrayList<java.lang.String> list$$5;
            if (int$$5 < 0) {
                list$$5 = null;
            } else {
                list$$5 = new java.util.ArrayList<java.lang.String>(int$$5);
                for (int i$$5 = 0; i$$5 < int$$5; i$$5++) {
                    list$$5 .add(parcel$$0 .readString());
                }
            }
            report$$2 .mediaPath = list$$5;
            report$$2 .categoryId = parcel$$0 .readInt();
            // Storing the finished report under the key read from the stream lets later
            // back-references with that key return this same instance.
            identityMap$$1 .put(identity$$1, report$$2);
            return report$$2;
        }
    }

    /**
     * Android calls this to rebuild the wrapper; each createFromParcel starts its own
     * IdentityCollection, matching the fresh one used by writeToParcel.
     */
    public final static Parcelable.Creator<Report$$Parcelable> CREATOR = new Creator<Report$$Parcelable>() {


        public Report$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Report$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Report$$Parcelable[] newArray(int size) {
            // The array is only allocated; its slots stay null.
            return new Report$$Parcelable[size] ;
        }

    }
    ;

}
