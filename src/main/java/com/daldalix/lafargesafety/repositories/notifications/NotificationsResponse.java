/*
 * Gson reads a notifications reply's code, message and "data" array of Notification; success is
 * read but has no getter. A reply without "data" makes getNotifications null, so callers must
 * check before they loop over it.
 */
package com.daldalix.lafargesafety.repositories.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationsResponse {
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
    ArrayList<Notification> notifications;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return mMessage;
    }

    public ArrayList<Notification> getNotifications() {
        return notifications;
    }
}
