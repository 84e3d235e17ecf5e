/*
 * Gson reads a KPI reply's code, message and "data" array of KpisItem; success is read but has no
 * getter. A reply without "data" leaves getItems null rather than empty.
 */
package com.daldalix.lafargesafety.repositories.kpis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KpisResponse {
    @Expose
    @SerializedName("success")
    boolean success;

    @Expose
    @SerializedName("code")
    int code;

    @Expose
    @SerializedName("message")
    String mMessage;

    @Expose
    @SerializedName("data")
    ArrayList<KpisItem> items;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return mMessage;
    }

    public ArrayList<KpisItem> getItems() {
        return items;
    }
}
