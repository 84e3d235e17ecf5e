/*
 * Stand-in for Firebase Cloud Messaging: firebase-messaging 20.0.1 needs play-services-basement
 * 17, which can't share the class path with the served Play services 16 parts (base, basement,
 * tasks) that the app uses, and the FCM server can't be had. The host hands a token and messages in by calling
 * onNewToken and onMessageReceived. See the README.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
