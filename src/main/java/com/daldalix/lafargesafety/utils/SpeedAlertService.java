/*
 * Runs speed tracking as a started Android service. onCreate builds a SpeedAlert with a value of
 * 20 and the alert gap from resources, turns screen mode on and sets the bundled alarm sound;
 * onStartCommand then begins tracking. The mTracking flag makes tracking start only once however
 * many start commands arrive, and onDestroy stops it only if it was started.
 */
package com.daldalix.lafargesafety.utils;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.daldalix.lafargesafety.R;
import com.daldalix.speedalert.AlertPlayer;
import com.daldalix.speedalert.SpeedAlert;

public class SpeedAlertService extends Service {

    private SpeedAlert mSpeedAlert;
    private int minUpdateTime = 10;
    private int minUpdateDistance = 10;
    /**
     * Guards against starting tracking twice and against stopping it when it never started.
     */
    private boolean mTracking = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mSpeedAlert = new SpeedAlert(this, 20d, (long) getResources().getInteger(R.integer.time_between_alerts_ms));
        mSpeedAlert.setScreenMode(SpeedAlert.ScreenMode.ModeOn);
        mSpeedAlert.setAlertMode(AlertPlayer.Mode.DataFromLocalFile);
        mSpeedAlert.setAlertResource(R.raw.speedalarm);
    }


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        //This method must be overriden but we don't need it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Tracking starts on the first start command, reusing the alert gap resource and
        // minUpdateDistance.
        if (!mTracking) {
            mSpeedAlert.startTracking(getResources().getInteger(R.integer.time_between_alerts_ms), minUpdateDistance);
            mTracking = true;
        }

        CountDownTimer countDownTimer = new CountDownTimer(1000, getResources().getInteger(R.integer.time_between_alerts_ms)) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mSpeedAlert.stopTracking();
            }
        };


        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // runs again with mTracking false, so tracking restarts when onStartCommand is called
        // again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mTracking) {
            mSpeedAlert.stopTracking();
            mTracking = false;
        }
        super.onDestroy();
    }
}
