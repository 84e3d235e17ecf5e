/*
 * Stand-in for the maker's speed alert library, which is not published: the members the app
 * calls. The GPS is the device's; its locations come from Android's LocationManager. See the
 * README.
 */
package com.daldalix.speedalert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Follows the GPS and plays the alert when the speed passes the limit (km/h), at most once in each
 * time between alerts. The speed is the fix's own, or else the distance from the last fix over the
 * time between them.
 */
public class SpeedAlert implements LocationListener {

    /** When alerts play: with the screen on. */
    public enum ScreenMode {
        ModeOn
    }

    private final Context mContext;
    private final double mMaxSpeedKmh;
    private final long mTimeBetweenAlerts;
    private final AlertPlayer mPlayer;
    private ScreenMode mScreenMode = ScreenMode.ModeOn;
    private AlertPlayer.Mode mAlertMode = AlertPlayer.Mode.DataFromLocalFile;
    private int mAlertResource;
    private Location mLastLocation;
    private long mLastAlertAt = Long.MIN_VALUE;

    public SpeedAlert(Context context, double maxSpeedKmh, long timeBetweenAlertsMillis) {
        mContext = context;
        mMaxSpeedKmh = maxSpeedKmh;
        mTimeBetweenAlerts = timeBetweenAlertsMillis;
        mPlayer = new AlertPlayer(context);
    }

    public void setScreenMode(ScreenMode mode) {
        mScreenMode = mode;
    }

    public void setAlertMode(AlertPlayer.Mode mode) {
        mAlertMode = mode;
    }

    public void setAlertResource(int resource) {
        mAlertResource = resource;
    }

    /** Asks the GPS for fixes at least minTimeMillis and minDistanceMeters apart. */
    @SuppressLint("MissingPermission")
    public void startTracking(int minTimeMillis, int minDistanceMeters) {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        manager.removeUpdates(this);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTimeMillis, minDistanceMeters, this, Looper.getMainLooper());
    }

    public void stopTracking() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(this);
        mPlayer.release();
        mLastLocation = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        double speedKmh;
        if (location.hasSpeed()) {
            speedKmh = location.getSpeed() * 3.6;
        } else if (mLastLocation != null && location.getTime() > mLastLocation.getTime()) {
            speedKmh = mLastLocation.distanceTo(location) / ((location.getTime() - mLastLocation.getTime()) / 1000.0) * 3.6;
        } else {
            speedKmh = 0;
        }
        mLastLocation = location;
        long now = location.getTime();
        if (speedKmh > mMaxSpeedKmh && mScreenMode == ScreenMode.ModeOn
                && (mLastAlertAt == Long.MIN_VALUE || now - mLastAlertAt >= mTimeBetweenAlerts)) {
            mLastAlertAt = now;
            mPlayer.play(mAlertMode, mAlertResource);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
