/*
 * Wraps a WaitingReport so it can pass through an Android Parcel, reading and writing its private
 * fields by reflection through InjectionUtil. write puts an identity key first. For a report not
 * yet seen in the current pass, it then writes the fields in a fixed order, and read takes them
 * back in that same order to rebuild the object. An IdentityCollection shared across one write or
 * read pass turns repeated references to the same report into a key alone. Its reservation step
 * lets read detect an instance loop. CREATOR and writeToParcel each start a new collection.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WaitingReport$$Parcelable implements Parcelable, ParcelWrapper<WaitingReport> {

    private WaitingReport waitingReport;
    /**
     * The platform uses this to rebuild wrappers. Each top-level unparcel starts with an empty
     * IdentityCollection, so keys only mean something within one parcel pass.
     */
    public static final Parcelable.Creator<WaitingReport$$Parcelable> CREATOR = new Parcelable.Creator<WaitingReport$$Parcelable>() {
        public WaitingReport$$Parcelable createFromParcel(Parcel parcel) {
            return new WaitingReport$$Parcelable(WaitingReport$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public WaitingReport$$Parcelable[] newArray(int size) {
            return new WaitingReport$$Parcelable[size];
        }

    };

    public WaitingReport$$Parcelable(WaitingReport waitingReport) {
        this.waitingReport = waitingReport;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Starts a new identity pass. Nested writes must share one collection for a repeated
        // report to be written as a key.
        WaitingReport$$Parcelable.write(waitingReport, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the key first and the fields only for a new instance, so read can tell the two cases
     * apart by whether it already holds the key.
     */
    public static void write(WaitingReport waitingReport, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // An instance already written is referenced by its key only
        int key = identityCollection.getKey(waitingReport);
        if (key != -1) {
            parcel.writeInt(key);
        }
        else {
            // put records the instance and returns its new key, and read later binds the rebuilt
            // report to that key.
            parcel.writeInt(identityCollection.put(waitingReport));
            // From here the field order must match read exactly: date, reportId, createdBy, name,
            // media, mediaProof, body, priority, status.
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, WaitingReport.class, waitingReport, "date").intValue());
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, WaitingReport.class, waitingReport, "reportId").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, WaitingReport.class, waitingReport, "createdBy"));
            parcel.writeString(InjectionUtil.getField(String.class, WaitingReport.class, waitingReport, "name"));
            // A size of -1 marks a null list
            if (InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Media> >(), WaitingReport.class, waitingReport, "media") == null) {
                parcel.writeInt(0 -1);
            }
            else {
                // A non-null list writes its size and then each element. An empty list writes 0,
                // which read turns back into an empty list rather than null.
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Media> >(), WaitingReport.class, waitingReport, "media").size());
                for (Media media : InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Media> >(), WaitingReport.class, waitingReport, "media")) {
                    // writeParcelable also stores the element's class name, so read needs a class
                    // loader that can find Media.
                    parcel.writeParcelable(media, flags);
                }
            }
            // mediaProof uses the same size-then-elements layout as media, including -1 for null.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Media> >(), WaitingReport.class, waitingReport, "mediaProof") == null) {
                parcel.writeInt(0 -1);
            }
            else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Media> >(), WaitingReport.class, waitingReport, "mediaProof").size());
                for (Media media : InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Media> >(), WaitingReport.class, waitingReport, "mediaProof")) {
                    parcel.writeParcelable(media, flags);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, WaitingReport.class, waitingReport, "body"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, WaitingReport.class, waitingReport, "priority").intValue());
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, WaitingReport.class, waitingReport, "status").intValue());
        }
    }

    public WaitingReport getParcel() {
        return waitingReport;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reads a key. A known key returns the report already built in this pass, and otherwise a new
     * report is filled from the fields that follow.
     */
    public static WaitingReport read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key still marked reserved points to a report whose fields are not finished yet, so
            // the method throws rather than return it half built.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((WaitingReport) identityCollection.get(identity));
        }
        // The empty report is stored under a reserved slot before any field is read. The key read
        // at the start is bound to it only once every field is set.
        int reservation = identityCollection.reserve();
        WaitingReport waitingReport = new WaitingReport();
        identityCollection.put(reservation, waitingReport);
        InjectionUtil.setField(WaitingReport.class, waitingReport, "date", parcel.readInt());
        InjectionUtil.setField(WaitingReport.class, waitingReport, "reportId", parcel.readInt());
        InjectionUtil.setField(WaitingReport.class, waitingReport, "createdBy", parcel.readString());
        InjectionUtil.setField(WaitingReport.class, waitingReport, "name", parcel.readString());
        int mediaSize = parcel.readInt();
        ArrayList<Media> mediaList;
        // A negative size, written as -1 for a null list, restores null. A size of 0 gives an
        // empty list.
        if (mediaSize < 0) {
            mediaList = null;
        }
        else {
            mediaList = new ArrayList<Media>(mediaSize);
            for (int i = 0; (i < mediaSize); i ++) {
                // This class's loader resolves the Media class name that writeParcelable stored.
                mediaList .add(((Media) parcel.readParcelable(WaitingReport$$Parcelable.class.getClassLoader())));
            }
        }
        InjectionUtil.setField(WaitingReport.class, waitingReport, "media", mediaList);
        int mediaProofSize = parcel.readInt();
        ArrayList<Media> mediaProofList;
        if (mediaProofSize < 0) {
            mediaProofList = null;
        }
        else {
            mediaProofList = new ArrayList<Media>(mediaProofSize);
            for (int i = 0; (i < mediaProofSize); i ++) {
                mediaProofList .add(((Media) parcel.readParcelable(WaitingReport$$Parcelable.class.getClassLoader())));
            }
        }
        InjectionUtil.setField(WaitingReport.class, waitingReport, "mediaProof", mediaProofList);
        InjectionUtil.setField(WaitingReport.class, waitingReport, "body", parcel.readString());
        InjectionUtil.setField(WaitingReport.class, waitingReport, "priority", parcel.readInt());
        InjectionUtil.setField(WaitingReport.class, waitingReport, "status", parcel.readInt());
        // Later references to this key in the same pass get this finished report.
        identityCollection.put(identity, waitingReport);
        return waitingReport;
    }

}
