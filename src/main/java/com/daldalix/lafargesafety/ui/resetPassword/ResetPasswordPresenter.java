/*
 * Runs the password reset and logout requests through UserRepository and turns their callbacks
 * into calls on the view. The view is held in a WeakReference set by setView. Each request reads
 * it once and does nothing if it is gone; otherwise the final local captured by the callback keeps
 * the view reachable until the result arrives. A successful reset stores the returned user's
 * details in LocalSettings and marks the session logged in before navigating home. Failures pass a
 * String or Integer result to the matching showError overload.
 */
package com.daldalix.lafargesafety.ui.resetPassword;

import android.support.annotation.NonNull;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.user.User;
import com.daldalix.lafargesafety.repositories.user.UserRepository;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;

public class ResetPasswordPresenter implements BasePresenter {

    private UserRepository mUserRepository;
    private LocalSettings mLocalSettings;

    /**
     * Starts empty, so requests made before setView do nothing.
     */
    private WeakReference<ResetPasswordView> mView = new WeakReference<>(null);


    public ResetPasswordPresenter(@NonNull UserRepository userRepository,
                          LocalSettings localSettings) {
        mUserRepository = userRepository;
        mLocalSettings = localSettings;
    }

    public void setView(ResetPasswordView view) {
        mView = new WeakReference<>(view);
    }

    public void resetPassword(String email, String password) {
        final ResetPasswordView view = this.mView.get();
        if (view != null) {
            // This check only notifies the view; the request below is sent whether or not it
            // passes.
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext()))
                view.showNoInternet();

            mUserRepository.resetPassword(email, password, new OnPostResult<Object>() {
                @Override
                public void onResult(boolean isSuccessful, Object postResult, int errorMessage) {
                    if (isSuccessful) {
                        // The session is stored and navigation happens only when the successful
                        // result is a User; any other successful result produces no view call.
                        if (postResult instanceof User) {

                            User user = (User) postResult;
                            mLocalSettings.setUser(user);

                            mLocalSettings.setUserType(user.getType());
                            mLocalSettings.setAuthorization(user.getToken());
                            mLocalSettings.setFcmToken("");
                            mLocalSettings.setLoggedIn(true);
                            mLocalSettings.setSpeedAlertSoundUsage(user.getSpeedAlert());
                            view.navigateToHome();
                        }

                    } else {
                        // The error is taken from the type of postResult; a result that is neither
                        // String nor Integer produces no call.
                        if (postResult instanceof String) {
                            String information = (String) postResult;
                            view.showError(information);
                        } else if (postResult instanceof Integer)
                            view.showError((int) postResult);
                    }
                }

                @Override
                public void onTokenExpired() {

                }
            });

        }

    }

    public void logout() {
        final ResetPasswordView view = mView.get();
        if (view != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext()))
                view.showNoInternet();

            // The loader is shown before the request and hidden at the start of each callback.
            view.showLoader(true);

            mUserRepository.logout(new OnPostResult<Object>() {
                @Override
                public void onResult(boolean isSuccessful, Object postResult, int errorMessage) {
                    view.showLoader(false);
                    if (isSuccessful) {
                        // The view clears its local session data and moves to the landing page.
                        view.logout();
                    } else {
                        if (postResult instanceof String) {
                            String information = (String) postResult;
                            view.showError(information);
                        } else if (postResult instanceof Integer) {
                            view.showError((int) postResult);
                        }
                    }
                }

                @Override
                public void onTokenExpired() {
                    // An expired token also sends the user to the landing page, through
                    // navigateToLanding rather than logout.
                    view.showLoader(false);
                    view.navigateToLanding();
                }
            });
        }
    }



    /**
     * Implemented by ResetPasswordActivity; both showError overloads are used because failures can
     * carry either text or an int value.
     */
    public interface ResetPasswordView {
        void showNoInternet();

        void navigateToHome();

        void logout();

        void showLoader(boolean visible);

        void navigateToLanding();

        void showError(int message);

        void showError(String message);
    }
}
