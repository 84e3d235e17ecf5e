/*
 * Dashboard callback: data, an error as text or resource id, or token expiry.
 */
package com.daldalix.lafargesafety.repositories.dashboard;

public interface OnDashboardResult<T> {
    void onSuccess(T result);

    void onFailure(String errorMsg);

    void onFailure(int errorMsgResource);

    void onTokenExpired();
}
