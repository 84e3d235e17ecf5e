/*
 * Base for screens that get their presenter from a support loader, follow network and GPS state,
 * apply the stored language's layout direction and ask the server on every resume whether the
 * session is still valid. onCreate starts the loader, replaces the shared static Navigator,
 * registers both receivers with themselves and with the system, then pushes the current
 * connectivity and GPS state to update and updateGps, which subclasses implement from
 * ObserverListener. The loader's presenter is stored in onLoadFinished and passed to
 * onPresenterAvailable on a later main-thread message. onDestroy undoes both receiver
 * registrations.
 */
package com.daldalix.lafargesafety.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.fcm.NotificationFcm;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.presenters.PresenterLoader;
import com.daldalix.lafargesafety.repositories.user.IsLoggedOutResponse;
import com.daldalix.lafargesafety.utils.GPSBroadCastReceiver;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.Navigator;
import com.daldalix.lafargesafety.utils.NetworkStateReceiver;
import com.daldalix.lafargesafety.utils.NetworkUtils;
import com.daldalix.lafargesafety.utils.ObserverListener;
import com.daldalix.lafargesafety.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseActivity extends AppCompatActivity implements ObserverListener,
        LoaderManager.LoaderCallbacks<BasePresenter> {
    /**
     * Fixed id, so after a configuration change initLoader returns the existing loader and with it
     * the same presenter, instead of building a new one.
     */
    static final int LOADER_ID = 101;
    /**
     * Static and reassigned in every onCreate with that activity as context, so it always refers
     * to the most recently created screen of any subclass.
     */
    protected static Navigator mNavigator;
    public static Boolean sIsConnected;
    protected LocalSettings mLocalSettings;
    private NetworkStateReceiver stateReceiver;
    private GPSBroadCastReceiver gpsStateReceiver;
    private Boolean isConnected;

    // Presenter
    @Nullable
    private BasePresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started first; when the loader already holds a presenter, onLoadFinished can be
        // delivered without a new PresenterLoader being created.
        getSupportLoaderManager().initLoader(LOADER_ID, null, this);

        mNavigator = new Navigator();
        mNavigator.setContext(this);
        stateReceiver = new NetworkStateReceiver();
        gpsStateReceiver = new GPSBroadCastReceiver();

        // Each receiver is handed this activity here and registered with the system in
        // registerReceivers; onDestroy reverses both steps.
        stateReceiver.register(this);
        gpsStateReceiver.register(this);

        registerReceivers();


        // The current state is pushed once at creation so the subclass does not wait for the first
        // broadcast to know it.
        if (NetworkUtils.isInternetConnection(this))
            update(true);
        else
            update(false);

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing location service is treated the same as GPS being off.
        if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            updateGps(true);
        else
            updateGps(false);

        // Besides the layout direction, this assigns mLocalSettings, which onResume reads, so it
        // has to run during onCreate.
        configLang();

    }

    private void observeOnNetworkConnectivity() {

    }

    /**
     * GPS state changes arrive as PROVIDERS_CHANGED_ACTION and network changes as
     * CONNECTIVITY_ACTION; both registrations are removed in onDestroy.
     */
    private void registerReceivers() {
        IntentFilter gpsFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        registerReceiver(gpsStateReceiver, gpsFilter);

        IntentFilter conFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(stateReceiver, conFilter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves exactly like the back key.
            case android.R.id.home:
                onBackPressed();
                return false;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * On API 17 and above, Arabic sets a right-to-left decor view and calls convertToArabic,
     * English sets left-to-right and calls convertToEnglish, and any other value follows the
     * locale; below API 17 nothing is changed and neither convert method runs.
     */
    protected void configLang() {
        mLocalSettings = Injector.provideLocalSettings(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mLocalSettings.isArabic()) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                mLocalSettings.convertToArabic();
            } else if (mLocalSettings.isEnglish()) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                mLocalSettings.convertToEnglish();
            } else {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        observeOnNetworkConnectivity();

        // When the launching intent carries this extra, the badge count is decremented once and
        // the extra is removed.
        if (getIntent() != null && getIntent().hasExtra("notification_badge")) {
            NotificationFcm.updateBadgeCounterDecrement(Injector.provideLocalSettings(this), getApplicationContext());
            getIntent().removeExtra("notification_badge");
        }

        // The check runs when the background logout flag is set, or when authorization is
        // non-empty, a user is stored and the FCM token is non-empty; the request sends the
        // preferred language, authorization and token through the no-cache repository.
        if (Utils.isLoggedOutWhileInBg || (mLocalSettings.getAuthorization() != null && (!mLocalSettings.getAuthorization().isEmpty()) && mLocalSettings.getUser() != null
                && mLocalSettings.getFcmToken() != null && !mLocalSettings.getFcmToken().isEmpty())) {
            Injector.provideNoCacheApiUsersRep(this).isLoggedOut(mLocalSettings.getPrefLang(),mLocalSettings.getAuthorization(), mLocalSettings.getFcmToken()).enqueue(new Callback<IsLoggedOutResponse>() {
                @Override
                public void onResponse(Call<IsLoggedOutResponse> call, Response<IsLoggedOutResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            IsLoggedOutResponse result = response.body();
                            // A successful reply with success false means the server no longer
                            // accepts this session: the flag is cleared and, only if the app still
                            // thinks it is logged in, the dialog is shown and the local session is
                            // wiped.
                            if (!result.getSuccess()) {
                                if (Utils.isLoggedOutWhileInBg)
                                    Utils.isLoggedOutWhileInBg = false;
                                if (mLocalSettings.isLoggedIn()) {
                                    Utils.showLoggedOutDialog(BaseActivity.this);
                                    BaseActivity.loggedOut(BaseActivity.this);
                                }
                            }
                        }
                    }
                }

                // Network failures are ignored; the next onResume sends the check again.
                @Override
                public void onFailure(Call<IsLoggedOutResponse> call, Throwable t) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stateReceiver.unregister(this);
        gpsStateReceiver.unregister(this);

        unregisterReceiver(gpsStateReceiver);
        unregisterReceiver(stateReceiver);

    }

    @Override
    public Loader<BasePresenter> onCreateLoader(int id, Bundle args) {
        // The subclass chooses which presenter the loader builds.
        return new PresenterLoader(this, getPresenterType());
    }

    @Override
    public void onLoadFinished(Loader<BasePresenter> loader, final BasePresenter presenter) {

        mPresenter = presenter;
        // Posting delays onPresenterAvailable to a later message on the main looper, so the
        // subclass receives the presenter after this loader callback has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                onPresenterAvailable(presenter);
            }
        });
    }

    @Override
    public void onLoaderReset(Loader<BasePresenter> loader) {
        // The presenter is dropped when its loader is reset.
        mPresenter = null;
    }

    public abstract PresenterFactory.PresenterType getPresenterType();

    public abstract void onPresenterAvailable(BasePresenter presenter);

    /**
     * Clears the badge counter, marks the user logged out and empties authorization, FCM token and
     * user; with those empty, onResume only asks the server again when the background logout flag
     * is set.
     */
    public static void loggedOut(Context context) {
        LocalSettings localSettings = Injector.provideLocalSettings(context);
        NotificationFcm.removeBadgeNotificationCounter(context.getApplicationContext());
        localSettings.setLoggedIn(false);
        localSettings.setAuthorization("");
        localSettings.setFcmToken("");
        localSettings.setUser(null);
    }
}
