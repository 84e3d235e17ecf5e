/*
 * Sends a password-reset request for an email through UserRepository and routes the outcome to a
 * ForgetPasswordView. The view is held weakly and supplied with setView, and forgetPassword does
 * nothing when that reference is empty. The OnPostResult callback picks the view method by the
 * payload's type. A String on success goes to showSuccess, and a String or Integer on failure goes
 * to the matching showError.
 */
package com.daldalix.lafargesafety.ui.forgetPassword;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.user.UserRepository;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;

public class ForgetPasswordPresenter implements BasePresenter {

    private ApiEndPointInterface mApiEndPointInterface;

    public void setView(ForgetPasswordView view) {
        // A weak reference, so the presenter does not keep a destroyed activity alive.
        mView = new WeakReference<>(view);
    }

    private WeakReference<ForgetPasswordView> mView = new WeakReference<>(null);
    private UserRepository mUserRepository;

    public ForgetPasswordPresenter(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    public void forgetPassword(final String email) {
        // Read once. The callback uses this strong local, so the view it answers is the one that
        // was current when the request started.
        final ForgetPasswordView view = mView.get();
        if (view != null) {
            // This only reports the offline state; the request is sent either way.
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.showNoInternet();
            }
            mUserRepository.forgetPassword(email, new OnPostResult<Object>() {
                @Override
                public void onTokenExpired() {

                }

                @Override
                public void onResult(boolean success, Object obj, int count) {
                    // Payloads of any other type match no branch, so the view receives no
                    // callback.
                    if (success) {
                        if (obj instanceof String) {
                            String successMessage = (String) obj;
                            view.showSuccess(successMessage);

                        }
                    } else {
                        if (obj instanceof String) {
                            String message = (String) obj;
                            view.showError(message);
                        } else if (obj instanceof Integer) {
                            int messageId = (int) obj;
                            view.showError(messageId);
                        }
                    }
                }
            });
        }
    }

    public interface ForgetPasswordView {

        void showNoInternet();

        void navigateToVerification(String email);

        void showError(String errorMsg);

        void showSuccess(String successMsg);

        void showError(int count);
    }
}
