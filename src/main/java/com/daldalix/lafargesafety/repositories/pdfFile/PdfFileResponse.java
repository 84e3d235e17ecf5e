/*
 * Holds the JSON envelope of a server answer whose "data" key is a list of PdfFile. Gson fills the
 * package-private fields through the names in @SerializedName.
 */
package com.daldalix.lafargesafety.repositories.pdfFile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PdfFileResponse {
    @Expose
    @SerializedName("success")
    boolean success;

    @Expose
    @SerializedName("code")
    int code;

    @Expose
    @SerializedName("message")
    String mMessage;

    /**
     * Stays null when the answer carries no "data" key, so callers check it before iterating.
     */
    @Expose
    @SerializedName("data")
    ArrayList<PdfFile> files;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return mMessage;
    }

    public ArrayList<PdfFile> getFiles() {
        return files;
    }
}
