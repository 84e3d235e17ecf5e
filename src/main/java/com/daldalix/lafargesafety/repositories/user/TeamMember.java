/*
 * Models a team member with name, image and an int progress, mapped from JSON by Gson and sent
 * through a Parcel. The only constructor reads a Parcel; CREATOR hands it to Android when
 * readParcelable rebuilds the list inside a user.
 */
package com.daldalix.lafargesafety.repositories.user;

import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member of the user's team with their progress in percent. A plain Parcelable, which
 * User$$Parcelable writes with writeParcelable.
 */
public class TeamMember implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("progress")
    private int progress;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, image, then progress; the constructor below must read in the same order.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeInt(this.progress);
    }

    /**
     * The field order here mirrors writeToParcel: two strings, then one int.
     */
    protected TeamMember(android.os.Parcel in) {
        this.name = in.readString();
        this.image = in.readString();
        this.progress = in.readInt();
    }

    /**
     * Found by Android when User$$Parcelable calls readParcelable for each member.
     */
    public static final Parcelable.Creator<TeamMember> CREATOR = new Parcelable.Creator<TeamMember>() {
        @Override
        public TeamMember createFromParcel(android.os.Parcel source) {
            return new TeamMember(source);
        }

        @Override
        public TeamMember[] newArray(int size) {
            return new TeamMember[size];
        }
    };
}
