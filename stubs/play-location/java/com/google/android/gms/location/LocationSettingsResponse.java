/*
 * Stand-in for Google Play services' fused location provider (play-services-location): the
 * members the app calls. See the README.
 */
package com.google.android.gms.location;

/** A settings check that passed. */
public class LocationSettingsResponse {
}
