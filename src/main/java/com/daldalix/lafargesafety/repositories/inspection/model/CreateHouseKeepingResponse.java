/*
 * Gson sets these private fields directly, with no setters; only code and message have getters.
 */
package com.daldalix.lafargesafety.repositories.inspection.model;

public class CreateHouseKeepingResponse {
    private boolean success;
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
