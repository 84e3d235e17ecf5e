/*
 * Callback for a single result, failure by message or code, or token expiry.
 */
package com.daldalix.lafargesafety.repositories.user;

public interface OnUserResult<T> {
    void onSuccess(T object);
    void onFailure(String error);
    void onFailure(int error);
    void onTokenExpired();
}
