/*
 * Loads KPI lists through the Retrofit endpoint interface and hands each outcome to an
 * OnKpisResult. Country KPIs choose an endpoint overload depending on whether coordinates were
 * given, and they succeed only when the body code is 200. Business-unit KPIs succeed on any
 * successful HTTP response with a body, and HTTP statuses 401, 484 and 485 mean token expiry.
 * Failures carry type 0 when the server supplied a message and type 1 for generic or transport
 * failures.
 */
package com.daldalix.lafargesafety.repositories.kpis;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdKpisRepository implements KpisRepository {
    private ApiEndPointInterface mApiEndPointInterface;
    private LocalSettings mLocalSettings;
    private static final String TAG = "ProdKpisRepository";

    public ProdKpisRepository(ApiEndPointInterface apiEndPointInterface){
        mApiEndPointInterface = apiEndPointInterface;
        // Obtained from Injector with a null argument at construction, while the caller supplies
        // the endpoint interface.
        mLocalSettings = Injector.provideLocalSettings(null);
    }


    @Override
    public void getCountryKpis(String authorization,
                               double latitude, double longitude, final OnKpisResult onKpisResult) {
        Call<KpisResponse> kpisCall;
        // Both coordinates exactly 0 are treated as no location, so the overload without
        // coordinates is used. For example, latitude 0 with longitude 12.5 still takes the
        // coordinate overload, and a real position at 0,0 takes this branch.
        if (latitude == 0 && longitude == 0){
            kpisCall = mApiEndPointInterface.getCountryKpis(
                    authorization, authorization);
        }else {
            kpisCall = mApiEndPointInterface.getCountryKpis(
                    authorization, latitude, longitude,
                    authorization);
        }

        kpisCall.enqueue(new Callback<KpisResponse>() {
            @Override
            public void onResponse(Call<KpisResponse> call, Response<KpisResponse> response) {
                // No body code maps to token expiry here. Every non-200 code reports the body
                // message with type 0.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        onKpisResult.onSuccess(response.body().getItems());
                    } else {
                        onKpisResult.onFailure(response.body().getMessage(),0);
                    }
                } else {
                    // The error body is parsed as KpisResponse to surface the server's message. An
                    // empty body makes Gson return null, so getMessage throws and, like a read
                    // failure, ends in the catch with the generic resource and type 1.
                    try {
                        String errorResponse = response.errorBody().string();
                        KpisResponse errorResponseData = new Gson().fromJson(
                                errorResponse, KpisResponse.class);
                        onKpisResult.onFailure(errorResponseData.getMessage(), 0);
                    } catch (Exception e) {
                        onKpisResult.onFailure(R.string.something_went_wrong, 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<KpisResponse> call, Throwable t) {
                // Network or request errors arrive as empty text with type 1. The type, not the
                // text, separates them from server messages.
                onKpisResult.onFailure("",1);
            }
        });
    }

    @Override
    public void getBusinessUnitKPIs(String authorization, final OnKpisResult onKpisResult) {
        mApiEndPointInterface.getBusinessUnitKPIs(
                mLocalSettings.getLang(), authorization,
                mLocalSettings.getLang()).enqueue(new Callback<KpisResponse>() {
            @Override
            public void onResponse(Call<KpisResponse> call, Response<KpisResponse> response) {
                // Success here depends only on the HTTP status and a non-null body. The body's
                // code field is never checked, unlike in getCountryKpis.
                if (response.isSuccessful() && response.body() != null){
                    onKpisResult.onSuccess(response.body().getItems());
                }else if (response.code() == 401 || response.code() == 485 || response.code() == 484){
                    onKpisResult.onTokenExpired();
                }else {
                    try {
                        String errorResponse = response.errorBody().string();
                        KpisResponse errorResponseData = new Gson().fromJson(
                                errorResponse, KpisResponse.class);
                        onKpisResult.onFailure(errorResponseData.getMessage(), 0);
                    } catch (Exception e){
                        onKpisResult.onFailure(R.string.something_went_wrong, 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<KpisResponse> call, Throwable t) {
                // Reported the same way as country KPI transport failures: empty text with type 1.
                onKpisResult.onFailure("",1);
            }
        });
    }
}
