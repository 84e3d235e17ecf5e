package com.daldalix.lafargesafety;

import android.app.Application;

/**
 * The app's Application, kept so that presenters and repositories can reach a context.
 */
public class MApplication extends Application {

    private static MApplication sInstance;

    public static MApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
