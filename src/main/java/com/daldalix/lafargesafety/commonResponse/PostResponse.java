package com.daldalix.lafargesafety.commonResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's plain answer. "data" has no fixed shape, so Gson leaves it as a map or a list.
 */
public class PostResponse {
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
    Object obj;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return mMessage;
    }

    public Object getObj() {
        return obj;
    }
}
