/*
 * Receives a report list, an error as text or resource id, or token expiry.
 */
package com.daldalix.lafargesafety.repositories.report;

import java.util.ArrayList;

public interface OnReportResult<T> {
    void onSuccess(ArrayList<T> t);

    void onFailure(String message);

    void onFailure(int stringRecourse);

    void onTokenExpired();

}
