/*
 * Fields come either from Gson or from the four-argument constructor, and the getters return them
 * as stored; unlike the other replies here, success can be read through isSuccess. The fields
 * carry no @Expose, which the default Gson of GsonConverterFactory.create() does not need.
 */
package com.daldalix.lafargesafety.repositories.inspection.model;

import java.util.List;

/**
 * The inspections that can be filled in, each with its items and their questions.
 */
public class HouseKeepingResponse {
    private int code;
    private List<DataItem> data;
    private boolean success;
    private String message;

    /**
     * Keeps the list it is given, so later changes to that list show through getData.
     */
    public HouseKeepingResponse(int code, List<DataItem> data, boolean success, String message) {
        this.code = code;
        this.data = data;
        this.success = success;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public List<DataItem> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
