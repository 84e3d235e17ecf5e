/*
 * Gson reads a list reply's success, code, message and "data" array. It builds each element as the
 * T given in the declared generic type, so one class serves every place kind. A reply with no
 * "data" leaves getAreas null.
 */
package com.daldalix.lafargesafety.repositories.area;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * T is the kind of place listed in "data": Area, SubArea or Location.
 */
public class AreasResponse<T> {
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
    ArrayList<T> areas;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return mMessage;
    }

    public ArrayList<T> getAreas() {
        return areas;
    }
}
