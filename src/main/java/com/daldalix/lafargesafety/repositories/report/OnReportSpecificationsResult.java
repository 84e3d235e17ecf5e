/*
 * Receives a specification list, or an error as text or a string resource id.
 */
package com.daldalix.lafargesafety.repositories.report;

import java.util.ArrayList;

public interface OnReportSpecificationsResult<T> {
    void onSuccess(ArrayList<T> t);

    void onFailure(String message);

    void onFailure(int stringRecourse);
}
