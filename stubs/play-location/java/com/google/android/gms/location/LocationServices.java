/*
 * Stand-in for Google Play services' fused location provider (play-services-location): the
 * members the app calls. The served library hands its work to the Play services app, which the
 * host can't have; this one reads the device's own LocationManager. See the README.
 */
package com.google.android.gms.location;

import android.content.Context;

/** Entry point to the location clients. */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
