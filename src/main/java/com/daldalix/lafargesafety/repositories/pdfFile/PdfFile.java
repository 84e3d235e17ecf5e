package com.daldalix.lafargesafety.repositories.pdfFile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.ArrayList;

/**
 * A library entry: a "file" with its url, or a "folder" with its content. PdfFile$$Parcelable
 * reads and writes these package-private fields directly.
 */
@Parcel
public class PdfFile {
    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("url")
    String url;

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("content")
    ArrayList<PdfFile> content;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<PdfFile> getContent() {
        return content;
    }
}
