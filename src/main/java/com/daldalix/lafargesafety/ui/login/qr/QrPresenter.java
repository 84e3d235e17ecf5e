/*
 * Handles the two QR flows for QrActivity: qrLogin exchanges a scanned code for a logged-in user,
 * and getUserWithQr turns a code into a MentionedUser for attendance. Both read the weakly held
 * view at call time and call the user repository asynchronously. On failure, both send a String or
 * Integer result to the matching showError. The login path saves the user, token, type and
 * speed-alert setting to local settings before navigating.
 */
package com.daldalix.lafargesafety.ui.login.qr;

import android.support.annotation.NonNull;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.user.MentionedUser;
import com.daldalix.lafargesafety.repositories.user.User;
import com.daldalix.lafargesafety.repositories.user.UserRepository;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;

public class QrPresenter implements BasePresenter {
    /**
     * Empty until setView runs. Held weakly so a finished activity can be collected while a
     * request is still pending.
     */
    private WeakReference<QrView> mView = new WeakReference<>(null);
    private UserRepository mUserRepository;
    private LocalSettings mLocalSettings;

    public QrPresenter(@NonNull UserRepository mUserRepository, LocalSettings mLocalSettings) {
        this.mUserRepository = mUserRepository;
        this.mLocalSettings = mLocalSettings;
    }

    public void setView(QrView view) {
        mView = new WeakReference<>(view);
    }


    public void qrLogin(String qrCode) {
        final QrView qrView = mView.get();
        if (qrView != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext()))
                qrView.showNoConnection();
            mUserRepository.qrLogin(qrCode, new OnPostResult<Object>() {
                @Override
                public void onResult(boolean success, Object result, int resultCode) {
                    if (success) {
                        // On success the result is cast to User. Unlike LoginPresenter.login, the
                        // user type comes from the returned user, and neither the FCM token nor
                        // the logged-in flag is set here.
                        User user = (User) result;
                        mLocalSettings.setUser(user);
                        mLocalSettings.setAuthorization(user.getToken());
                        mLocalSettings.setUserType(user.getType());
                        mLocalSettings.setSpeedAlertSoundUsage(user.getSpeedAlert());
                        qrView.navigateToCategories();
                    } else {
                        // A failure result of any other type shows nothing.
                        if (result instanceof String)
                            qrView.showError((String) result);
                        else if (result instanceof Integer)
                            qrView.showError((Integer) result);
                    }
                }

                @Override
                public void onTokenExpired() {

                }
            });
        }
    }


    public void getUserWithQr(String qrCode) {
        final QrView qrView = mView.get();
        if (qrView != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext()))
                qrView.showNoConnection();
            mUserRepository.getUserWithQr(qrCode, new OnPostResult<Object>() {
                @Override
                public void onResult(boolean success, Object result, int resultCode) {
                    if (success) {
                        // Only the employee id and the name are copied into the MentionedUser
                        // handed back to the activity.
                        MentionedUser user = new MentionedUser();
                        User qrUser = (User) result;
                        user.setId(qrUser.getEmpId());
                        user.setName(qrUser.getName());
                        qrView.onQrCallSuccess(user);
                    } else {
                        if (result instanceof String)
                            qrView.showError((String) result);
                        else if (result instanceof Integer)
                            qrView.showError((Integer) result);
                    }
                }

                @Override
                public void onTokenExpired() {

                }
            });
        }
    }


    /**
     * QrActivity looks up the int passed to showError(int) as a string resource id.
     */
    public interface QrView {
        void onQrCallSuccess(MentionedUser mentionedUser);

        void showNoConnection();

        void showError(String msg);

        void showError(int errorCode);

        void navigateToCategories();
    }
}
