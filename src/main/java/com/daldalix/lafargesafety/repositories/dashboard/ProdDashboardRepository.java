/*
 * Loads the two dashboards over Retrofit and routes every outcome through two private helpers. A
 * 2xx response with a body goes to onSuccess with the body's own code and at most the first
 * DashboardData entry. onSuccess then chooses success, token expiry or a mapped error resource
 * from that code. Non-2xx or bodiless responses and transport failures go to onCallFailure. It
 * maps HTTP statuses to string resources through StatusCodes and otherwise passes on the
 * exception's message. Both requests send the preferred language from LocalSettings twice.
 */
package com.daldalix.lafargesafety.repositories.dashboard;

import android.support.annotation.NonNull;
import android.util.Log;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.api.StatusCodes;
import com.daldalix.lafargesafety.repositories.dashboard.model.DashboardData;
import com.daldalix.lafargesafety.repositories.dashboard.model.DashboardResponse;
import com.daldalix.lafargesafety.utils.LocalSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProdDashboardRepository implements DashboardRepository {

    private static final String TAG = "ProdDashboardRepository";
    private LocalSettings mLocalSettings;
    private ApiEndPointInterface mApiEndPointInterface;

    public ProdDashboardRepository(ApiEndPointInterface apiEndPointInterface) {
        mApiEndPointInterface = apiEndPointInterface;
        // Settings come from Injector with a null context, so Injector has to be able to supply
        // them without one.
        mLocalSettings = Injector.provideLocalSettings(null);

    }

    @Override
    public void getUserDashboard(String token,final OnDashboardResult onDashboardResult) {

        mApiEndPointInterface.getUserDashboard(token, mLocalSettings.getPrefLang(),mLocalSettings.getPrefLang()).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(@NonNull Call<DashboardResponse> call, @NonNull Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // 484, 485 and 401 carry no dashboard data
                    if (response.body().getCode()==484 || response.body().getCode()==485 || response.body().getCode()==401){
                        onSuccess(response.body().getCode(),null,onDashboardResult);
                    }else {
                        // Only the first list entry is used. A null or empty list gives null data,
                        // so body code 200 with an empty list calls listener.onSuccess(null).
                        if (response.body().getDashboardData()!= null && response.body().getDashboardData().size() >0){
                            onSuccess(response.body().getCode(),response.body().getDashboardData().get(0),onDashboardResult);
                        }else {
                            onSuccess(response.body().getCode(),null,onDashboardResult);
                        }
                    }

                } else {
                    // A 2xx response with a null body also ends here, wrapped as HttpException so
                    // its status code chooses the message resource.
                    onCallFailure(new HttpException(response), onDashboardResult);
                }
            }

            @Override
            public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {
                onCallFailure(t, onDashboardResult);
            }
        });
    }

    @Override
    public void getDoneDashboard(String token,final OnDashboardResult onDashboardResult) {
        mApiEndPointInterface.getDoneDashboard(token, mLocalSettings.getPrefLang(),mLocalSettings.getPrefLang()).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(@NonNull Call<DashboardResponse> call, @NonNull Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode()==484 || response.body().getCode()==485 || response.body().getCode()==401){
                        onSuccess(response.body().getCode(),null, onDashboardResult);
                    }else {
                        // Same selection as in getUserDashboard, written as one conditional
                        // expression.
                        onSuccess(response.body().getCode(),(response.body().getDashboardData()!=null && response.body().getDashboardData().size() >0)?response.body().getDashboardData().get(0):null, onDashboardResult);
                    }

                } else {
                    onCallFailure(new HttpException(response), onDashboardResult);
                }
            }
            @Override
            public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {
                onCallFailure(t, onDashboardResult);
            }
        });
    }

    private void onCallFailure(Throwable t, OnDashboardResult onDashboardResult){
        t.printStackTrace();
        Log.d(TAG, "on error.");
        // HTTP errors become a string resource for their status code. Any other throwable passes
        // its message, which may be null, to the text overload.
        if (t instanceof HttpException)
            onDashboardResult.onFailure(StatusCodes.getCodeMessageResource(((HttpException) t).code()));
        else
            onDashboardResult.onFailure(t.getMessage());
    }

    private void onSuccess(int code,DashboardData dashboardData,OnDashboardResult listener){
        Log.d(TAG,"Response Code: "+code);
        // The body code, not the HTTP status, decides the outcome. HTTP 200 with body code 485
        // calls onTokenExpired, while body code 500 calls onFailure with the resource StatusCodes
        // returns for 500.
        if (code==200){
            listener.onSuccess(dashboardData);
        }else if (code==484 ||code==485  || code==401){
            listener.onTokenExpired();
        }else {
            listener.onFailure(StatusCodes.getCodeMessageResource(code));
        }
    }
}
