/*
 * Holds the envelope of an answer whose "data" is a single User, with a success flag readable
 * through isSuccess.
 */
package com.daldalix.lafargesafety.repositories.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse {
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
     * Null when the answer has no "data" key, for example when success is false.
     */
    @Expose
    @SerializedName("data")
    User user;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return mMessage;
    }

    public User getUser() {
        return user;
    }
}
