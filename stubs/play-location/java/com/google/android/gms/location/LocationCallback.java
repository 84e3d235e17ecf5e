/*
 * Stand-in for Google Play services' fused location provider (play-services-location): the
 * members the app calls. See the README.
 */
package com.google.android.gms.location;

/** Receives the locations of a request. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
