/*
 * Runs the report API calls through Retrofit and turns each response into calls on the caller's
 * result callback. Every method enqueues one request and returns at once, so the callback fires
 * later. Most successful responses are checked again against a code inside the JSON body. Error
 * bodies are parsed with Gson to pull out a server message, with a catch that falls back to a
 * generic string resource. postNewReport also picks among endpoint shapes by which optional parts
 * are null, and reads a points value from the reply.
 */
package com.daldalix.lafargesafety.repositories.report;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.commonResponse.PostResponse;
import com.daldalix.lafargesafety.commonResponse.PostResponseNoCode;
import com.daldalix.lafargesafety.repositories.report.model.ReportDetailsResponse;
import com.daldalix.lafargesafety.ui.reports.createReport.CreateReportActivity;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdReportRepository implements ReportRepository {

    private static final String TAG = "ProdReportRepository";
    private ApiEndPointInterface mApiEndPointInterface;
    /**
     * Supplies the language actually sent: postNewReport takes it from getPrefLang and
     * solveWithProof from getLang, not from any lang argument.
     */
    private LocalSettings mlocalSettings;

    public ProdReportRepository(ApiEndPointInterface apiEndPointInterface, LocalSettings localSettings) {
        this.mApiEndPointInterface = apiEndPointInterface;
        this.mlocalSettings = localSettings;
    }

    @Override
    public void getReports(String X_API_KEY, String lang, Integer page, Integer limit, OnReportResult onNewsResult) {
        mApiEndPointInterface.getReports(X_API_KEY, lang, page, limit).enqueue(new Callback<ReportsResponse>() {
            @Override
            public void onResponse(Call<ReportsResponse> call, Response<ReportsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {

                    // A 2xx reply can still fail: only a body code of 200 yields the list, and any
                    // other code sends the body's message text.
                    if (response.body().getCode() == 200) {
                        onNewsResult.onSuccess(response.body().getReports()
                        );
                    } else {
                        onNewsResult.onFailure(response.body().getMessage());
                    }
                } else {
                    try {
                        // Non-2xx replies are read from the raw error body as a ReportsResponse to
                        // get the server message. A null or non-JSON error body throws and ends in
                        // something_went_wrong.
                        ReportsResponse errorResponse = new Gson().fromJson(response.errorBody().string(),
                                ReportsResponse.class);
                        onNewsResult.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onNewsResult.onFailure(R.string.something_went_wrong);
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportsResponse> call, Throwable t) {
                // Any transport error, whatever its cause, is reported as no_internet.
                onNewsResult.onFailure(R.string.no_internet);
            }
        });
    }

    @Override
    public void getReportSpecifications(String lang, int category_id, OnReportResult onReportSpecificationsResult) {
        // The category id comes first in the endpoint call and the language second, the reverse of
        // this method's own parameter order.
        mApiEndPointInterface.getReportSpecifications(category_id, lang).enqueue(new Callback<ReportSpecificationsResponse>() {
            @Override
            public void onResponse(Call<ReportSpecificationsResponse> call, Response<ReportSpecificationsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().getCode() == 200) {
                        onReportSpecificationsResult.onSuccess(response.body().getSpecifications());
                    } else {
                        onReportSpecificationsResult.onFailure(response.body().getMessage());
                    }
                } else {
                    try {
                        ReportSpecificationsResponse errorResponse = new Gson().fromJson(response.errorBody().string(),
                                ReportSpecificationsResponse.class);
                        onReportSpecificationsResult.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onReportSpecificationsResult.onFailure(R.string.something_went_wrong);
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportSpecificationsResponse> call, Throwable t) {
                // Transport failures here pass an empty message string rather than a resource id.
                onReportSpecificationsResult.onFailure("");
            }
        });
    }

    @Override
    public void postNewReport(String lang,
                              String X_API_KEY,
                              MultipartBody.Part[] photos,
                              RequestBody locationId,
                              RequestBody reporterId,
                              RequestBody reportDate,
                              RequestBody body,
                              RequestBody supervisorId,
                              RequestBody mentionedUsers,
                              MultipartBody.Part[] attachments,
                              RequestBody reportPriority,
                              RequestBody reportSpecificationId,
                              RequestBody reportName,
                              RequestBody categoryId,
                              OnPostResult onPostResult) {
        // The first call shape depends on categoryId. When it is null, the overload that also
        // takes locationId is used; otherwise an overload without locationId is used. The language
        // always comes from getPrefLang in LocalSettings.
        Call<PostResponse> reportCall = null;
        if (categoryId == null) {
            reportCall = mApiEndPointInterface.postNewReport(mlocalSettings.getPrefLang(),
                    X_API_KEY,
                    photos,
                    locationId,
                    reporterId,
                    reportDate,
                    body,
                    supervisorId,
                    mentionedUsers,
                    attachments,
                    reportPriority,
                    reportSpecificationId,
                    reportName,
                    categoryId);
        }
        else {
            reportCall = mApiEndPointInterface.postNewReport(mlocalSettings.getPrefLang(),
                    X_API_KEY,
                    photos,
                    reporterId,
                    reportDate,
                    body,
                    supervisorId,
                    mentionedUsers,
                    attachments,
                    reportPriority,
                    reportSpecificationId,
                    reportName,
                    categoryId);
        }

        // Reports without mentioned users go to the VPC endpoint
        Call<PostResponse> callToSend = null;
        // The VPC call always includes locationId and categoryId, whatever categoryId holds. So
        // the categoryId split above decides the request only when mentionedUsers is non-null.
        if (mentionedUsers == null)
            callToSend = mApiEndPointInterface.postNewReportVPC(mlocalSettings.getPrefLang(),
                    X_API_KEY,
                    photos,
                    locationId,
                    reporterId,
                    reportDate,
                    body,
                    supervisorId,
                    attachments,
                    reportPriority,
                    reportSpecificationId,
                    reportName,
                    categoryId);
        else
            callToSend = reportCall;

        // Only callToSend is enqueued. When mentionedUsers is non-null, callToSend is the
        // categoryId-dependent call built above.
        callToSend.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (response.isSuccessful() && response.body() != null) {

                    // isViewDismissed is a static flag on CreateReportActivity, read when the
                    // reply arrives. While it is false, the body's obj is cast to a Gson
                    // LinkedTreeMap and its points entry, which Gson parses as a Double, is
                    // localized and sent as the message. So the reply must carry a map obj with a
                    // numeric points entry.
                    if (!CreateReportActivity.isViewDismissed) {
                        onPostResult.onResult(true,
                                String.valueOf(Utils.localizeNumbers(null, ((Double) ((LinkedTreeMap) response.body().getObj()).get("points")).doubleValue())),
                                response.code());
                    } else {
                        // Once the view is dismissed, the server's message text is passed instead
                        // of points.
                        onPostResult.onResult(true,
                                response.body().getMessage(),
                                response.code());
                    }
                } else {
                    // Only HTTP 470 with an error body is parsed, and the code then reported is
                    // the one inside that body, not the HTTP status. Every other failure status
                    // gives something_went_wrong with -1.
                    if (response.code() == 470 && response.errorBody() != null) {
                        try {
                            PostResponse errorResponse = new Gson().fromJson(response.errorBody().string(),
                                    PostResponse.class);
                            onPostResult.onResult(false,
                                    errorResponse.getMessage(),
                                    errorResponse.getCode());
                        } catch (Exception e) {
                            onPostResult.onResult(false,
                                    R.string.something_went_wrong,
                                    response.code());
                        }
                    } else {
                        onPostResult.onResult(false, R.string.something_went_wrong, -1);
                    }
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                // Transport failures report no_internet with -1, the same code used for unparsed
                // HTTP errors, so -1 alone does not tell the two apart.
                onPostResult.onResult(false, R.string.no_internet, -1);
            }
        });

    }

    @Override
    public void solveWithProof(String reportId, MultipartBody.Part[] photos, RequestBody status, RequestBody comment, OnPostResult onPostResult) {
        // The language from getLang is given in both language positions, with the report id passed
        // as a string.
        Call<PostResponseNoCode> call = mApiEndPointInterface.solveReportWithProof(mlocalSettings.getLang(),
                reportId,
                photos,
                status,
                comment,
                mlocalSettings.getLang());

        call.enqueue(new Callback<PostResponseNoCode>() {
            @Override
            public void onResponse(Call<PostResponseNoCode> call, Response<PostResponseNoCode> response) {
                // There is no body code check here: any 2xx reply with a body counts as success
                // and passes the HTTP status along.
                if (response.isSuccessful() && response.body() != null) {
                    onPostResult.onResult(true, response.body().getMessage(), response.code());
                } else {
                    if (response.body() != null) {
                        onPostResult.onResult(false, response.body().getMessage(), response.code());
                    } else {
                        // Reached for any non-2xx reply and for a 2xx reply without a body. The
                        // error body is parsed as a PostResponse and its own code is passed on. A
                        // missing or malformed error body throws into the generic message with the
                        // HTTP status.
                        try {
                            PostResponse errorResponse = new Gson().fromJson(response.errorBody().string(),
                                    PostResponse.class);
                            onPostResult.onResult(false,
                                    errorResponse.getMessage(),
                                    errorResponse.getCode());
                        } catch (Exception e) {
                            onPostResult.onResult(false,
                                    R.string.something_went_wrong,
                                    response.code());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PostResponseNoCode> call, Throwable t) {
                // Transport failures pass an empty message and -1, unlike postNewReport, which
                // passes no_internet.
                onPostResult.onResult(false, "", -1);
            }
        });

    }

    @Override
    public void getReportDetails(String lang, String X_API_KEY, int report_id, OnReportDetailsResult onReportDetailsResult) {
        // The language is sent twice, in the first and third positions, around the report id.
        mApiEndPointInterface.getReportDetails(lang, report_id, lang, X_API_KEY).enqueue(new Callback<ReportDetailsResponse>() {
            @Override
            public void onResponse(Call<ReportDetailsResponse> call, Response<ReportDetailsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().getCode() == 200) {
                        onReportDetailsResult.onSuccess(response.body().getReportDetails());
                    } else if (response.body().getCode() == 404) {
                        onReportDetailsResult.onReportNotFound();
                    } else {
                        onReportDetailsResult.onFailure(response.body().getMessage());
                    }
                } else {
                    try {
                        // The error body is parsed with the ReportsResponse shape only to read its
                        // message field.
                        ReportsResponse errorResponse = new Gson().fromJson(response.errorBody().string(),
                                ReportsResponse.class);
                        onReportDetailsResult.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onReportDetailsResult.onFailure(R.string.something_went_wrong);
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportDetailsResponse> call, Throwable t) {
                onReportDetailsResult.onFailure(R.string.no_internet);
            }
        });
    }
}
