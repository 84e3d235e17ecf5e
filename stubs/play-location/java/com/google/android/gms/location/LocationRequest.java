/*
 * Stand-in for Google Play services' fused location provider (play-services-location): the
 * members the app calls. See the README.
 */
package com.google.android.gms.location;

import android.location.LocationManager;

/** How often and how precisely locations are wanted. */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long mInterval;
    private long mFastestInterval;
    private int mPriority;

    public LocationRequest setInterval(long millis) {
        mInterval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        mFastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    long getFastestInterval() {
        return mFastestInterval > 0 ? mFastestInterval : mInterval;
    }

    /** High accuracy comes from the GPS, anything else from the network. */
    String getProvider() {
        return mPriority == PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }
}
