/*
 * Gson fills the two marked fields from a reply that carries no code; only the message has a
 * getter.
 */
package com.daldalix.lafargesafety.commonResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostResponseNoCode {
    @Expose
    @SerializedName("success")
    boolean success;

    @Expose
    @SerializedName("message")
    String mMessage;

    public String getMessage() {
        return mMessage;
    }
}
