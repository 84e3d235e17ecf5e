/*
 * Callback for a list result, or for failure by message or code.
 */
package com.daldalix.lafargesafety.repositories.user;

import java.util.ArrayList;

public interface OnJobTitlesResult<T> {
    void onSuccess(ArrayList<T> object);
    void onFailure(String error);
    void onFailure(int errorCode);
}
