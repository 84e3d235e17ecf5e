/*
 * Maps an answer that gives job titles as a plain array of strings under "data", next to a
 * message, with no success or code fields.
 */
package com.daldalix.lafargesafety.repositories.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JobTitlesResponse {
    @Expose
    @SerializedName("message")
    String mMessage;

    @Expose
    @SerializedName("data")
    ArrayList<String> jobTitles;

    public String getMessage() {
        return mMessage;
    }

    public ArrayList<String> getJobTitles() {
        return jobTitles;
    }
}
