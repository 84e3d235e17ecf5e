/*
 * Holds one report as Gson parses it from JSON, with SerializedName mapping keys such as report_id
 * and proof_media onto the fields. It can also go through an Android Parcel directly by way of
 * CREATOR, the protected Parcel constructor and writeToParcel, which must use the same field
 * order. The @Parcel annotation also lets the Parceler wrapper handle it. That wrapper uses a
 * different field order, so a parcel written by one path must be read by the same path.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel(analyze = {WaitingReport.class})
public class WaitingReport implements Serializable, Parcelable {

    // Rebuilds a report written by writeToParcel by handing the parcel to the protected
    // constructor.
    public static final Creator<WaitingReport> CREATOR = new Creator<WaitingReport>() {
        @Override
        public WaitingReport createFromParcel(android.os.Parcel in) {
            return new WaitingReport(in);
        }

        @Override
        public WaitingReport[] newArray(int size) {
            return new WaitingReport[size];
        }
    };
    @SerializedName("body")
    private String body;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("date")
    private int date;

    @SerializedName("media")
    private ArrayList<Media> media;

    @SerializedName("proof_media")
    private ArrayList<Media> mediaProof;

    @SerializedName("name")
    private String name;

    @SerializedName("priority")
    private int priority;

    @SerializedName("report_id")
    private int reportId;

    @SerializedName("status")
    private int status;

    // The Parceler wrapper's read creates reports through this constructor before setting their
    // fields.
    public WaitingReport() {
    }

    // Reads in writeToParcel's order: body, createdBy, date, media, mediaProof, name, priority,
    // reportId, status. A null list written by writeTypedList comes back as null.
    protected WaitingReport(android.os.Parcel in) {
        body = in.readString();
        createdBy = in.readString();
        date = in.readInt();
        media = in.createTypedArrayList(Media.CREATOR);
        mediaProof = in.createTypedArrayList(Media.CREATOR);
        name = in.readString();
        priority = in.readInt();
        reportId = in.readInt();
        status = in.readInt();
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getDate() {
        return date;
    }

    // Returns the stored list itself, so a caller's changes alter this report.
    public ArrayList<Media> getMediaProof() {
        return mediaProof;
    }


    public void setMediaProof(ArrayList<Media> mediaProof) {
        this.mediaProof = mediaProof;
    }

    public void setMedia(ArrayList<Media> media) {
        this.media = media;
    }

    public ArrayList<Media> getMedia() {
        return media;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public int getReportId() {
        return reportId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(body);
        dest.writeString(createdBy);
        dest.writeInt(date);
        // writeTypedList writes elements without their class names, which is why the constructor
        // passes Media.CREATOR to read them back.
        dest.writeTypedList(media);
        dest.writeTypedList(mediaProof);
        dest.writeString(name);
        dest.writeInt(priority);
        dest.writeInt(reportId);
        dest.writeInt(status);
    }
}
