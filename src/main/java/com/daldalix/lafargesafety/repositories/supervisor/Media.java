package com.daldalix.lafargesafety.repositories.supervisor;

import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A report's photo (type 0) or video (type 1). The url is the server's, or the local uri of a
 * file not yet sent; mediaUri is only ever the local one.
 */
public class Media implements Parcelable {
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("type")
    private int type;

    private String mediaUri;

    public Media() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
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
        dest.writeString(this.url);
        dest.writeInt(this.type);
        dest.writeString(this.mediaUri);
    }

    protected Media(android.os.Parcel in) {
        this.url = in.readString();
        this.type = in.readInt();
        this.mediaUri = in.readString();
    }

    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(android.os.Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
