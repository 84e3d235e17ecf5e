/*
 * Answers whether any network is connected, reading the active network from the system
 * connectivity service.
 */
package com.daldalix.lafargesafety.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a network connection, Wi-Fi or mobile.
 */
public class NetworkUtils {

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isInternetConnection(Context context) {
        // Gives the same answer as isConnectedToInternet.
        return isConnectedToInternet(context);
    }
}
