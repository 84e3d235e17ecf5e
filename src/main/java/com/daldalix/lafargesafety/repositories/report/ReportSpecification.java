/*
 * A report specification, an id and a name filled by Gson from specification_id and name, and
 * exposed through the Item interface as item name and id. It can travel in a Parcel two ways. Its
 * own writeToParcel and protected constructor write and read the id before the name, while the
 * Parceler wrapper uses the reverse order, so a parcel written one way must be read the same way.
 */
package com.daldalix.lafargesafety.repositories.report;

import android.os.Parcelable;

import com.daldalix.lafargesafety.ui.views.Item;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ReportSpecification implements Parcelable, Item {

    /**
     * Package-private rather than private, so the wrapper class in the same package can read and
     * set it directly.
     */
    @Expose
    @SerializedName("specification_id")
    int mSpecificationId;
    @Expose
    @SerializedName("name")
    String mName;

    public ReportSpecification() {
    }

    public int getSpecificationId() {
        return mSpecificationId;
    }

    public void setSpecificationId(int mSpecificationId) {
        this.mSpecificationId = mSpecificationId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(this.mSpecificationId);
        dest.writeString(this.mName);
    }

    protected ReportSpecification(android.os.Parcel in) {
        this.mSpecificationId = in.readInt();
        this.mName = in.readString();
    }

    public static final Parcelable.Creator<ReportSpecification> CREATOR = new Parcelable.Creator<ReportSpecification>() {
        @Override
        public ReportSpecification createFromParcel(android.os.Parcel source) {
            return new ReportSpecification(source);
        }

        @Override
        public ReportSpecification[] newArray(int size) {
            return new ReportSpecification[size];
        }
    };

    @Override
    public String getItemName() {
        return this.getName();
    }

    @Override
    public int getItemId() {
        return getSpecificationId();
    }
}
