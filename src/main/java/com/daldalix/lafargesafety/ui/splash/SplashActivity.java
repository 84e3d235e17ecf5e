/*
 * Routes the app at launch. With a "logout" extra it first clears the stored session, then asks
 * for fine location permission if it is missing. A stored user gets the speed-alert service, when
 * that setting is enabled, and is sent home; otherwise the landing page opens, and in both cases
 * the activity finishes itself. Because the routing rests on LocalSettings.getUser(), loggedOut
 * must run before that check so a logout launch ends on the landing page.
 */
package com.daldalix.lafargesafety.ui.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.daldalix.lafargesafety.fcm.NotificationFcm;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.utils.SpeedAlertService;

public class SplashActivity extends BaseActivity {

    /**
     * Rebuilt on every onCreate; being static, it outlives this activity instance.
     */
    public static Intent mServiceIntent;
    private String type;
    private int id;
    private int speedAlert;
    private SplashPresenter mPresenter;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 100;
    private static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static Intent buildIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The session is cleared before the user check below, so a logout launch falls through to
        // navigateToLandingPage.
        if (getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().containsKey("logout")){
            loggedOut();
        }

        mServiceIntent=new Intent(this, SpeedAlertService.class);

        // The permission request is asynchronous; the navigation and finish below do not wait for
        // the user's answer.
        if (ActivityCompat.checkSelfPermission(this, LOCATION_PERMISSION) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{LOCATION_PERMISSION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
        if (mLocalSettings.getUser() != null) {

            if (mLocalSettings.isSpeedAlertEnabled()) {
                startService(mServiceIntent);
            }
            // A launch carrying a "type" extra passes its whole extras bundle to home; any other
            // launch opens home with no extras.
            if (getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().containsKey("type")) {
                mNavigator.navigateToHomeClearBackStack(getIntent().getExtras());
            }else {
                mNavigator.navigateToHomeClearBackStack();
            }
        } else {
            mNavigator.navigateToLandingPage();
        }


        // Called on every path after navigating, so the splash never remains on the back stack.
        finish();
    }

    /**
     * Resets the badge counter, then drops the logged-in flag, the authorization and the stored
     * user.
     */
    private void loggedOut() {


        NotificationFcm.removeBadgeNotificationCounter(getApplicationContext());
        mLocalSettings.setLoggedIn(false);
        mLocalSettings.setAuthorization("");
        mLocalSettings.setUser(null);
    }


    @Override
    public void update(boolean firstTime) { }

    @Override
    public void updateGps(boolean status) { }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array, which Android delivers when the request is interrupted, is
        // skipped before index 0 is read.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            int locationPermission = grantResults[0];
        }
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Splash;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (SplashPresenter) presenter;
    }
}
