/*
 * Gson model for the category list reply: a success flag, numeric code, message and the category
 * array under the JSON key "data". ProdHomeRepository reads it from successful bodies and also
 * from parsed error bodies, using only the message in the latter case.
 */
package com.daldalix.lafargesafety.repositories.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportCategoriesResponse {
    @Expose
    @SerializedName(value = "success")
    boolean success;

    @Expose
    @SerializedName(value = "code")
    int code;

    @Expose
    @SerializedName(value = "message")
    String mMessage;

    /**
     * Null when the reply has no data key, since Gson leaves absent fields unset.
     */
    @Expose
    @SerializedName(value = "data")
    ArrayList<ReportCategory> reportCategories;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public ArrayList<ReportCategory> getReportCategories() {
        return reportCategories;
    }

    public void setReportCategories(ArrayList<ReportCategory> reportCategories) {
        this.reportCategories = reportCategories;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
