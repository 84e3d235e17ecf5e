/*
 * Checks an email verification code through UserRepository and reports the outcome to a
 * VerificationView. The view is held weakly via setView, and verifyEmail does nothing when no view
 * is set or it has been collected. Without connectivity, verifyEmail calls showNoInternet and
 * returns. On success the view is sent to reset password with the same email; on failure the
 * result's type picks the showError variant, and any other type shows nothing.
 */
package com.daldalix.lafargesafety.ui.verification;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.user.UserRepository;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;

public class VerificationPresenter implements BasePresenter {

    private UserRepository mUserRepository;

    /**
     * Starts as an empty reference, so mView.get() returns null before setView and verifyEmail
     * does nothing.
     */
    private WeakReference<VerificationView> mView = new WeakReference<>(null);

    public VerificationPresenter(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    public void setView(VerificationView view) {
        mView = new WeakReference<>(view);
    }

    public void verifyEmail(String email, String code) {
        VerificationView view = mView.get();
        if (view != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                // The request is not sent after showing the no-internet message.
                view.showNoInternet();
                return;
            }
            mUserRepository.verifyEmail(email, code, new OnPostResult<Object>() {
                @Override
                public void onResult(boolean success, Object result, int errorCode) {
                    if (success) {
                        view.navigateToResetPassword(email);
                    } else if (result instanceof String) {
                        view.showError((String) result);
                    } else if (result instanceof Integer) {
                        view.showError((int) result);
                    }
                }

                @Override
                public void onTokenExpired() {

                }
            });
        }
    }

    public interface VerificationView {
        void navigateToResetPassword(String email);
        void showNoInternet();
        void showError(String errorMsg);
        void showError(int errorMsg);
    }
}
