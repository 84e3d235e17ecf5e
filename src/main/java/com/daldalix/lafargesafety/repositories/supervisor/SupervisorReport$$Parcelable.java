/*
 * Lets a SupervisorReport travel in an Android Parcel through the Parceler library. Its five list
 * fields are read and written by name with InjectionUtil reflection, and the report's own
 * writeToParcel is not used. write emits an identity id, then for each field a length (-1 for
 * null) followed by the elements through writeParcelable. read consumes them in the same fixed
 * order: waitingReports, pending, plannedWaitingApproval, planned, done. An IdentityCollection
 * shared across one write or read pass lets an instance met again be written as just its id and
 * restored as the same object. CREATOR rebuilds the wrapper from a parcel, and getParcel hands
 * back the wrapped report.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import android.os.Parcelable;

import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class SupervisorReport$$Parcelable implements Parcelable, ParcelWrapper<com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport> {

/**
 * The wrapped report, set by the constructor and returned by getParcel.
 */
private com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport supervisorReport$$0;

public SupervisorReport$$Parcelable(com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport supervisorReport$$2) {
    supervisorReport$$0 = supervisorReport$$2;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Every top-level write starts a fresh identity map, so instance sharing is tracked only
    // within this one parcel.
    write(supervisorReport$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport supervisorReport$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written in this pass.
    int identity$$0 = identityMap$$0.getKey(supervisorReport$$1);
    if (identity$$0 != -1) {
        // An object already written is emitted as its id alone, and read maps that id back to the
        // same instance. This keeps shared or circular references from being copied or looping.
        parcel$$1.writeInt(identity$$0);
    } else  {
        // put assigns and records the id before any field is written, so a nested reference back
        // to this report is written as that id.
        parcel$$1.writeInt(identityMap$$0.put(supervisorReport$$1));

        // Each field is fetched reflectively by its name string. Renaming a field in
        // SupervisorReport without changing these strings breaks parceling at runtime, not at
        // compile time.
        Object o$$4 = InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "waitingReports");
        if (o$$4 == null) {
            // -1 encodes a null list, distinct from 0 for an empty one. For example, null writes
            // [-1], an empty list writes [0], and two items write [2, item1, item2].
            parcel$$1.writeInt(-1);
        }  else {
            // The size is fetched again through reflection. The inner null test repeats the check
            // already made on o$$4.
            parcel$$1.writeInt((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "waitingReports") == null ? -1 : ((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "waitingReports")).size());
            Iterator it$$1 = ((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "waitingReports")).iterator();
            while (it$$1.hasNext()) {
                com.daldalix.lafargesafety.repositories.supervisor.WaitingReport waitingReport$$0 = (com.daldalix.lafargesafety.repositories.supervisor.WaitingReport) it$$1.next();
                // writeParcelable also records each element's class, which is how readParcelable
                // later finds the right CREATOR.
                parcel$$1.writeParcelable((Parcelable) waitingReport$$0, flags);
            }
        }

        Object o$$5 = InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "pending");
        if (o$$5 == null) {
            parcel$$1.writeInt(-1);
        }  else {
            parcel$$1.writeInt((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "pending") == null ? -1 : ((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "pending")).size());
            Iterator it$$2 = ((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "pending")).iterator();
            while (it$$2.hasNext()) {
                com.daldalix.lafargesafety.repositories.supervisor.PendingReport pendingReport$$0 = (com.daldalix.lafargesafety.repositories.supervisor.PendingReport) it$$2.next();
                parcel$$1.writeParcelable((Parcelable) pendingReport$$0, flags);
            }
        }

        // plannedWaitingApproval is written third, before planned. Both hold PlannedItem, so
        // swapping the order here or in read would raise no error but would silently exchange the
        // two lists.
        Object o$$6 = InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "plannedWaitingApproval");
        if (o$$6 == null) {
            parcel$$1.writeInt(-1);
        }  else {
            parcel$$1.writeInt((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "plannedWaitingApproval") == null ? -1 : ((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "plannedWaitingApproval")).size());
            Iterator it$$3 = ((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "plannedWaitingApproval")).iterator();
            while (it$$3.hasNext()) {
                com.daldalix.lafargesafety.repositories.supervisor.PlannedItem plannedItem$$0 = (com.daldalix.lafargesafety.repositories.supervisor.PlannedItem) it$$3.next();
                parcel$$1.writeParcelable((Parcelable) plannedItem$$0, flags);
            }
        }

        Object o$$7 = InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "planned");
        if (o$$7 == null) {
            parcel$$1.writeInt(-1);
        }  else {
            parcel$$1.writeInt((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "planned") == null ? -1 : ((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "planned")).size());
            Iterator it$$4 = ((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "planned")).iterator();
            while (it$$4.hasNext()) {
                com.daldalix.lafargesafety.repositories.supervisor.PlannedItem plannedItem$$1 = (com.daldalix.lafargesafety.repositories.supervisor.PlannedItem) it$$4.next();
                parcel$$1.writeParcelable((Parcelable) plannedItem$$1, flags);
            }
        }

        // done is written last and must stay last to match read.
        Object o$$8 = InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "done");
        if (o$$8 == null) {
            parcel$$1.writeInt(-1);
        }  else {
            parcel$$1.writeInt((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "done") == null ? -1 : ((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "done")).size());
            Iterator it$$5 = ((java.util.ArrayList)InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$1, "done")).iterator();
            while (it$$5.hasNext()) {
                com.daldalix.lafargesafety.repositories.supervisor.DoneReport doneReport$$0 = (com.daldalix.lafargesafety.repositories.supervisor.DoneReport) it$$5.next();
                parcel$$1.writeParcelable((Parcelable) doneReport$$0, flags);
            }
        }

    }
}

@Override
public com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport getParcel() {
    return supervisorReport$$0;
}

/**
 * Reads exactly what write emitted, in the same order, using identityMap$$1 to rebuild shared
 * instances.
 */
public static com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
    // The first int is the identity id that write assigned or reused.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
        // An id that is reserved but still has no object means an instance is needed before it has
        // been fully built. Parceler rejects that case instead of returning a partial object.
        if (identityMap$$1.isReserved(identity$$1)) {
            throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // A repeated id returns the instance already built, keeping shared references shared.
        return (com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport) identityMap$$1.get(identity$$1);
    }
    // A slot is reserved and the empty report is stored in it at once, so elements read afterwards
    // that refer back to it can find it.
    int key$$0 = identityMap$$1.reserve();
    // Relies on SupervisorReport's public no-argument constructor.
    com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport supervisorReport$$3 = new com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport();
    identityMap$$1.put(key$$0, supervisorReport$$3);
    // A negative length means the field was null when written, so it is restored as null rather
    // than as an empty list.
    int int$$6 = parcel$$2.readInt();
    java.util.ArrayList arrayList$$5;
    if (int$$6 < 0) {
        arrayList$$5 = null;
    }  else {
        // The list's capacity is set to the element count read from the parcel.
        arrayList$$5 = new java.util.ArrayList(int$$6);
        int count$$6 = 0;
        while (count$$6 < int$$6) {
            // This class's class loader resolves the element classes whose names writeParcelable
            // recorded.
            arrayList$$5.add((com.daldalix.lafargesafety.repositories.supervisor.WaitingReport) parcel$$2.readParcelable(com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport$$Parcelable.class.getClassLoader()));
            count$$6++;
        }
    }
    // The private field is set by name through reflection, in the same order write used.
    InjectionUtil.setField(com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$3, "waitingReports", arrayList$$5);
    int int$$7 = parcel$$2.readInt();
    java.util.ArrayList arrayList$$6;
    if (int$$7 < 0) {
        arrayList$$6 = null;
    }  else {
        arrayList$$6 = new java.util.ArrayList(int$$7);
        int count$$7 = 0;
        while (count$$7 < int$$7) {
            arrayList$$6.add((com.daldalix.lafargesafety.repositories.supervisor.PendingReport) parcel$$2.readParcelable(com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport$$Parcelable.class.getClassLoader()));
            count$$7++;
        }
    }
    InjectionUtil.setField(com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$3, "pending", arrayList$$6);
    int int$$8 = parcel$$2.readInt();
    java.util.ArrayList arrayList$$7;
    if (int$$8 < 0) {
        arrayList$$7 = null;
    }  else {
        arrayList$$7 = new java.util.ArrayList(int$$8);
        int count$$8 = 0;
        while (count$$8 < int$$8) {
            arrayList$$7.add((com.daldalix.lafargesafety.repositories.supervisor.PlannedItem) parcel$$2.readParcelable(com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport$$Parcelable.class.getClassLoader()));
            count$$8++;
        }
    }
    InjectionUtil.setField(com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$3, "plannedWaitingApproval", arrayList$$7);
    int int$$9 = parcel$$2.readInt();
    java.util.ArrayList arrayList$$8;
    if (int$$9 < 0) {
        arrayList$$8 = null;
    }  else {
        arrayList$$8 = new java.util.ArrayList(int$$9);
        int count$$9 = 0;
        while (count$$9 < int$$9) {
            arrayList$$8.add((com.daldalix.lafargesafety.repositories.supervisor.PlannedItem) parcel$$2.readParcelable(com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport$$Parcelable.class.getClassLoader()));
            count$$9++;
        }
    }
    InjectionUtil.setField(com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$3, "planned", arrayList$$8);
    int int$$10 = parcel$$2.readInt();
    java.util.ArrayList arrayList$$9;
    if (int$$10 < 0) {
        arrayList$$9 = null;
    }  else {
        arrayList$$9 = new java.util.ArrayList(int$$10);
        int count$$10 = 0;
        while (count$$10 < int$$10) {
            arrayList$$9.add((com.daldalix.lafargesafety.repositories.supervisor.DoneReport) parcel$$2.readParcelable(com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport$$Parcelable.class.getClassLoader()));
            count$$10++;
        }
    }
    InjectionUtil.setField(com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport.class, supervisorReport$$3, "done", arrayList$$9);
    // The report is also stored under the id read from the parcel, so later occurrences of that id
    // return this instance.
    identityMap$$1.put(identity$$1, supervisorReport$$3);
    return supervisorReport$$3;
}

@Override
public int describeContents() {
    // 0 declares that no file descriptors are written.
    return 0;
}

/**
 * Android looks up this static CREATOR to rebuild the wrapper. Each unparcel begins with an empty
 * identity map, matching writeToParcel.
 */
public static final Parcelable.Creator<SupervisorReport$$Parcelable> CREATOR = new Parcelable.Creator<SupervisorReport$$Parcelable>() {
    @Override
    public SupervisorReport$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
        return new SupervisorReport$$Parcelable(SupervisorReport$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public SupervisorReport$$Parcelable[] newArray(int size) {
        return new SupervisorReport$$Parcelable[size];
    }
};
}
