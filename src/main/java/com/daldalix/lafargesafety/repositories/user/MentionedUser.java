/*
 * Models a user that can be picked on screen, filled by Gson from JSON and passed between screens
 * as a Parcelable. Identity is the id alone, so copies from different lists compare equal, and the
 * checked flag is carried through the parcel with the other fields.
 */
package com.daldalix.lafargesafety.repositories.user;

import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user who can be mentioned in a report, or added as an attendee. "name" is in the requested
 * language; name_en and name_ar serve the search. checked is the selection on screen.
 */
public class MentionedUser implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("name_en")
    private String nameEn;

    @Expose
    @SerializedName("name_ar")
    private String nameAr;

    @Expose
    @SerializedName("job_title")
    private String jobTitle;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Carries no Gson annotations, unlike the fields above; it is false until setChecked and does
     * travel in the parcel.
     */
    private boolean checked;

    public MentionedUser() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /** The same user, whichever list or screen the object came from. */
    @Override
    public boolean equals(Object other) {
        // Compares only id, so two objects with id 7 but different names or checked flags are
        // equal; a list's contains or remove matches by id.
        return other instanceof MentionedUser && ((MentionedUser) other).id == id;
    }

    @Override
    public int hashCode() {
        // Returns the id so equal objects hash alike, as equals requires.
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nameEn);
        dest.writeString(this.nameAr);
        dest.writeString(this.jobTitle);
        dest.writeString(this.image);
        // A byte per flag: 1 for true, 0 for false.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving one line shifts every later field.
     */
    protected MentionedUser(android.os.Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.nameEn = in.readString();
        this.nameAr = in.readString();
        this.jobTitle = in.readString();
        this.image = in.readString();
        // Any nonzero byte reads back as true.
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MentionedUser> CREATOR = new Parcelable.Creator<MentionedUser>() {
        @Override
        public MentionedUser createFromParcel(android.os.Parcel source) {
            return new MentionedUser(source);
        }

        @Override
        public MentionedUser[] newArray(int size) {
            return new MentionedUser[size];
        }
    };
}
