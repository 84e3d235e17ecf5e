/*
 * Loads paged notification history and marks notifications as read through the Retrofit endpoint
 * interface, taking language and authorization from local settings supplied by Injector. Each
 * enqueued call ends in exactly one callback invocation. Token expiry is recognised both from a
 * successful response's body code 484, 485 or 488 and from an HTTP error status with one of those
 * values. Other errors pass on the server message parsed from the error body when possible. If
 * parsing fails, the history request reports empty text and the read request reports a generic
 * resource, while transport failures give empty text in both.
 */
package com.daldalix.lafargesafety.repositories.notifications;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdNotificationsRepository implements NotificationsRepository {
    private ApiEndPointInterface mAPiEndPointsInterface;
    /**
     * Set once from Injector. It supplies the authorization for both requests, and the language
     * through getLang for history but getPrefLang for marking read.
     */
    private LocalSettings mLocalSettings;

    public ProdNotificationsRepository(ApiEndPointInterface aPiEndPointsInterface){
        mAPiEndPointsInterface = aPiEndPointsInterface;
        mLocalSettings = Injector.provideLocalSettings(null);
    }

    @Override
    public void getNotificationsHistory(final OnNotificationsResult onNotificationsResult, Integer page, Integer pageSize) {
        // Page and page size are forwarded unchanged together with the stored language and
        // authorization.
        mAPiEndPointsInterface.getNotifications(mLocalSettings.getLang(), mLocalSettings.getAuthorization(), page, pageSize)
                .enqueue(new Callback<NotificationsResponse>() {
                    @Override
                    public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                        if (response.isSuccessful() && response.body() != null){
                            if (response.body().getCode() == 200){
                                // The callback receives the body's notifications, so the caller's
                                // type parameter has to match what getNotifications returns.
                                onNotificationsResult.onSuccess(response.body().getNotifications());
                            }else if (response.body().getCode() == 485 ||
                                    response.body().getCode() == 484 || response.body().getCode() == 488){
                                onNotificationsResult.onTokenExpired();
                            }else {
                                onNotificationsResult.onFailure(response.body().getMessage());
                            }
                        }else if (response.code() == 485 ||
                                response.code() == 484 || response.code() == 488){
                            onNotificationsResult.onTokenExpired();
                        }else {
                            // A bodyless 2xx response also lands here. Its missing error body, a
                            // read error, or an empty body that Gson parses to null all throw and
                            // report empty text.
                            try {
                                String errorResponse = response.errorBody().string();
                                NotificationsResponse notificationsResponse = new Gson().fromJson(
                                        errorResponse, NotificationsResponse.class
                                );
                                onNotificationsResult.onFailure(notificationsResponse.getMessage());
                            } catch (Exception e){
                                onNotificationsResult.onFailure("");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                        // Transport failures report empty text, the same as unparseable error
                        // bodies in this method.
                        onNotificationsResult.onFailure("");
                    }
                });
    }

    @Override
    public void readNotification(String notificationId,
                                 final OnNotificationsResult onNotificationsResult) {

        // Uses getPrefLang rather than the getLang used for history, along with the stored
        // authorization and the notification id.
        mAPiEndPointsInterface.readNotification(mLocalSettings.getPrefLang(),
                mLocalSettings.getAuthorization(), notificationId)
                .enqueue(new Callback<NotificationsResponse>() {
                    @Override
                    public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                        if (response.isSuccessful() && response.body() != null){
                            if (response.body().getCode() == 200){
                                // The success value here is the body's message text rather than a
                                // list of notifications.
                                onNotificationsResult.onSuccess(response.body().getMessage());
                            }else if (response.body().getCode() == 485 ||
                                    response.body().getCode() == 484 || response.body().getCode() == 488){
                                onNotificationsResult.onTokenExpired();
                            }else {
                                onNotificationsResult.onFailure(response.body().getMessage());
                            }
                        }else if (response.code() == 485 ||
                                response.code() == 484 || response.code() == 488){
                            onNotificationsResult.onTokenExpired();
                        }else {
                            // The error body is parsed the same way as for history, but an
                            // exception here reports the generic resource instead of empty text.
                            try {
                                String errorResponse = response.errorBody().string();
                                NotificationsResponse resetPasswordResponse = new Gson().fromJson(
                                        errorResponse, NotificationsResponse.class
                                );
                                onNotificationsResult.onFailure(resetPasswordResponse.getMessage());
                            } catch (Exception e){
                                onNotificationsResult.onFailure(R.string.something_went_wrong);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                        // Transport failures report empty text, unlike the resource used for parse
                        // errors above.
                        onNotificationsResult.onFailure("");
                    }
                });
    }
}
