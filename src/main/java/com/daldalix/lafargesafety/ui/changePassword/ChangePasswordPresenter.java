/*
 * Sends the change-password request through UserRepository and turns the repository's result into
 * view callbacks. The view is held through a WeakReference and replaced by setView, so the
 * presenter, which the loader keeps across recreations, does not keep a destroyed screen
 * reachable.
 */
package com.daldalix.lafargesafety.ui.changePassword;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.user.UserRepository;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;

public class ChangePasswordPresenter implements BasePresenter {

    private UserRepository mUserRepository;

    /**
     * Starts empty, so changePassword does nothing until setView has been called.
     */
    private WeakReference<ChangePasswordView> mView = new WeakReference<>(null);
    private LocalSettings mLocalSettings;

    public ChangePasswordPresenter(UserRepository userRepository, LocalSettings localSettings) {
        mLocalSettings = localSettings;
        this.mUserRepository = userRepository;
    }

    public void setView(ChangePasswordView view) {
        mView = new WeakReference<>(view);
    }


    public void changePassword(String authorization, String oldPwd, String newPwd) {
        ChangePasswordView view = mView.get();
        if (view != null) {
            // The no-internet notice does not stop the request; it is still sent.
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext()))
                view.showNoInternet();

            // The callback uses the view fetched at call time, so a later setView does not
            // redirect this request's result.
            mUserRepository.changePassword(authorization, oldPwd, newPwd, new OnPostResult<Object>() {
                @Override
                public void onResult(boolean success, Object result, int errorMsgRes) {
                    if (success)
                        view.showSuccess((String) result);
                    else {
                        // A null result shows the repository's error resource, a String is shown
                        // as text, an Integer is treated as a string resource id, and any other
                        // type shows nothing.
                        if (result == null)
                            view.showError(errorMsgRes);
                        else if (result instanceof String)
                            view.showError((String) result);
                        else if (result instanceof Integer)
                            view.showError((Integer) result);
                    }
                }

                @Override
                public void onTokenExpired() {
                    // An expired token sends the user to login for the stored user type.
                    view.navigateToLogin(mLocalSettings.getUserType());
                }
            });
        }
    }

    public interface ChangePasswordView {

        void navigateToCategories();

        void navigateToLogin(int userType);

        void showError(String msg);

        void showError(int msgRes);

        void showSuccess(String msg);

        void showNoInternet();

    }
}
