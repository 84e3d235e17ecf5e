/*
 * Declares sending a push token to the backend, with the outcome reported through OnFcmResult.
 */
package com.daldalix.lafargesafety.repositories.fcm;

public interface FcmRepository {
    void registerFcmToken(String fcmToken, String platform, String empId, String companyId, OnFcmResult onFcmResult);
}
