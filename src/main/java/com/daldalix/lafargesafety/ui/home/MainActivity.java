/*
 * Hosts the signed-in home screen: a single container whose content the bottom navigation bar and
 * the back key swap among the reporting, library, emergency and dashboard fragments. The stored
 * user in local settings steers most choices. It decides which dashboard is shown, whether the
 * dashboard tab exists, whether the profile icon opens the profile or logs out, and whether a
 * first login is redirected to a password reset. Once the presenter is available it is asked for
 * the notification count, which returns through setCounter as a badge, and a logout request
 * returns through logout.
 */
package com.daldalix.lafargesafety.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.fcm.MyFirebaseMessagingService;
import com.daldalix.lafargesafety.fcm.NotificationFcm;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.home.dashboard.MainDashboardFragment;
import com.daldalix.lafargesafety.ui.home.emergency.EmergencyFragment;
import com.daldalix.lafargesafety.ui.home.library.LibraryFragment;
import com.daldalix.lafargesafety.ui.home.reporting.ReportingFragment;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.SupervisorDashboardMainFragment;
import com.daldalix.lafargesafety.utils.Utils;
import com.google.firebase.iid.FirebaseInstanceId;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity extends BaseActivity implements MainPresenter.HomeView {

    private static final String TAG = "MainActivity";
    /**
     * Instances are obtained once per activity and reused on every switch, so state set on them,
     * such as the reporting index, travels with the instance.
     */
    private ReportingFragment mReportingFragment = ReportingFragment.getInstance();
    private MainDashboardFragment mMainDashboardFragment = MainDashboardFragment.getInstance();
    private SupervisorDashboardMainFragment mSupervisorDashboardFragment = SupervisorDashboardMainFragment.getInstance();
    private LibraryFragment mLibraryFragment = LibraryFragment.getInstance();
    private EmergencyFragment mEmergencyFragment = EmergencyFragment.getInstance();

    private MainPresenter mPresenter;
    public static final String FRAGMENT_FLAG = "frag_flag";
    private RequestOptions mPhotoRequestOptions;

    public static Intent buildIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * setup checks only whether this extra is present, never its value, so any string opens a
     * dashboard instead of reporting.
     */
    public static Intent buildIntent(Context context, String fragmentFlag) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(FRAGMENT_FLAG, fragmentFlag);
        return intent;
    }

    @BindView(R.id.home_toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.notifications_counter_tv)
    TextView notificationsCounterTv;
    @BindView(R.id.profile_iv)
    CircleImageView profileIcon;
    @BindView(R.id.settings_iv)
    ImageView settingsIcon;
    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    private boolean isInternetConnectionExist;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Loaded here because attachBaseContext runs before onCreate. The wrapped context applies
        // the stored language to this activity's resources, and onCreate relies on the field
        // already being set.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setup();

        // Runs after setup, so the home fragment is already placed when a first-login user is sent
        // to reset the password. The email is passed when it is present and non-empty, otherwise
        // the national id.
        if (mLocalSettings.getUser() != null && mLocalSettings.getUser().isFirstLogin()) {
            if (mLocalSettings.getUser().getEmail() != null && !mLocalSettings.getUser().getEmail().isEmpty()) {
                mNavigator.navigateToResetPasswordClearStack(mLocalSettings.getUser().getEmail(), true);
            } else {
                mNavigator.navigateToResetPasswordClearStack(mLocalSettings.getUser().getNationalId(), true);
            }
        }
    }


    private void setup() {

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("index")) {
            // getIntExtra falls back to -1 when the key holds no int.
            mReportingFragment.setIndex(getIntent().getIntExtra("index", -1));
        }

        // Types 2 and 4 get a logout icon. onClickProfile logs out every type except 1 and 5, so
        // for these two types the icon matches the action.
        if (mLocalSettings.getUser() != null && (mLocalSettings.getUser().getType() == 4 || mLocalSettings.getUser().getType() == 2)) {
            profileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_logout));
        }

        mPhotoRequestOptions = new RequestOptions();
        mPhotoRequestOptions.placeholder(R.drawable.man_place_holder);
        mPhotoRequestOptions.error(R.drawable.man_place_holder);

        registerFcm();
        setSupportActionBar(toolbar);

        // If the flag is present but no user is stored, no fragment is placed and the container
        // starts empty.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(FRAGMENT_FLAG)) {
            if (mLocalSettings.getUser() != null) {
                if (mLocalSettings.getUser().isActionTaker()) {
                    setCurrentFragment(mSupervisorDashboardFragment);
                } else {
                    setCurrentFragment(mMainDashboardFragment);
                }
            }
        } else {
            setCurrentFragment(mReportingFragment);
        }
        setupBottomNavigationView();
    }

    private void setupBottomNavigationView() {
        Utils.removeShiftMode(bottomNavigationView);
        // The dashboard tab is kept only for type 1 and when no user is stored. In the no-user
        // case, selecting it goes to the landing page.
        if (mLocalSettings.getUser() != null && mLocalSettings.getUser().getType() != 1) {
            bottomNavigationView.getMenu().removeItem(R.id.action_dashboard);
        }
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_reporting:
                    setCurrentFragment(mReportingFragment);
                    break;
                case R.id.action_library:
                    setCurrentFragment(mLibraryFragment);
                    break;
                case R.id.action_emergency:
                    setCurrentFragment(mEmergencyFragment);
                    break;
                case R.id.action_dashboard:
                    if (mLocalSettings.getUser() == null) {
                        navigateToLanding();
                    } else {
                        if (mLocalSettings.getUser().isActionTaker()) {
                            setCurrentFragment(mSupervisorDashboardFragment);
                        } else {
                            setCurrentFragment(mMainDashboardFragment);
                        }
                    }
                    break;
            }
            // Returning true marks the tapped item as selected, including any item the switch does
            // not handle.
            return true;
        });
    }

    private void setCurrentFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.home_fragment_container, fragment);
        // commitAllowingStateLoss lets a switch made after the state is saved proceed without
        // IllegalStateException. The cost is that such a switch may not be restored with the
        // activity.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // For request code 101, all three permissions are re-queried instead of reading
                // grantResults, so a permission granted earlier also counts. If any one is
                // missing, the denied snackbar is shown.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    Utils.showCameraPermissionDeniedSnackBar(parentView, this);
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // From any other fragment, back returns to reporting and moves the bar's selection to
        // match. Only from reporting does it leave the activity.
        if (!(getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof ReportingFragment)) {
            setCurrentFragment(mReportingFragment);
            bottomNavigationView.setSelectedItemId(R.id.action_reporting);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Main;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (MainPresenter) presenter;
        mPresenter.setView(this);

        // Runs only once the presenter exists, because the count request goes through it. The
        // stored authorization value is sent as is.
        if (!Utils.checkIfNetworkAllowedToUse(MainActivity.this, mLocalSettings)) {
            Utils.handleNetworkPermissions(parentView, mLocalSettings, MainActivity.this);
        }
        mPresenter.getNotificationsCount(mLocalSettings.getAuthorization());
    }

    @Override
    public void logout() {
        // The badge, logged-in flag, token and user are all cleared before navigating, so screens
        // opened afterwards see a signed-out state.
        NotificationFcm.removeBadgeNotificationCounter(getApplicationContext());
        mLocalSettings.setLoggedIn(false);
        mLocalSettings.setAuthorization("");
        mLocalSettings.setUser(null);
        mNavigator.navigateToLandingPage();
        finish();

    }

    @Override
    public void showError(String errorMsg) {
        if (!errorMsg.isEmpty()) {
            Utils.showToast(this, errorMsg);
        }
    }

    @Override
    public void showError(int count) {
        Utils.showToast(this, getString(count));
    }

    @Override
    public void setCounter(Double counter) {
        // The Double is compared and the truncated int is displayed. For example, 3.7 shows "3",
        // 150 shows "99+", 0.5 shows "0", and zero or below hides the badge. A null counter fails
        // at intValue.
        int nCounter = counter.intValue();
        if (counter > 0) {
            if (counter > 99) {
                notificationsCounterTv.setVisibility(View.VISIBLE);
                notificationsCounterTv.setText("99+");
            } else {
                notificationsCounterTv.setVisibility(View.VISIBLE);
                notificationsCounterTv.setText(String.valueOf(nCounter));
            }
        } else {
            notificationsCounterTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToLanding() {
        mNavigator.navigateToLandingPage();
    }

    @OnClick(R.id.settings_iv)
    public void settingIconClicked() {
        mNavigator.navigateToSettings();
    }

    @OnClick(R.id.profile_iv)
    public void onClickProfile() {
        // Types 1 and 5 open the profile. Any other type, and a missing user, log out through the
        // presenter.
        if (mLocalSettings != null && mLocalSettings.getUser() != null && (mLocalSettings.getUser().getType() == 1 || mLocalSettings.getUser().getType() == 5)) {
            mNavigator.navigateToProfileActivity();
        } else {
            mPresenter.logout();
        }
    }

    @OnClick(R.id.notification_container)
    public void onCLickNotifications() {
        mNavigator.navigateToNotifications();
    }

    @OnClick(R.id.close_no_connection_iv)
    public void onClickClose() {
        Utils.hideNoInternetView(noInternetView);
    }

    @Override
    public void update(boolean connected) {
        if (!connected) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }
    }

    @Override
    public void showNoInternet() {

    }

    @Override
    public void updateGps(boolean connected) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void registerFcm() {
        MyFirebaseMessagingService mMyFirebaseMessagingService = new MyFirebaseMessagingService(MainActivity.this);

        // The success listener is registered against this activity, so Play services drops it once
        // the activity stops. The token it receives is passed to the service instance created
        // above through onNewToken.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, instanceIdResult -> {
                    String deviceToken = instanceIdResult.getToken();
                    mMyFirebaseMessagingService.onNewToken(deviceToken);
                    Log.d("FCM", "Refresh");
                });

    }
}
