/*
 * Fetches supervisors and supervisor reports, and posts delegation and report-plan requests,
 * through asynchronous Retrofit calls whose outcomes go to caller-supplied callbacks. Each method
 * builds a Call, enqueues it, and returns at once; results arrive later in onResponse or
 * onFailure. A successful response with a body is passed on as data or as a positive result.
 * Status codes 484, 485 and 401 are routed to onTokenExpired where a method checks them, and other
 * error bodies are read as JSON with Gson to pull out a message. All methods except getSupervisors
 * also send the language preference from LocalSettings.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import android.support.annotation.NonNull;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.commonResponse.PostResponse;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdSupervisorRepository implements SupervisorRepository {


    private static final String TAG = "ProdSupervisorRepository";
    /**
     * Retrofit service used by getSupervisors, delegateToHs and setReportPlan; the two report
     * fetches get their API from Injector instead.
     */
    private ApiEndPointInterface mApiEndPointInterface;
    /**
     * Supplies the language preference that most requests send.
     */
    private LocalSettings mLocalSettings;

    public ProdSupervisorRepository(ApiEndPointInterface service, LocalSettings localSettings) {
        mApiEndPointInterface = service;
        this.mLocalSettings = localSettings;
    }

    @Override
    public void getSupervisors(final String token, final String key,int value, boolean isDeleted, final OnSupervisorsResult onSupervisorsResult) {

        // The Call is chosen below and always assigned before enqueue, so the null initial value
        // is never used.
        Call<SupervisorResponse> supervisorResponseCall = null;
        // A value of 0 selects the overload that sends isDeleted. Any other value selects the int
        // overload and ignores isDeleted: value 5 sends (token, key, 5, token). Both overloads
        // receive the token as their first and last arguments.
        if(value==0)
        supervisorResponseCall = mApiEndPointInterface.getSupervisors(token, key,isDeleted, token);
        else
            supervisorResponseCall = mApiEndPointInterface.getSupervisors(token, key,value, token);
        // The request runs asynchronously, so this method returns before either callback fires.
        supervisorResponseCall.enqueue(new Callback<SupervisorResponse>() {
            @Override
            public void onResponse(Call<SupervisorResponse> call, Response<SupervisorResponse> response) {
                // Both checks are needed. A 2xx response with no body drops to the else branch,
                // where its code is not a token code, errorBody() is null there, and the resulting
                // exception is caught below and reported as R.string.no_internet.
                if (response.isSuccessful() && response.body() != null) {
                    //Retrieve data from response body
                    onSupervisorsResult.onSuccess(response.body().getSupervisors());
                } else {
                    //If token expired
                    if (response.code() == 484 || response.code() == 485||response.code()==401) {
                        // Token expiry is judged here by the HTTP status only, since there is no
                        // body to inspect.
                        onSupervisorsResult.onTokenExpired();
                        //Parse error message according to it's response inner message
                    } else {
                        try {
                            // string() consumes the error stream, so it can be read only once per
                            // response.
                            String jError = response.errorBody().string();
                            // The error JSON is read as a SupervisorResponse only to get its
                            // message field.
                            SupervisorResponse supervisorResponse = new Gson().fromJson(jError, SupervisorResponse.class);
                            onSupervisorsResult.onFailure(supervisorResponse.getMessage());
                        } catch (Exception ex) {
                            // A null error body, an unreadable stream or malformed JSON all end up
                            // here, and the caller gets a string resource id instead of a message.
                            onSupervisorsResult.onFailure(R.string.no_internet);
                        }
                    }
                }
            }

            // A transport failure, such as no connection or a timeout, lands here. The Throwable
            // is not passed on.
            @Override
            public void onFailure(Call<SupervisorResponse> call, Throwable t) {
                //Failure response
                onSupervisorsResult.onFailure("");
            }
        });
    }

    /**
     * The filters type, key and value are forwarded unchanged, together with the language
     * preference. Unlike getSupervisors, this path never calls onTokenExpired, so a 401 goes
     * through error parsing.
     */
    @Override
    public void getSupervisorReportsFiltered(final String token, final String type, final String key, final ArrayList<Integer> value,
                                             final OnSupervisorsResult onSupervisorsResult) {
        // The API comes from Injector.provideNoCacheApi(null) on every call rather than from
        // mApiEndPointInterface.
        Injector
                .provideNoCacheApi(null).getSupervisorReportsFiltered(token, mLocalSettings.getPrefLang(), type, key, value).enqueue(new Callback<SupervisorReportsResponse>() {
            @Override
            public void onResponse(Call<SupervisorReportsResponse> call, Response<SupervisorReportsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    //Retrieve data from response body
                    onSupervisorsResult.onSuccess(response.body().getReports());
                } else {
                    //Parse error message according to it's response inner message
                    try {
                        // The error body is parsed as SupervisorResponse even though the call
                        // returns SupervisorReportsResponse; only the message field is used.
                        String jError = response.errorBody().string();
                        SupervisorResponse supervisorResponse = new Gson().fromJson(jError, SupervisorResponse.class);
                        onSupervisorsResult.onFailure(supervisorResponse.getMessage());
                    } catch (Exception ex) {
                        // Any failure while reading the error body falls back to the generic
                        // something_went_wrong resource.
                        onSupervisorsResult.onFailure(R.string.something_went_wrong);
                    }
                }
            }

            @Override
            public void onFailure(Call<SupervisorReportsResponse> call, Throwable t) {
                //Failure response
                onSupervisorsResult.onFailure("");
            }
        });
    }

    /**
     * The unfiltered form of getSupervisorReportsFiltered, with the same success and error
     * handling. It sends only the token and language.
     */
    @Override
    public void getSupervisorReports(String token, final OnSupervisorsResult onSupervisorsResult) {
        Injector
                .provideNoCacheApi(null).getSupervisorReports(token, mLocalSettings.getPrefLang()).enqueue(new Callback<SupervisorReportsResponse>() {
            @Override
            public void onResponse(Call<SupervisorReportsResponse> call, Response<SupervisorReportsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    //Retrieve data from response body
                    onSupervisorsResult.onSuccess(response.body().getReports());
                } else {
                    //Parse error message according to it's response inner message
                    try {
                        String jError = response.errorBody().string();
                        SupervisorResponse supervisorResponse = new Gson().fromJson(jError, SupervisorResponse.class);
                        onSupervisorsResult.onFailure(supervisorResponse.getMessage());
                    } catch (Exception ex) {
                        onSupervisorsResult.onFailure(R.string.something_went_wrong);
                    }
                }
            }

            @Override
            public void onFailure(Call<SupervisorReportsResponse> call, Throwable t) {
                //Failure response
                onSupervisorsResult.onFailure("");
            }
        });
    }

    /**
     * The outcome is decided in two levels: first the HTTP status, then the code field inside the
     * response body.
     */
    @Override
    public void delegateToHs(String token, int userId, final OnPostResult onPostResult) {

        Call<PostResponse> delegateToHsCall = mApiEndPointInterface.delegateToHs(mLocalSettings.getPrefLang(), token, userId);
        delegateToHsCall.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(@NonNull Call<PostResponse> call, @NonNull Response<PostResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // On success the third argument is the HTTP code. On a body-level failure it
                    // is the body's code: HTTP 200 with body code 400 gives onResult(false,
                    // message, 400).
                    if (response.body().getCode() == 200) {
                        onPostResult.onResult(true, response.body().getMessage(), response.code());
                    } else {
                        //If token expired
                        if (response.body().getCode() == 484 || response.body().getCode() == 485||response.body().getCode()==401) {
                            onPostResult.onTokenExpired();
                        } else {
                            onPostResult.onResult(false, response.body().getMessage(), response.body().getCode());
                        }
                    }
                } else {
                    //If token expired
                    if (response.code() == 484 || response.code() == 485||response.code()==401) {
                        onPostResult.onTokenExpired();
                    } else {
                        // Here the error body is not read, unlike setReportPlan, so the caller
                        // gets a generic resource message with the HTTP code.
                        onPostResult.onResult(false,R.string.something_went_wrong,response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                //Failure response
                onPostResult.onResult(false,R.string.no_internet,-1);
            }
        });
    }

    /**
     * Follows the same two-level logic as delegateToHs, but it also tries to extract the server's
     * message from an HTTP error body.
     */
    @Override
    public void setReportPlan(String token, int reportId, long timestamp, final OnPostResult onPostResult) {

        Call<PostResponse> delegateToSafetyHSCall = mApiEndPointInterface.reportPlan(mLocalSettings.getPrefLang(), token, reportId, timestamp);
        delegateToSafetyHSCall.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(@NonNull Call<PostResponse> call, @NonNull Response<PostResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        onPostResult.onResult(true, response.body().getMessage(), response.code());
                    } else {
                        //If token expired
                        if (response.body().getCode() == 484 || response.body().getCode() == 485||response.body().getCode()==401) {
                            onPostResult.onTokenExpired();
                        } else {
                            onPostResult.onResult(false, response.body().getMessage(), response.body().getCode());
                        }
                    }
                } else {
                    //If token expired
                    if (response.code() == 484 || response.code() == 485||response.code()==401) {
                        onPostResult.onTokenExpired();
                    } else {
                        //Parse error message according to it's response inner message
                        try {
                            String jError = response.errorBody().string();
                            // The error JSON is read as a PostResponse for its message, and the
                            // HTTP code is reported with it.
                            PostResponse postResponse = new Gson().fromJson(jError, PostResponse.class);
                            onPostResult.onResult(false, postResponse.getMessage(), response.code());
                        } catch (Exception ex) {
                            // Parse or read failures keep the HTTP code but fall back to a generic
                            // resource message.
                            onPostResult.onResult(false, R.string.something_went_wrong, response.code());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                //Failure response
                onPostResult.onResult(false, "", -1);
            }
        });
    }
}
