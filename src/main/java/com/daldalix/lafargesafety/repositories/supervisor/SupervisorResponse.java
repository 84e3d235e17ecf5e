/*
 * Holds the envelope of an answer whose "data" array lists Supervisor objects; of the envelope
 * only the message and the list have getters.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SupervisorResponse {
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
     * Null, not empty, when "data" is missing from the answer.
     */
    @Expose
    @SerializedName("data")
    ArrayList<Supervisor> supervisors;

    public String getMessage() {
        return mMessage;
    }

    public ArrayList<Supervisor> getSupervisors() {
        return supervisors;
    }
}
