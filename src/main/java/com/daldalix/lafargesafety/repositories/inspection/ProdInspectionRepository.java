/*
 * Fetches and submits housekeeping inspections through the Retrofit endpoint interface, sending
 * the stored preferred language and the caller's authorization with each request. Both methods
 * enqueue the call and turn the outcome into exactly one callback invocation. A body code of 200
 * is success, and body codes 484, 485 or 488 mean token expiry. Any other body code passes the
 * server message through. An unsuccessful HTTP response or a missing body yields a generic string
 * resource, and transport failures map to a no-internet resource.
 */
package com.daldalix.lafargesafety.repositories.inspection;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.repositories.inspection.model.CreateHouseKeepingModel;
import com.daldalix.lafargesafety.repositories.inspection.model.CreateHouseKeepingResponse;
import com.daldalix.lafargesafety.repositories.inspection.model.HouseKeepingResponse;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdInspectionRepository implements InspectionRepository {
    private final ApiEndPointInterface mApiEndPointInterface;
    /**
     * Read on every request, so a change to the preferred language applies to the next call
     * without rebuilding the repository.
     */
    private final LocalSettings mlocalSettings;
    private static final String TAG = "ProdInspectionRepository";

    public ProdInspectionRepository(ApiEndPointInterface apiEndPointInterface, LocalSettings localSettings) {
        this.mApiEndPointInterface = apiEndPointInterface;
        mlocalSettings = localSettings;
    }

    @Override
    public void getHouseKeepingInspection(final OnHouseKeepingResult onHousekeepingResult,
                                          String authorization) {

        // The language is read while the request is built. The call is enqueued, so this method
        // returns at once and the callback runs later.
        mApiEndPointInterface.getHouseKeepingInspection(mlocalSettings.getPrefLang(),
                authorization).enqueue(new Callback<HouseKeepingResponse>() {
            @Override
            public void onResponse(Call<HouseKeepingResponse> call,
                                   Response<HouseKeepingResponse> response) {
                // A 2xx status with a null body falls to the error branch. Otherwise the business
                // outcome is taken from the body's code field, not from the HTTP status.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        onHousekeepingResult.onSuccess(response.body());
                    } else if (response.body().getCode() == 485 ||
                            response.body().getCode() == 484 || response.body().getCode() == 488) {
                        // Codes 484, 485 and 488 are all routed to onTokenExpired rather than to a
                        // failure message; for example, a body code of 488 never reaches
                        // onFailure.
                        onHousekeepingResult.onTokenExpired();
                    } else {
                        onHousekeepingResult.onFailure(response.body().getMessage());
                    }
                } else {
                    // Non-2xx responses and bodyless 2xx responses always end in the generic
                    // something-went-wrong resource. For a bodyless 2xx response Retrofit's
                    // errorBody() is null, so the catch block is what reports it.
                    try {
                        String errorResponse = response.errorBody().string();
                        HouseKeepingResponse errorResponseData = new Gson().fromJson(
                                errorResponse, HouseKeepingResponse.class);
                        onHousekeepingResult.onFailure(R.string.something_went_wrong);
                    } catch (Exception e) {
                        onHousekeepingResult.onFailure(R.string.something_went_wrong);
                    }
                }
            }

            @Override
            public void onFailure(Call<HouseKeepingResponse> call, Throwable t) {
                // Retrofit calls this for network I/O errors and for exceptions while creating the
                // request or handling the response. Every such case is reported as the no-internet
                // resource.
                onHousekeepingResult.onFailure(R.string.no_internet);
            }
        });
    }

    @Override
    public void createHouseKeepingInspection(CreateHouseKeepingModel housekeeping,
                                             final OnCreateHouseKeepingResult houseKeeping,
                                             String authorization) {

        // Uses the same outcome mapping as the fetch. The model is passed to the endpoint together
        // with the current preferred language and the caller's authorization.
        mApiEndPointInterface.createHouseKeepingInspection(housekeeping,
                mlocalSettings.getPrefLang(), authorization)
                .enqueue(new Callback<CreateHouseKeepingResponse>() {
            @Override
            public void onResponse(Call<CreateHouseKeepingResponse> call, Response<CreateHouseKeepingResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only a body code of exactly 200 counts as created. The whole response object
                    // is handed to the caller.
                    if (response.body().getCode() == 200) {
                        houseKeeping.onSuccess(response.body());
                    } else if (response.body().getCode() == 485 ||
                            response.body().getCode() == 484 || response.body().getCode() == 488) {
                        houseKeeping.onTokenExpired();
                    } else {
                        houseKeeping.onFailure(response.body().getMessage());
                    }
                } else {
                    // Whether reading the error body succeeds or throws, the caller receives only
                    // the generic resource, never server text.
                    try {
                        String errorResponse = response.errorBody().string();
                        HouseKeepingResponse errorResponseData = new Gson().fromJson(
                                errorResponse, HouseKeepingResponse.class);
                        houseKeeping.onFailure(R.string.something_went_wrong);
                    } catch (Exception e) {
                        houseKeeping.onFailure(R.string.something_went_wrong);
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateHouseKeepingResponse> call, Throwable t) {
                // Any transport or request-building failure is shown as no internet, even if the
                // network itself is fine.
                houseKeeping.onFailure(R.string.no_internet);
            }
        });
    }
}
