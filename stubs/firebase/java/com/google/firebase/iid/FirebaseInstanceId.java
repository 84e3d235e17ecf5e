/*
 * Stand-in for Firebase instance ids: firebase-iid 20.0.1 needs play-services-basement 17, which
 * can't share the class path with the served Play services 16 parts (base, basement, tasks) that
 * the app uses, and the FCM server can't be had. The instance id is made here, once a process,
 * and serves as its own token. See the README.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId sInstance;
    private final String mId = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) sInstance = new FirebaseInstanceId();
        return sInstance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(() -> mId);
    }
}
