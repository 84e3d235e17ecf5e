/*
 * Stand-in for Google Play services' fused location provider (play-services-location): the
 * members the app calls. See the README.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** The locations of one delivery, oldest first. */
public class LocationResult {

    private final List<Location> mLocations;

    LocationResult(List<Location> locations) {
        mLocations = locations;
    }

    public Location getLastLocation() {
        return mLocations.isEmpty() ? null : mLocations.get(mLocations.size() - 1);
    }
}
