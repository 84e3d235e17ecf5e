/*
 * Stand-in for Firebase instance ids (see FirebaseInstanceId).
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
