/*
 * Handles Firebase Cloud Messaging events. A new token is sent to the server together with the
 * stored authorization and the preferred language. An incoming data message is turned into a
 * `NotificationFcm` and shown only when it carries a type. The registration outcome is written to
 * `LocalSettings`: success stores the token and clears the update-needed flag, and failure sets
 * the flag. An expired access token sends the user to the landing page when a context is
 * available.
 */
package com.daldalix.lafargesafety.fcm;

import android.content.Context;
import android.util.Log;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.repositories.fcm.OnFcmResult;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.Navigator;
import com.daldalix.lafargesafety.utils.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static String TAG = "FirebaseMessaging";
    private LocalSettings mLocalSettings;
    private Context mContext;

    public MyFirebaseMessagingService() {
    }

    /**
     * The context supplied here is what `onTokenExpired` later uses for navigation.
     */
    public MyFirebaseMessagingService(Context context) {
        this.mContext = context;
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Both fields are set before the token is sent, because the result callbacks write through
        // `mLocalSettings` and navigate with `mContext`.
        mContext = MApplication.getInstance().getApplicationContext();
        mLocalSettings = Injector.provideLocalSettings(this);
        sendFcmTokenToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMessaging", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }


        // Only the data map feeds the notification; the notification payload above is merely
        // logged.
        NotificationFcm fcmNotification = NotificationFcm.fromMap(remoteMessage.getData());

        // `fromMap` returns null when reading the map throws a NullPointerException, and a payload
        // without a `type` key yields a null type, so both cases are dropped without showing
        // anything.
        if (fcmNotification != null && fcmNotification.getType() != null) {
            Utils.showNotification(getApplicationContext(), fcmNotification);
        }
    }

    private void sendFcmTokenToServer(String token) {
        LocalSettings localSettings = Injector.provideLocalSettings(this);
        // With no logged-in user nothing is sent, and the update-needed flag keeps its previous
        // value.
        if (localSettings.getUser() != null) {
            String authorization = localSettings.getAuthorization();
            OnFcmResult<String> onFcmResult = new OnFcmResult<String>() {
                @Override
                public void onSuccess(String result) {
                    saveInSharedPreferences(token);
                    mLocalSettings.setFcmUpdateNeeded(false);
                    Log.d(TAG, "registering token success");
                }

                @Override
                public void onFailure() {
                    Log.d(TAG, "registering token failed");
                    mLocalSettings.setFcmUpdateNeeded(true);
                }

                @Override
                public void onTokenExpired() {
                    // Navigation is skipped when no context was set, but the expiry is still
                    // logged.
                    if (mContext != null) {
                        Navigator mNavigator = new Navigator();
                        mNavigator.setContext(mContext);
                        mNavigator.navigateToLandingPage();
                    }
                    Log.d(TAG, "Registering token failed, access token expired");
                }
            };

            // The platform is always reported as "android", and the callback receives the outcome
            // of the request.
            Injector.provideFmRepository().registerFcmToken(authorization,
                    token,
                    "android",
                    localSettings.getPrefLang(),
                    onFcmResult);
        }
    }

    private void saveInSharedPreferences(String token) {
        mLocalSettings.setFcmToken(token);
    }
}
