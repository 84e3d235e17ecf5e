/*
 * Wraps three Retrofit calls to the backend and turns each HTTP reply into callback calls. For
 * notifications count and logout, the reply body carries its own code, so a 2xx response is
 * further split into success (code 200), expired session (certain codes) and failure. Failures
 * pass either server text or a string resource id through the same onResult parameter.
 * Network-level failures report R.string.no_internet with code -1.
 */
package com.daldalix.lafargesafety.repositories.home;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.commonResponse.PostResponse;
import com.daldalix.lafargesafety.repositories.report.ProdReportRepository;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdHomeRepository implements HomeRepository {

    private static final String TAG = ProdReportRepository.class.getSimpleName();
    private ApiEndPointInterface mApiEndPointInterface;
    private LocalSettings mLocalSettings;

    public ProdHomeRepository(ApiEndPointInterface apiEndPointInterface, LocalSettings localSettings) {
        this.mApiEndPointInterface = apiEndPointInterface;
        this.mLocalSettings = localSettings;
    }

    @Override
    public void getReportCategories(String authorization, final OnReportCategoriesResult onReportCategoriesResult) {

        Call<ReportCategoriesResponse> call = mApiEndPointInterface.getReportCategories(authorization, authorization);
        call.enqueue(new Callback<ReportCategoriesResponse>() {
            @Override
            public void onResponse(Call<ReportCategoriesResponse> call, Response<ReportCategoriesResponse> response) {
                // Unlike the other two calls, any 2xx reply with a body counts as success here;
                // the body's code is not checked, and the list passed on is null if the JSON had
                // no data key.
                if (response.isSuccessful() && response.body() != null) {
                    onReportCategoriesResult.onSuccess(response.body().getReportCategories());
                } else {
                    // Error replies are parsed as the same response type to reach the server's
                    // message; a missing error body or unparsable JSON falls back to the
                    // no_internet resource id through the int overload.
                    try {
                        String errorResponse = response.errorBody().string();
                        ReportCategoriesResponse errorBody = new Gson().fromJson(errorResponse, ReportCategoriesResponse.class);
                        onReportCategoriesResult.onFailure(errorBody.getMessage());
                    } catch (Exception ex) {
                        onReportCategoriesResult.onFailure(R.string.no_internet);
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportCategoriesResponse> call, Throwable t) {
                // Transport failures pass an empty message rather than a resource id.
                onReportCategoriesResult.onFailure("");
            }
        });
    }

    @Override
    public void getNotificationsCount(String authorization, final OnPostResult onPostResult) {

        Call<PostResponse> call = mApiEndPointInterface.getNotificationsCount(mLocalSettings.getPrefLang(), authorization);
        call.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PostResponse httpPostResponse = response.body();
                    // Only body code 200 is success, and then the payload from getObj is passed
                    // rather than the message.
                    if ((httpPostResponse.getCode() == 200)) {
                        onPostResult.onResult(true, response.body().getObj(), response.body().getCode());
                    } else if ((httpPostResponse.getCode() == 485) ||
                            (httpPostResponse.getCode() == 484) ||
                            (httpPostResponse.getCode() == 488)) {
                        // Codes 485, 484 and 488 end in onTokenExpired instead of onResult; logout
                        // checks a different set (401, 484, 485).
                        onPostResult.onTokenExpired();
                    } else {
                        onPostResult.onResult(false, response.body().getMessage(), response.body().getCode());
                    }
                } else {
                    try {
                        String errorResponse = response.errorBody().string();
                        PostResponse errorBody = new Gson().fromJson(errorResponse, PostResponse.class);
                        // The error body's code is forwarded when it parses; if reading or parsing
                        // fails, the HTTP status is used instead, so the third argument holds
                        // either kind of code.
                        onPostResult.onResult(false, R.string.something_went_wrong, errorBody.getCode());
                    } catch (Exception ex) {
                        onPostResult.onResult(false, R.string.something_went_wrong, response.code());
                    }

                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                // -1 marks a failure that has neither an HTTP status nor a body code.
                onPostResult.onResult(false, R.string.no_internet, -1);
            }
        });
    }

    @Override
    public void logout(final OnPostResult onPostResult) {

        // Uses the stored authorization rather than one passed by the caller, so the settings must
        // already hold it.
        Call<PostResponse> call = mApiEndPointInterface.logout(mLocalSettings.getPrefLang(), mLocalSettings.getAuthorization());
        call.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {

                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().getCode() == 200) {
                        onPostResult.onResult(true, response.body().getMessage(), response.body().getCode());
                    } else if (response.body().getCode() == 401
                            || response.body().getCode() == 485
                            || response.body().getCode() == 484) {
                        onPostResult.onTokenExpired();
                    } else {
                        onPostResult.onResult(false, response.body().getMessage(), response.body().getCode());
                    }

                } else {
                    // Unlike getNotificationsCount, a non-2xx logout reply is not parsed; only the
                    // HTTP status is reported.
                    onPostResult.onResult(false, R.string.something_went_wrong, response.code());
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                onPostResult.onResult(false, R.string.no_internet, -1);
            }
        });
    }
}
