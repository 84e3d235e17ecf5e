package com.daldalix.lafargesafety.repositories.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of user/verify-device: success is false once the server has ended the session.
 */
public class IsLoggedOutResponse {
    @Expose
    @SerializedName("success")
    boolean success;

    public boolean getSuccess() {
        return success;
    }
}
