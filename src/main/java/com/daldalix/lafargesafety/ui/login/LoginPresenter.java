/*
 * Drives the email login screen. A view is attached weakly through setView, then login or verify
 * reads that view, calls the user repository asynchronously, and passes the callback's outcome to
 * view methods. On a successful login, the returned user, its token, the caller's user type and
 * the user's speed-alert setting are saved to local settings before the view moves on to
 * categories. verify sorts the repository's untyped result by success flag, result code and the
 * result's class. If no view is attached when a call starts, no request is made.
 */
package com.daldalix.lafargesafety.ui.login;

import android.support.annotation.NonNull;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.user.OnUserResult;
import com.daldalix.lafargesafety.repositories.user.User;
import com.daldalix.lafargesafety.repositories.user.UserRepository;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;

public class LoginPresenter implements BasePresenter {
    /**
     * Starts as an empty reference, so mView.get() returns null until setView runs. It is held
     * weakly so a pending request does not keep a destroyed screen alive.
     */
    private WeakReference<LoginView> mView = new WeakReference<>(null);
    private UserRepository mUserRepository;
    private LocalSettings mLocalSettings;

    public LoginPresenter(@NonNull UserRepository mUserRepository, LocalSettings mLocalSettings) {
        this.mUserRepository = mUserRepository;
        this.mLocalSettings = mLocalSettings;
    }

    public void setView(LoginView view) {
        mView = new WeakReference<>(view);
    }

    public void login(final int userType, String email, final int deviceId, String deviceType) {
        // The view is read once here, and the callbacks below use this captured reference rather
        // than looking it up again.
        final LoginView loginView = mView.get();
        if (loginView != null) {
            // With no connection, the repository is never called and only the no-internet message
            // is shown.
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance())) {
                loginView.showNoInternet();
                return;
            }
            mUserRepository.login(userType,
                    email,
                    deviceId,
                    deviceType,
                    new OnUserResult<User>() {
                        @Override
                        public void onSuccess(User result) {
                            // All settings are written before navigating, so the next screen can
                            // already read the logged-in user, token and flag. The FCM token is
                            // reset here.
                            mLocalSettings.setUser(result);
                            // userType is the caller's argument, not a field read from the result.
                            mLocalSettings.setUserType(userType);
                            mLocalSettings.setAuthorization(result.getToken());
                            mLocalSettings.setFcmToken("");
                            mLocalSettings.setLoggedIn(true);
                            mLocalSettings.setSpeedAlertSoundUsage(result.getSpeedAlert());
                            loginView.navigateToCategories();
                        }

                        @Override
                        public void onFailure(String message) {
                            loginView.showError(message);
                        }

                        @Override
                        public void onFailure(int errorId) {
                            loginView.showError(errorId);
                        }

                        @Override
                        public void onTokenExpired() {

                        }
                    });
        }
    }

    public void verify(int userType, String email) {
        final LoginView view = mView.get();
        if (view != null) {
            mUserRepository.verify(userType, email, new OnPostResult<Object>() {
                @Override
                public void onResult(boolean success, Object result, int resultCode) {
                    if (success) {
                        // On success, code 200 forwards a code to onCodeSent and code 456 calls
                        // onEmailExist; any other code does nothing. For example, success=true
                        // with code 456 calls onEmailExist whatever the result holds.
                        if (resultCode == 200/*success*/) {
                            // an Integer result is ignored, a String result is the sent code
                            if (!(result instanceof Integer)) {
                                // Any non-Integer result is cast to String, so a result of another
                                // type would throw ClassCastException here.
                                String s = (String) result;
                                view.onCodeSent(s);
                            }
                        } else if (resultCode == 456) {
                            view.onEmailExist();
                        }
                    } else {
                        //result here is an error code or an error string
                        if (result instanceof Integer) {
                            view.showError((Integer) result);
                        } else if (result instanceof String) {
                            view.showError((String) result);//message string
                        }
                    }
                }

                @Override
                public void onTokenExpired() {

                }
            });
        }
    }


    /**
     * The screen implements these callbacks; showError takes either a message text or an int code.
     */
    public interface LoginView {
        void navigateToCategories();

        void showNoInternet();

        void showError(String errorMessage);

        void showError(int errorCode);

        void onEmailExist();

        void onCodeSent(String code);
    }
}
