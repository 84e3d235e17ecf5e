/*
 * Lazily created, process-wide holder of shared mutable state: the observer list, upload progress
 * per Integer key, and one retained Activity reference, all reached through getInstance.
 */
package com.daldalix.lafargesafety.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

public class Singleton {
    public static Singleton singleton;
    public ArrayList<ObserverListener> observers = new ArrayList<>();
    public HashMap<Integer, UploadProgress> uploadingReports = new HashMap<>();
    public Activity pendingLastInstance = null;

    public static Singleton getInstance() {
        if (singleton == null) {
            singleton = new Singleton();
        }
        return singleton;
    }
}
