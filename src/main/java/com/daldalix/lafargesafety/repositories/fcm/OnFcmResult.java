/*
 * Callback for token registration: success with a payload, failure, or expired session.
 */
package com.daldalix.lafargesafety.repositories.fcm;

public interface OnFcmResult<T> {
    void onSuccess(T obj);

    void onFailure();

    void onTokenExpired();
}
