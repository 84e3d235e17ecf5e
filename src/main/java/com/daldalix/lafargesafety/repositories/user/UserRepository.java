/*
 * Declares the user account operations that callers invoke without waiting. Each returns void and
 * reports its outcome later through the callback it is given.
 */
package com.daldalix.lafargesafety.repositories.user;

import com.daldalix.lafargesafety.commonResponse.OnPostResult;

import okhttp3.RequestBody;

/**
 * Interface for User Repository
 */

public interface UserRepository {

    void login(int userType, String email, int deviceType, String password, final OnUserResult onUserResult);

    void getProfile(String authToken, OnUserResult onUserResult);

    void forgetPassword(String email, OnPostResult onPostResult);

    void resetPassword(String userId, String newPassword, OnPostResult onPostResult);

    void verifyEmail(String userId, String digitCode, OnPostResult onPostResult);

    /**
     * In the production implementation, a rejected session is reported through onTokenExpired
     * rather than onResult.
     */
    void changePassword(String authorization, String oldPassword, String newPassword, OnPostResult onPostResult);

    void getJobTitles(OnJobTitlesResult onJobTitlesResult);

    void updateProfile(String authorization, RequestBody firstName, RequestBody lastName,
                       RequestBody email, RequestBody mobile, RequestBody phone,
                       RequestBody domain, RequestBody facebook, RequestBody linkedin,
                       RequestBody instagram, RequestBody youtube, RequestBody twitter,
                       RequestBody password, RequestBody role, OnPostResult onPostResult);

    void verify(int userType, String email, OnPostResult onPostResult);

    void qrLogin(String token, OnPostResult onQrLoginResult);

    void getUsers(String authToken, String search, OnPostResult onPostResult);

    void logout(OnPostResult onLogoutResult);

    /**
     * Its callback is typed OnPostResult<Object>, unlike the raw OnPostResult used by the other
     * methods.
     */
    void getUserWithQr(String token, OnPostResult<Object> onUserWithQrResult);
}
