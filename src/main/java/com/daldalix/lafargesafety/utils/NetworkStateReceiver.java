/*
 * Reads the connection on each broadcast and passes true or false to every observer kept in the
 * shared Singleton list, which register and unregister change.
 */
package com.daldalix.lafargesafety.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the registered observers whether the device is connected, on each connectivity change.
 * Like GPSBroadCastReceiver, it keeps them in Singleton.observers.
 */
public class NetworkStateReceiver extends BroadcastReceiver implements SubjectListener {
    Singleton singleton;

    public NetworkStateReceiver() {
        // Every instance works on the one list from Singleton, so observers registered through any
        // receiver are notified.
        singleton = Singleton.getInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is read afresh on each broadcast.
        notifyObservers(NetworkUtils.isConnectedToInternet(context));
    }

    @Override
    public void register(ObserverListener obj) {
        singleton.observers.add(obj);
    }

    @Override
    public void unregister(ObserverListener obj) {
        singleton.observers.remove(obj);
    }

    @Override
    public void notifyObservers(boolean param) {
        for (ObserverListener observer : singleton.observers) {
            observer.update(param);
        }
    }

    @Override
    public void notifyGPSObserver(boolean param) {

    }
}
