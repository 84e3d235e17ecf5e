/*
 * Reports whether the GPS provider is on to the observers kept in the Singleton's shared observers
 * list. register and unregister edit that list, so every receiver instance sees the same
 * observers. onReceive checks LocationManager and hands the result to notifyGPSObserver, which
 * calls updateGps on each observer.
 */
package com.daldalix.lafargesafety.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

public class GPSBroadCastReceiver extends BroadcastReceiver implements SubjectListener {
    Singleton singleton;

    public GPSBroadCastReceiver(){
        singleton = Singleton.getInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if ( manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {
            notifyGPSObserver(true);

        } else {
            notifyGPSObserver(false);
        }
    }

    @Override
    public void register(ObserverListener obj) {
        singleton.observers.add(obj);
    }

    @Override
    public void unregister(ObserverListener obj) {
        // Only the first matching entry is removed, so an observer added twice stays registered
        // once.
        int observerIndex = singleton.observers.indexOf(obj);
        if(observerIndex!=-1)
            singleton.observers.remove(observerIndex);
    }

    @Override
    public void notifyObservers(boolean param) {

    }

    @Override
    public void notifyGPSObserver(boolean param) {
        for (ObserverListener observer : singleton.observers) {
            observer.updateGps(param);
        }
    }
}
