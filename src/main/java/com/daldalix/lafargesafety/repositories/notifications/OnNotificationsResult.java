/*
 * Receives a typed success value, a text or resource-id failure, or token expiry.
 */
package com.daldalix.lafargesafety.repositories.notifications;

public interface OnNotificationsResult<T> {
    void onSuccess(T object);
    void onFailure(String errorMsg);
    void onFailure(int messageResId);
    void onTokenExpired();
}
