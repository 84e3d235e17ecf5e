/*
 * Stand-in for Google Play services' fused location provider (play-services-location): the
 * members the app calls, over the device's LocationManager. See the README.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Checks that the providers a request needs are on, or offers the location settings to turn them on. */
public class SettingsClient {

    private final Context mContext;

    SettingsClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        for (LocationRequest locationRequest : request.mRequests) {
            if (!locationManager.isProviderEnabled(locationRequest.getProvider())) {
                PendingIntent settings = PendingIntent.getActivity(mContext, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                return Tasks.forException(new ResolvableApiException(
                        new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, settings)));
            }
        }
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
