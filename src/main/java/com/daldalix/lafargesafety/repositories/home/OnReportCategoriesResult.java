/*
 * Callback for category loading: a list on success, failure as message text or resource id.
 */
package com.daldalix.lafargesafety.repositories.home;

import java.util.ArrayList;

public interface OnReportCategoriesResult<T> {
    void onSuccess(ArrayList<T> list);

    void onFailure(String errorMessage);

    void onFailure(int id);

    void onTokenExpired();
}
