/*
 * Sends the device's push messaging token to the backend through a Retrofit call and maps the
 * reply onto OnFcmResult. The call is enqueued, so the callback runs later through Retrofit's
 * callback executor rather than inside registerFcmToken.
 */
package com.daldalix.lafargesafety.repositories.fcm;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.commonResponse.PostResponse;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdFcmRepository implements FcmRepository {
    private static final String TAG = ProdFcmRepository.class.getSimpleName();
    private ApiEndPointInterface mApiEndPointInterface;
    private LocalSettings mLocalSettings;


    public ProdFcmRepository(ApiEndPointInterface apiEndPointInterface, LocalSettings localSettings) {
        this.mApiEndPointInterface = apiEndPointInterface;
        this.mLocalSettings = localSettings;
    }

    @Override
    public void registerFcmToken(String fcmToken, String platform, String empId, String companyId, final OnFcmResult onFcmResult) {
        // The injected settings are replaced here by the instance from Injector before the
        // language is read.
        mLocalSettings = Injector.provideLocalSettings(null);

        Call<PostResponse> call = mApiEndPointInterface.registerFcmToken(fcmToken, platform, empId, mLocalSettings.getPrefLang(), mLocalSettings.getPrefLang());
        call.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A 2xx HTTP status is not enough: the body's own code must be 200, otherwise
                    // the reply counts as a failure even though it arrived.
                    if (response.body().getCode() == 200) {
                        onFcmResult.onSuccess(response.body().getMessage());
                    } else {
                        onFcmResult.onFailure();
                    }
                } else {
                    // Every non-success HTTP reply ends in onFailure, whether or not the error
                    // body can be read and parsed; the catch covers a null error body or malformed
                    // JSON.
                    try {
                        String errorResponse = response.errorBody().toString();
                        PostResponse errorBody = new Gson().fromJson(errorResponse, PostResponse.class);
                        onFcmResult.onFailure();
                    } catch (Exception ex) {
                        onFcmResult.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                onFcmResult.onFailure();
            }
        });
    }
}
