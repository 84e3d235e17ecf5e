/*
 * Implements the user repository against the remote API with Retrofit. Each method enqueues one
 * asynchronous call and turns the reply into calls on the supplied callback: OnUserResult,
 * OnPostResult or OnJobTitlesResult. Two endpoint interfaces are held. getProfile and
 * updateProfile go through the one from Injector.provideNoCacheApiUsersRep, and every other call
 * goes through the one passed to the constructor. LocalSettings supplies the language value for
 * the calls that send one, and also supplies the stored authorization for logout and
 * getUserWithQr, which take no token argument. Results reach the caller after the method has
 * already returned.
 */
package com.daldalix.lafargesafety.repositories.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.api.StatusCodes;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.commonResponse.PostResponse;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.google.gson.Gson;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProdUserRepository implements UserRepository {

    private static final String TAG = ProdUserRepository.class.getSimpleName();
    /**
     * Endpoints used by every call except getProfile and updateProfile.
     */
    private ApiEndPointInterface mApiEndPointInterface;
    /**
     * Supplies the language value and the stored authorization sent with requests.
     */
    private LocalSettings mLocalSettings;

    /**
     * Second endpoint interface, used only by getProfile and updateProfile.
     */
    ApiEndPointInterface noCacheApi;

    /**
     * The context is only handed to the Injector to build noCacheApi; LocalSettings is obtained
     * without it.
     */
    public ProdUserRepository(ApiEndPointInterface apiEndPointInterface, Context context) {
        mApiEndPointInterface = apiEndPointInterface;
        mLocalSettings = Injector.provideLocalSettings(null);
        noCacheApi = Injector.provideNoCacheApiUsersRep(context);
    }

    @Override
    public void login(int userType, String email, int deviceType, String password, final OnUserResult onUserResult) {
        // Sends the preferred language with the credentials. Retrofit then calls exactly one of
        // the two methods below: onResponse for any HTTP reply, or onFailure when no usable reply
        // arrived.
        mApiEndPointInterface.login(mLocalSettings.getPrefLang(), userType, email, deviceType, password).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserResponse> call, @NonNull Response<UserResponse> response) {
                // Success needs all four conditions: a 2xx status, a parsed body, the body's
                // success flag set and a non-null user. A 2xx body that fails either inner check
                // reports its own message as the failure.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess() && response.body().getUser() != null) {
                        onUserResult.onSuccess(response.body().getUser());
                    } else {
                        onUserResult.onFailure(response.body().getMessage());
                    }
                } else {
                    try {
                        // A non-2xx reply has no parsed body, so the raw error body is read as
                        // text and parsed as a UserResponse to reuse the server's message. A null
                        // error body, or JSON that parses to null, throws when dereferenced, and
                        // that exception is handled by the catch below.
                        String errorResponse = response.errorBody().string();
                        Gson gSon = new Gson();
                        UserResponse errorBodyUser = gSon.fromJson(errorResponse, UserResponse.class);
                        onUserResult.onFailure(errorBodyUser.getMessage());
                    } catch (Exception e) {
                        // The message is the word failure joined directly to the exception text,
                        // with no separator.
                        onUserResult.onFailure("failure" + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable e) {
                // Appending an empty string ensures a String is passed; a null message becomes the
                // text "null".
                onUserResult.onFailure(e.getMessage() + "");
            }
        });
    }

    @Override
    public void getProfile(String authToken, final OnUserResult onUserResult) {
        // Uses getLang rather than getPrefLang, goes through the no-cache endpoints, and passes
        // the token through unchanged.
        noCacheApi.getProfile(mLocalSettings.getLang(), authToken).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserResponse> call, @NonNull Response<UserResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Unlike login, success is judged by the body's code field rather than its
                    // success flag.
                    if (response.body().getCode() == 200) {
                        onUserResult.onSuccess(response.body().getUser());
                    } else {
                        onUserResult.onFailure(response.body().getMessage());
                    }
                } else {
                    try {
                        String errorResponse = response.errorBody().string();
                        Gson gSon = new Gson();
                        UserResponse errorBodyUser = gSon.fromJson(errorResponse, UserResponse.class);
                        onUserResult.onFailure(errorBodyUser.getMessage());
                    } catch (Exception e) {
                        // The fallback here is a string resource id instead of exception text.
                        onUserResult.onFailure(R.string.something_went_wrong);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserResponse> call, @NonNull Throwable t) {
                // Transport errors are delegated to onCallFailure, which may map them to a
                // status-based message.
                onCallFailure(t, onUserResult);
            }
        });
    }

    /**
     * Logs the error, then chooses the failure message. For an HttpException, its status code is
     * mapped through StatusCodes.getCodeMessageResource, so a 404 becomes whatever resource that
     * mapping gives for 404. Any other throwable passes its own message, which may be null.
     */
    private void onCallFailure(Throwable t, OnUserResult onUserResult) {
        t.printStackTrace();
        Log.d(TAG, "on error.");
        if (t instanceof HttpException) {
            onUserResult.onFailure(StatusCodes.getCodeMessageResource(((HttpException) t).code()));
        } else {
            onUserResult.onFailure(t.getMessage());
        }
    }

    private void onSuccess(int code, User user, OnUserResult onUserResult) {
        Log.d(TAG, "Response Code: " + code);

        if (code == 200) {
            onUserResult.onSuccess(user);
        } else if (code == 401 || code == 485 || code == 484) {
            // 401, 484 and 485 mean the session is no longer valid
            onUserResult.onTokenExpired();
        } else {
            onUserResult.onFailure(StatusCodes.getCodeMessageResource(code));
        }
    }

    @Override
    public void forgetPassword(String email, final OnPostResult onPostResult) {
        mApiEndPointInterface.forgetPassword(mLocalSettings.getPrefLang(), email).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Both branches pass the body's message and code; only the flag differs, true
                    // when the code is 200.
                    if (response.body().getCode() == 200)
                        onPostResult.onResult(true, response.body().getMessage(), response.body().getCode());
                    else
                        onPostResult.onResult(false, response.body().getMessage(), response.body().getCode());
                } else {
                    try {
                        String errorResponse = response.errorBody().string();
                        Gson gSon = new Gson();
                        PostResponse errorBodyUser = gSon.fromJson(errorResponse, PostResponse.class);

                        // The error body is parsed only for its code; the message shown is always
                        // the generic resource.
                        onPostResult.onResult(false, R.string.something_went_wrong, errorBodyUser.getCode());
                    } catch (Exception e) {
                        // If reading or parsing fails, the HTTP status stands in for the code, for
                        // example 500.
                        onPostResult.onResult(false, R.string.something_went_wrong, response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable e) {
                // -1 is passed whenever no status code is available, here because no reply
                // arrived.
                onPostResult.onResult(false, R.string.something_went_wrong, -1);
            }
        });
    }

    @Override
    public void resetPassword(String email, String password, final OnPostResult onPostResult) {
        // On body code 200 the payload is the User from the body rather than a message, so callers
        // receive a User object on success.
        mApiEndPointInterface.resetPassword(mLocalSettings.getPrefLang(), email, password).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200)
                        onPostResult.onResult(true, response.body().getUser(), response.body().getCode());
                    else
                        onPostResult.onResult(false, response.body().getMessage(), response.body().getCode());
                } else
                    onPostResult.onResult(false, R.string.something_went_wrong, -1);
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // Every transport failure is reported as no internet, whatever its cause.
                onPostResult.onResult(false, R.string.no_internet, -1);
            }
        });
    }

    @Override
    public void verifyEmail(String userId, String digitCode, final OnPostResult onPostResult) {
        mApiEndPointInterface.verifyEmail(mLocalSettings.getPrefLang(), userId, digitCode).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                // On a non-2xx reply the message is generic, but the HTTP status is passed as the
                // code, for example 422.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200)
                        onPostResult.onResult(true, response.body().getMessage(), response.body().getCode());
                    else
                        onPostResult.onResult(false, response.body().getMessage(), response.body().getCode());
                } else
                    onPostResult.onResult(false, R.string.something_went_wrong, response.code());
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                onPostResult.onResult(false, R.string.no_internet, -1);
            }
        });
    }

    @Override
    public void changePassword(String token, String oldPassword, String password, final OnPostResult onPostResult) {
        // Uses getLang and the token argument rather than the stored authorization.
        mApiEndPointInterface.changePassword(mLocalSettings.getLang(), token, oldPassword, password).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                // Token expiry is detected from the HTTP status of a non-2xx reply. 401, 484 or
                // 485 calls onTokenExpired and no onResult follows. Any other non-2xx status is a
                // generic failure with -1.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200)
                        onPostResult.onResult(true, response.body().getMessage(), response.body().getCode());
                    else
                        onPostResult.onResult(false, response.body().getMessage(), response.code());
                } else if (response.code() == 401 ||
                        response.code() == 485 ||
                        response.code() == 484)
                    onPostResult.onTokenExpired();
                else
                    onPostResult.onResult(false, R.string.something_went_wrong, -1);

            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                onPostResult.onResult(false, R.string.no_internet, -1);
            }
        });
    }


    @Override
    public void getJobTitles(final OnJobTitlesResult onJobTitlesResult) {
        // Sends no language and no token. Success is decided by HTTP status alone, so the body's
        // code field plays no part.
        mApiEndPointInterface.getJobTitles().enqueue(new Callback<JobTitlesResponse>() {
            @Override
            public void onResponse(Call<JobTitlesResponse> call, Response<JobTitlesResponse> response) {
                if (response.isSuccessful())
                    onJobTitlesResult.onSuccess(response.body().getJobTitles());
                else {
                    try {
                        // The message is taken from the parsed error body. Any exception while
                        // reading or parsing falls back to the generic resource.
                        String errorResponse = response.errorBody().string();
                        Gson gSon = new Gson();
                        JobTitlesResponse errorBodyUser = gSon.fromJson(errorResponse, JobTitlesResponse.class);
                        onJobTitlesResult.onFailure(errorBodyUser.getMessage());
                    } catch (Exception e) {
                        onJobTitlesResult.onFailure(R.string.something_went_wrong);
                    }
                }
            }

            @Override
            public void onFailure(Call<JobTitlesResponse> call, Throwable t) {
                // Every transport failure is reported as no internet.
                onJobTitlesResult.onFailure(R.string.no_internet);
            }
        });
    }

    @Override
    public void updateProfile(String authorization, RequestBody firstName, RequestBody lastName,
                              RequestBody email, RequestBody mobile, RequestBody phone,
                              RequestBody domain, RequestBody facebook, RequestBody linkedin,
                              RequestBody instagram, RequestBody youtube, RequestBody twitter,
                              RequestBody password, RequestBody role, final OnPostResult onPostResult) {
        // Each field arrives as a prebuilt RequestBody and is passed unchanged to
        // updateUserProfile, so the argument order here must match that endpoint's parameter list.
        noCacheApi.updateUserProfile(mLocalSettings.getPrefLang(), authorization, firstName, lastName, email, mobile, phone, domain, facebook, linkedin, instagram, youtube,
                twitter, password, role).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                // Success is decided by HTTP status alone and reports the HTTP code, not a body
                // code. Non-2xx replies are then checked for 401, 484 or 485 (onTokenExpired),
                // then 470, and anything else gets the generic failure with -1.
                if (response.isSuccessful())
                    onPostResult.onResult(true, response.body().getMessage(), response.code());
                else if (response.code() == 401 ||
                        response.code() == 485 ||
                        response.code() == 484)
                    onPostResult.onTokenExpired();
                else if (response.code() == 470) {
                    // 470 carries validation messages in the error body
                    try {
                        // Both the message and the code come from the parsed error body. If
                        // reading or parsing throws, the generic message is sent with code 470.
                        String errorResponse = response.errorBody().string();
                        Gson gSon = new Gson();
                        PostResponse errorBodyPostResponse = gSon.fromJson(errorResponse, PostResponse.class);
                        onPostResult.onResult(false, errorBodyPostResponse.getMessage(), errorBodyPostResponse.getCode());
                    } catch (Exception e) {
                        onPostResult.onResult(false, R.string.something_went_wrong, response.code());
                    }
                } else
                    onPostResult.onResult(false, R.string.something_went_wrong, -1);

            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                // Transport failures here report the generic message, not no internet.
                onPostResult.onResult(false, R.string.something_went_wrong, -1);
            }
        });

    }

    @Override
    public void verify(int userType, String email, final OnPostResult onPostResult) {
        mApiEndPointInterface.verify(mLocalSettings.getPrefLang(), userType, email).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                // A 2xx reply reports the body's message and code, or a generic failure with -1
                // when there is no body. Non-2xx replies are split by status. 456 is reported as
                // success using the HTTP reason phrase from response.message(). 470 reads the
                // error body. Any other status gets the generic failure.
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getCode() == 200)
                        onPostResult.onResult(true, response.body().getMessage(), response.body().getCode());
                    else if (response.body() != null)
                        onPostResult.onResult(false, response.body().getMessage(), response.body().getCode());
                    else
                        onPostResult.onResult(false, R.string.something_went_wrong, -1);
                } else if (response.code() == 456)
                    onPostResult.onResult(true, response.message(), response.code());
                else if (response.code() == 470) {
                    try {
                        // For 470 the code argument is 0 when the error body parsed and 1 when
                        // reading or parsing threw, not an HTTP status.
                        String errorResponse = response.errorBody().string();
                        Gson gSon = new Gson();
                        PostResponse errorBodyUser = gSon.fromJson(errorResponse, PostResponse.class);

                        onPostResult.onResult(false, errorBodyUser.getMessage(), 0);
                    } catch (Exception e) {
                        onPostResult.onResult(false, R.string.something_went_wrong, 1);
                    }
                } else
                    onPostResult.onResult(false, R.string.something_went_wrong, -1);
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                // Every transport failure is reported as no internet.
                onPostResult.onResult(false, R.string.no_internet, -1);
            }
        });
    }

    @Override
    public void qrLogin(String token, final OnPostResult onPostResult) {
        mApiEndPointInterface.qrLogin(mLocalSettings.getPrefLang(), token).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserResponse> call, @NonNull Response<UserResponse> response) {
                // On body code 200 the payload is the User from the body. On a non-2xx reply the
                // error body is parsed only when one exists.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200)
                        onPostResult.onResult(true, response.body().getUser(), response.body().getCode());
                    else
                        onPostResult.onResult(false, response.body().getMessage(), response.body().getCode());
                } else if (response.errorBody() != null) {
                    try {
                        String errorResponse = response.errorBody().string();
                        Gson gSon = new Gson();
                        PostResponse errorBodyUser = gSon.fromJson(errorResponse, PostResponse.class);
                        // Only the parsed code is used; the message is always the generic
                        // resource. If parsing throws, the HTTP status is reported instead.
                        onPostResult.onResult(false, R.string.something_went_wrong, errorBodyUser.getCode());
                    } catch (Exception e) {
                        onPostResult.onResult(false, R.string.something_went_wrong, response.code());
                    }
                } else
                    onPostResult.onResult(false, R.string.something_went_wrong, response.code());
            }

            @Override
            public void onFailure(@NonNull Call<UserResponse> call, @NonNull Throwable t) {
                onPostResult.onResult(false, R.string.no_internet, -1);
            }
        });
    }

    @Override
    public void getUsers(String authToken, String search, final OnPostResult onPostResult) {
        // No language is sent. On body code 200 the payload is the user list from
        // MentionedUsersResponse.
        mApiEndPointInterface.getUsers(authToken, search, authToken).enqueue(new Callback<MentionedUsersResponse>() {
            @Override
            public void onResponse(Call<MentionedUsersResponse> call, Response<MentionedUsersResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200)
                        onPostResult.onResult(true, response.body().getUsers(), response.body().getCode());
                    else
                        onPostResult.onResult(false, response.body().getMessage(), response.body().getCode());
                } else
                    onPostResult.onResult(false, R.string.something_went_wrong, -1);
            }

            @Override
            public void onFailure(Call<MentionedUsersResponse> call, Throwable t) {
                // Transport failures here report the generic message, not no internet.
                onPostResult.onResult(false, R.string.something_went_wrong, -1);
            }
        });
    }

    @Override
    public void logout(final OnPostResult onLogoutResult) {
        // Both the language and the authorization come from LocalSettings; no token is passed in.
        mApiEndPointInterface.logout(mLocalSettings.getPrefLang(), mLocalSettings.getAuthorization()).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Unlike changePassword and updateProfile, expiry is detected from the code
                    // inside a 2xx body. 401, 484 or 485 there calls onTokenExpired instead of
                    // onResult.
                    if (response.body().getCode() == 200)
                        onLogoutResult.onResult(true, response.body().getMessage(), response.body().getCode());
                    else if (response.body().getCode() == 401 ||
                            response.body().getCode() == 485 ||
                            response.body().getCode() == 484)
                        onLogoutResult.onTokenExpired();
                    else
                        onLogoutResult.onResult(false, response.body().getMessage(), response.body().getCode());
                } else
                    onLogoutResult.onResult(false, R.string.something_went_wrong, -1);
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                onLogoutResult.onResult(false, R.string.no_internet, -1);
            }
        });
    }

    @Override
    public void getUserWithQr(String token, final OnPostResult<Object> onPostResult) {
        // The authorization comes from LocalSettings and is passed before the language, the
        // reverse of logout, matching this endpoint's parameter order.
        mApiEndPointInterface.getUserWithQr(mLocalSettings.getAuthorization(), mLocalSettings.getPrefLang(), token).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserResponse> call, @NonNull Response<UserResponse> response) {
                // On body code 200 the payload is the User from the body. Every non-2xx reply is a
                // generic failure with -1.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200)
                        onPostResult.onResult(true, response.body().getUser(), response.body().getCode());
                    else
                        onPostResult.onResult(false, response.body().getMessage(), response.body().getCode());
                } else
                    onPostResult.onResult(false, R.string.something_went_wrong, -1);
            }

            @Override
            public void onFailure(@NonNull Call<UserResponse> call, @NonNull Throwable t) {
                onPostResult.onResult(false, R.string.no_internet, -1);
            }
        });
    }
}
