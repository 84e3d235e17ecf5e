/*
 * Holds a supervisor's reports split into five typed lists, filled from JSON by Gson through the
 * @SerializedName keys. It can be parcelled two ways: through Parceler's wrapper (because of
 * @Parcel), or through its own Parcelable code using writeTypedList and createTypedArrayList. The
 * two ways differ in field order and format, so a parcel must be read back by the same mechanism
 * that wrote it.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class SupervisorReport implements Parcelable {

    @SerializedName("done")
    private ArrayList<DoneReport> done;


    @SerializedName("pending")
    private ArrayList<PendingReport> pending;


    @SerializedName("planned")
    private ArrayList<PlannedItem> planned;

    /**
     * This JSON key contains spaces, and Gson maps it only if the server's key matches exactly.
     */
    @SerializedName("waiting for approval")
    private ArrayList<WaitingReport> waitingReports;

    /**
     * This key also contains spaces. The list holds PlannedItem, the same element type as planned.
     */
    @SerializedName("planned waiting approval")
    private ArrayList<PlannedItem> plannedWaitingApproval;


    /**
     * Needed by Parceler's read, which instantiates the report before filling its fields.
     */
    public SupervisorReport() {
    }

    /**
     * Lists must be read in exactly the order writeToParcel writes them: done, pending, planned,
     * waitingReports, plannedWaitingApproval.
     */
    protected SupervisorReport(android.os.Parcel in) {
        done = in.createTypedArrayList(DoneReport.CREATOR);
        pending = in.createTypedArrayList(PendingReport.CREATOR);
        planned = in.createTypedArrayList(PlannedItem.CREATOR);
        waitingReports = in.createTypedArrayList(WaitingReport.CREATOR);
        // planned and plannedWaitingApproval share PlannedItem.CREATOR, so a misordered read would
        // not fail but would swap the two lists.
        plannedWaitingApproval = in.createTypedArrayList(PlannedItem.CREATOR);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeTypedList writes -1 for a null list, so createTypedArrayList restores null rather
        // than an empty list.
        dest.writeTypedList(done);
        dest.writeTypedList(pending);
        dest.writeTypedList(planned);
        dest.writeTypedList(waitingReports);
        dest.writeTypedList(plannedWaitingApproval);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SupervisorReport> CREATOR = new Creator<SupervisorReport>() {
        @Override
        public SupervisorReport createFromParcel(android.os.Parcel in) {
            return new SupervisorReport(in);
        }

        @Override
        public SupervisorReport[] newArray(int size) {
            return new SupervisorReport[size];
        }
    };


    public void setDone(ArrayList<DoneReport> done) {
        this.done = done;
    }

    public ArrayList<DoneReport> getDone() {
        return done;
    }

    public void setPending(ArrayList<PendingReport> pending) {
        this.pending = pending;
    }

    public ArrayList<PendingReport> getPending() {
        return pending;
    }

    public void setPlanned(ArrayList<PlannedItem> planned) {
        this.planned = planned;
    }

    public ArrayList<PlannedItem> getPlanned() {
        return planned;
    }

    public ArrayList<WaitingReport> getWaitingReports() {
        return waitingReports;
    }

    public void setWaitingReports(ArrayList<WaitingReport> waitingReports) {
        this.waitingReports = waitingReports;
    }

    public ArrayList<PlannedItem> getPlannedWaitingApproval() {
        return plannedWaitingApproval;
    }

    public void setPlannedWaitingApproval(ArrayList<PlannedItem> plannedWaitingApproval) {
        this.plannedWaitingApproval = plannedWaitingApproval;
    }

}
