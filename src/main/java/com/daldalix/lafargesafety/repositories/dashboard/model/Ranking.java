/*
 * Gson fills a ranking row's name, image, points and rank. writeToParcel and the protected
 * constructor copy it through a Parcel by hand, three Strings and then an int, and CREATOR uses
 * that constructor to rebuild a copy on the other side.
 */
package com.daldalix.lafargesafety.repositories.dashboard.model;

import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a ranking. A plain Parcelable: UserDashboardObject$$Parcelable writes it with
 * writeParcelable, and Parcels.wrap passes it through as it is.
 */
public class Ranking implements Parcelable {
    @Expose
    @SerializedName("user_name")
    String userName;

    @Expose
    @SerializedName("user_image")
    String userImage;

    @Expose
    @SerializedName("points")
    String points;

    @Expose
    @SerializedName("rank")
    int rank;

    /**
     * Gson uses this no-argument constructor and then sets the fields from the JSON.
     */
    public Ranking() {
    }

    public String getUser_name() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    /**
     * Points come back as the String read from "points", while rank is an int.
     */
    public String getPoints() {
        return points;
    }

    public int getRank() {
        return rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the protected constructor reads them.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.userImage);
        dest.writeString(this.points);
        dest.writeInt(this.rank);
    }

    /**
     * Reads in writeToParcel's order. A field added on only one side would shift every later read,
     * for example rank picking up a String's bytes.
     */
    protected Ranking(android.os.Parcel in) {
        this.userName = in.readString();
        this.userImage = in.readString();
        this.points = in.readString();
        this.rank = in.readInt();
    }

    public static final Parcelable.Creator<Ranking> CREATOR = new Parcelable.Creator<Ranking>() {
        @Override
        public Ranking createFromParcel(android.os.Parcel source) {
            return new Ranking(source);
        }

        @Override
        public Ranking[] newArray(int size) {
            // Gives an array of nulls of the asked size, as Parcelable.Creator requires.
            return new Ranking[size];
        }
    };
}
