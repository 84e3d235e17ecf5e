/*
 * Gson reads the server's answer that lists users into this, mapping its "data" array to
 * MentionedUser items; success is read but has no getter.
 */
package com.daldalix.lafargesafety.repositories.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MentionedUsersResponse {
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
    ArrayList<MentionedUser> users;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Null when the answer carries no "data" key, since Gson then leaves the field unset.
     */
    public ArrayList<MentionedUser> getUsers() {
        return users;
    }
}
