/*
 * Re-registers the device's push token with the current language preference through FcmRepository,
 * using the authorization, token and language read from LocalSettings. The result is recorded in
 * LocalSettings as a flag saying whether the registration still needs to be retried. The view is
 * held weakly and must be attached with setView before updateLanguage does anything.
 */
package com.daldalix.lafargesafety.ui.settings;

import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.fcm.FcmRepository;
import com.daldalix.lafargesafety.repositories.fcm.OnFcmResult;
import com.daldalix.lafargesafety.repositories.user.UserRepository;
import com.daldalix.lafargesafety.utils.LocalSettings;

import java.lang.ref.WeakReference;

public class SettingsPresenter implements BasePresenter {

    /**
     * Starts as an empty reference, so mView.get() returns null and updateLanguage does nothing
     * until setView is called.
     */
    private WeakReference<SettingsView> mView = new WeakReference<>(null);

    private UserRepository mUserRepository;

    private FcmRepository mFcmRepository;

    private LocalSettings mLocalSettings;

    public interface SettingsView {

        void navigateToLogin();

        void showSuccessMessage(String message);

        void showError(String error);

    }

    public SettingsPresenter(UserRepository userRepository, FcmRepository fcmRepository, LocalSettings localSettings) {
        mUserRepository = userRepository;
        mLocalSettings = localSettings;
        mFcmRepository = fcmRepository;
    }

    public void setView(SettingsView view) {
        mView = new WeakReference<>(view);
    }

    public void updateLanguage() {
        SettingsView view = mView.get();
        // Nothing is sent when no view is attached, because the expired-token branch needs a view
        // to navigate with.
        if (view != null) {
            mFcmRepository.registerFcmToken(mLocalSettings.getAuthorization(), mLocalSettings.getFcmToken(), "android", mLocalSettings.getPrefLang(), new OnFcmResult<String>() {
                @Override
                public void onSuccess(String user) {
                    // Clears the retry flag once the server accepts the token and language.
                    mLocalSettings.setFcmUpdateNeeded(false);
                }

                @Override
                public void onFailure() {
                    // Only sets the retry flag; no error is shown to the view on this path.
                    mLocalSettings.setFcmUpdateNeeded(true);
                }

                @Override
                public void onTokenExpired() {
                    // Uses the view captured when the call started, even if setView has replaced
                    // it since.
                    view.navigateToLogin();
                }
            });
        }
    }
}
