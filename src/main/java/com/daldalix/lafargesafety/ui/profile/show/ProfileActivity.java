/*
 * Shows the signed-in user's profile screen with personal details, team list and KPI cards, and a
 * QR code dialog that raises screen brightness when it is too dim. The presenter is bound in
 * onPresenterAvailable, which requests the profile and the business unit KPIs; results come back
 * through the ProfileView callbacks, which fill the views. showProfile stores the user in local
 * settings, and showKpis and onPause later read it back from there. The QR flow runs from
 * onClickShowQr through either handleScreenBrightness or the write-settings permission dialog, and
 * the grant is picked up again in onActivityResult or onResume.
 */
package com.daldalix.lafargesafety.ui.profile.show;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.api.APIUrls;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.fcm.NotificationFcm;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.kpis.KpisItem;
import com.daldalix.lafargesafety.repositories.user.User;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.home.reporting.KpisDialogFragment;
import com.daldalix.lafargesafety.ui.home.reporting.adapter.KpisAdapter;
import com.daldalix.lafargesafety.ui.home.reporting.adapter.OnKpisClicked;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.profile.show.adapter.MyTeamAdapter;
import com.daldalix.lafargesafety.utils.CommonConstants;
import com.daldalix.lafargesafety.utils.Utils;
import com.joooonho.SelectableRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ProfileActivity extends BaseActivity implements ProfilePresenter.ProfileView, OnKpisClicked {

    /**
     * Last profile received in showProfile; the edit-profile menu action passes it on, so it is
     * null until the first profile load has completed.
     */
    private User mUser;
    /**
     * Full KPI list from showKpis, kept so onClick can split it into leading and lagging subsets
     * on demand.
     */
    private ArrayList<KpisItem> mKpis;

    private KpisDialogFragment mKpisDialog;

    @BindView(R.id.toolbar_menu) ImageView menuIcon;
    @BindView(R.id.toolbar_close) ImageView closeIcon;
    @BindView(R.id.screen_title_tv) TextView screenTitleTv;
    @BindView(R.id.progress_bar) ProgressBar progressBar;

    @BindView(R.id.profile_pic_iv) CircleImageView profilePicIv;
    @BindView(R.id.name_tv) TextView nameTv;
    @BindView(R.id.points_tv) TextView pointsTv;
    @BindView(R.id.job_title_tv) TextView jobTitleTv;
    @BindView(R.id.age_tv) TextView ageTv;
    @BindView(R.id.age_title_tv) TextView ageTitleTv;
    @BindView(R.id.joining_date_tv) TextView joiningDateTv;
    @BindView(R.id.location_tv) TextView locationTv;
    @BindView(R.id.manager_tv) TextView managerTv;
    @BindView(R.id.job_family_tv) TextView jobFamilyTv;
    @BindView(R.id.email_tv) TextView emailTv;
    @BindView(R.id.phone_no_tv) TextView phoneNumberTv;
    @BindView(R.id.blood_type_tv) TextView bloodTypeTv;
    @BindView(R.id.objectives_tv) TextView objectivesTv;

    @BindView(R.id.parent_view) NestedScrollView scrollView;
    @BindView(R.id.no_internet_view) RelativeLayout noInternetView;
    @BindView(R.id.no_data_view) RelativeLayout noDataView;
    @BindView(R.id.no_kpis_view) RelativeLayout noKpisView;
    @BindView(R.id.no_kpis_tv) TextView noKpisTv;

    @BindView(R.id.kpis_rv) RecyclerView kpisRv;

    @BindView(R.id.kpis_view) CardView kpisView;
    @BindView(R.id.leading_lagging_container) LinearLayout leadingLaggingContainer;
    @BindView(R.id.barcode_ll) LinearLayout barcodeLl;

    @BindView(R.id.my_team_rv) RecyclerView myTeamRv;
    @BindView(R.id.my_team_view) RelativeLayout myTeamView;

    private KpisAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private MyTeamAdapter mTeamAdapter;
    private RecyclerView.LayoutManager mTeamLayoutManager;
    private ProfilePresenter profilePresenter;
    /**
     * Screen brightness as last read in handleScreenBrightness, on the system 0 to 255 scale,
     * compared against the requested target.
     */
    private boolean isInternetConnectionExist;



    private int brightness;
    /**
     * Target brightness for showing the QR code, on the same 0 to 255 scale; onClickShowQr only
     * acts when the current value is below it.
     */
    private int QrRecommendedBrightness = 100;
    @BindView(R.id.profile_toolbar) Toolbar toolbar;

    /**
     * Holds only the QR dialog created in showQrDialog, so onPause can dismiss it; the menu and
     * brightness dialogs use their own local variables instead.
     */
    private AlertDialog alertDialog;
    /**
     * Set when the user agrees to open the system write-settings screen, so that onResume retries
     * the brightness change after they come back.
     */
    private boolean isAfterBrightnessPermission = false;

    public static Intent buildIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Profile;
    }

    @Override
    public void onPresenterAvailable(BasePresenter basePresenter) {
        // The view is attached before any request is made, so the presenter's callbacks have a
        // screen to deliver results to.
        profilePresenter = ((ProfilePresenter) basePresenter);
        profilePresenter.setView(this);
        // When network use is not allowed, the permission handler is shown, but both requests
        // below are still issued either way.
        if (!Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) {
            Utils.handleNetworkPermissions(scrollView, mLocalSettings, this);
        }
        // Profile and KPIs are requested independently with the same stored authorization; each
        // answer arrives through its own callback, showProfile or showKpis.
        profilePresenter.getProfile(mLocalSettings.getAuthorization());
        profilePresenter.getBusinessUnitKPIs(mLocalSettings.getAuthorization());
        // Hides the retry view, so a call from onRetry clears an earlier error state before the
        // new results arrive.
        noDataView.setVisibility(View.GONE);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // FLAG_SECURE keeps the window, including the profile data and QR code, out of screenshots
        // and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams
                .FLAG_SECURE);

        // Binding has to come before setup and setupToolbar, because both use the injected views
        // such as kpisRv and toolbar.
        ButterKnife.bind(this);
        setup();
        setupToolbar();
    }

    @Override protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so mLocalSettings is assigned here first; it is needed right away
        // to wrap the base context in the user's preferred language.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    private void setup() {
        // The adapter starts with no data and is filled later through setData in showKpis; the
        // activity itself is passed as the OnKpisClicked listener.
        mAdapter = new KpisAdapter(this, null, this, mLocalSettings);
        // KPI cards scroll horizontally, which is why onClickLeading and onClickLagging jump to
        // the first and last positions.
        mLayoutManager = new LinearLayoutManager(ProfileActivity.this,
                LinearLayoutManager.HORIZONTAL, false);
        kpisRv.setAdapter(mAdapter);
        kpisRv.setLayoutManager(mLayoutManager);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        screenTitleTv.setText(getString(R.string.my_profile));
    }

    private void showMenuDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_menu, null);
        alertDialogBuilder.setView(view);

        TextView editProfileTv = (TextView) view.findViewById(R.id.edit_profile_tv);
        TextView changePasswordTv = (TextView) view.findViewById(R.id.change_password_tv);
        TextView logoutTv = (TextView) view.findViewById(R.id.logout_tv);

        // A local final dialog is created here, separate from the alertDialog field, so the click
        // listeners below can close it.
        final AlertDialog alertDialog = alertDialogBuilder.create();

        editProfileTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                mNavigator.navigateToEditProfile(mUser);
            }
        });

        changePasswordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                mNavigator.navigateToChangePassword();
            }
        });

        logoutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout needs the network; when it is not allowed, the permission handler runs
                // and the menu stays open, so the user can try again.
                if (Utils.checkIfNetworkAllowedToUse(ProfileActivity.this, mLocalSettings)) {
                    // The presenter performs the logout and is expected to call back logout(),
                    // which clears the session on the device.
                    profilePresenter.logout();
                    alertDialog.cancel();
                } else {
                    Utils.handleNetworkPermissions(scrollView, mLocalSettings, ProfileActivity
                            .this);
                }
            }
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.setCancelable(true);
        alertDialog.show();
    }




    /**
     * Forces manual brightness mode first, then reads the current level; only when that level is
     * below the target is the new value written, after a delay of 1000 ms.
     */
    public void handleScreenBrightness(int brightness) {
        Settings.System.putInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        try {
            // If the setting cannot be read, the exception is only printed and the comparison
            // below falls back to the previous value in the field.
            this.brightness = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // Example: current level 40 and target 100 give 40 < 100, so setBrightness(100) runs one
        // second later; a current level of 150 leaves the brightness as it is.
        if (this.brightness < brightness){
            new Handler().postDelayed(() -> {
                setBrightness(brightness);
            }, 1000);
        }
    }

    /**
     * Clamps the value into the system range before writing it, for example 300 becomes 255 and -5
     * becomes 0.
     */
    public void setBrightness(int brightness) {
        if (brightness < 0)
            brightness = 0;
        else if (brightness > 255)
            brightness = 255;
        // Writing system settings needs the write-settings permission, which the callers check
        // with Settings.System.canWrite or get through the permission flow.
        Settings.System.putInt(getApplicationContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, brightness);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.profile_id_card_icon)
    public void onClickShowQr() {
        // The dialog opens first, and the brightness check follows; on API levels below M the
        // brightness is never changed.
        showQrDialog();
        try {
            // Example: a current level of 60 is below 100, so the brightness is raised at once if
            // the app may write settings, or else the permission dialog is shown.
            if (Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS) < QrRecommendedBrightness) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean settingsCanWrite = Settings.System.canWrite(this);

                    if (settingsCanWrite) {
                        handleScreenBrightness(QrRecommendedBrightness);
                    } else {
                        showBrightnessDialog();
                    }
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * REQUEST_WRITE_SETTINGS is the request code used by openWriteSettingsActivity.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a RESULT_OK from the write-settings screen triggers the brightness change; any
        // other result leaves it to the onResume check.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CommonConstants.REQUEST_WRITE_SETTINGS) {
            if (resultCode == RESULT_OK) {
                handleScreenBrightness(QrRecommendedBrightness);
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();

        // The flag covers the return from the system settings screen; it is cleared only once the
        // permission is actually granted, so every later resume retries until it is granted.
        if (isAfterBrightnessPermission){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean settingsCanWrite = Settings.System.canWrite(this);
                if (settingsCanWrite) {
                    handleScreenBrightness(QrRecommendedBrightness);
                    isAfterBrightnessPermission = false;
                }
            }
        }
    }

    private void openWriteSettingsActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package URI makes the system screen open directly on this app's write-settings
        // toggle.
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, CommonConstants.REQUEST_WRITE_SETTINGS);
    }

    private void showBrightnessDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.brightness_dialog, null);
        alertDialogBuilder.setView(view);

        TextView okayTv = (TextView) view.findViewById(R.id.okay_tv);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel_tv);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        // The flag is set when the user accepts, so that onResume can finish the brightness change
        // after they return with the permission.
        okayTv.setOnClickListener((View view1) -> {
            alertDialog.dismiss();
            openWriteSettingsActivity();
            isAfterBrightnessPermission = true;
        });

        cancelTv.setOnClickListener((View view1) -> {
            alertDialog.dismiss();
        });

        // Styling of the window is guarded, because getWindow can return null before the dialog is
        // shown.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    private void showQrDialog() {
        // The QR image is fetched with the stored authorization as an HTTP header, so the server
        // can return the code for the current session.
        GlideUrl glideUrl = new GlideUrl(Injector.provideBaseUrl() + APIUrls.GET_QR,
                new LazyHeaders.Builder()
                        .addHeader("Authorization", mLocalSettings.getAuthorization())
                        .build());

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.qr_dialog, null);
        alertDialogBuilder.setView(view);

        SelectableRoundedImageView qrIv = view.findViewById(R.id.qr_dialog_iv);
        SelectableRoundedImageView qrCacheIv = view.findViewById(R.id.qr_dialog_cache_iv);
        ProgressBar imageProgressBar = view.findViewById(R.id.imageProgressBar);
        imageProgressBar.setVisibility(View.VISIBLE);

        // Kept in the field rather than a local variable, so onPause can dismiss this dialog after
        // logout.
        alertDialog = alertDialogBuilder.create();
        // Disk and memory caches are both bypassed, so every opening of the dialog fetches a fresh
        // QR image from the server.
        Glide.with(getApplicationContext())
                .load(glideUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true))
                .listener(new RequestListener<Drawable>() {
                    // When loading fails, the fallback image view is shown in place of the live
                    // one; returning false lets Glide carry on with its default failure handling.
                    @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        qrCacheIv.setVisibility(View.VISIBLE);
                        qrIv.setVisibility(View.GONE);
                        imageProgressBar.setVisibility(View.GONE);
                        return false;
                    }
                    // When the image arrives, the live view is shown and the fallback is hidden;
                    // returning false lets Glide set the image into qrIv itself.
                    @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        qrCacheIv.setVisibility(View.GONE);
                        qrIv.setVisibility(View.VISIBLE);
                        imageProgressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(qrIv);


        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    @OnClick(R.id.toolbar_close)
    public void onClickClose() {
        onBackPressed();
    }

    @OnClick(R.id.toolbar_menu)
    public void onClickMenu() {
        showMenuDialog();
    }

    @Override protected void onPause() {
        super.onPause();
        // A null user in local settings means logout() has cleared the session; only then is a QR
        // dialog that is still showing dismissed, so it does not outlive the session.
        if (mLocalSettings != null){
            if (mLocalSettings.getUser() == null){
                if (alertDialog != null && alertDialog.isShowing()){
                    alertDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void showProfile(User user) {
        // The user is saved to local settings as well, and showKpis and onPause read it back from
        // there.
        this.mUser = user;
        mLocalSettings.setUser(mUser);

        // With no image URL the placeholder is loaded directly; with a URL, the same placeholder
        // covers both the loading time and any load error.
        if (user.getImage() != null && !user.getImage().isEmpty()) {
            Glide.with(getApplicationContext())
                    .load(user.getImage()).apply(new RequestOptions()
                    .placeholder(R.drawable.man_place_holder)
                    .error(R.drawable.man_place_holder))
                    .into(profilePicIv);

        } else {
            Glide.with(getApplicationContext())
                    .load(R.drawable.man_place_holder)
                    .into(profilePicIv);
        }

        // Each text field is set only for non-empty strings or non-zero numbers; otherwise the
        // view keeps whatever text the layout gives it.
        if (user.getName() != null && !user.getName().isEmpty()) {
            nameTv.setText(user.getName());
        }

        if (user.getJobTitle() != null && !user.getJobTitle().isEmpty()) {
            jobTitleTv.setText(user.getJobTitle());
        }

        // A birth date or hiring date of 0 counts as not set, and the field is skipped.
        if (user.getBirthDate() != 0) {
            ageTv.setText(Utils.getAge(user.getBirthDate()));
        }

        if (user.getHiringDate() != 0) {
            joiningDateTv.setText(Utils.getFullDateString(user.getHiringDate(), mLocalSettings.getLang()));
        }

        if (user.getLocationName() != null && !user.getLocationName().isEmpty()) {
            locationTv.setText(user.getLocationName());
        }

        if (user.getDirectManagerName() != null && !user.getDirectManagerName().isEmpty()) {
            managerTv.setText(user.getDirectManagerName());
        }

        if (user.getJobFamily() != null && !user.getJobFamily().isEmpty()) {
            jobFamilyTv.setText(user.getJobFamily());
        }

        if (user.getPhone() != null && !user.getPhone().isEmpty()) {
            phoneNumberTv.setText(user.getPhone());
        }

        if (user.getEmail() != null && !user.getEmail().isEmpty()) {
            emailTv.setText(user.getEmail());
        }

        if (user.getObjectives() != null && !user.getObjectives().isEmpty()) {
            objectivesTv.setText(user.getObjectives());
        }

        // Zero points is treated the same as no value, so the points view keeps its layout text in
        // that case.
        if (user.getPoints() != 0) {
            pointsTv.setText(String.valueOf(user.getPoints()));
        }

        if (user.getBloodType() !=null && !user.getBloodType().isEmpty()) {
            bloodTypeTv.setText(user.getBloodType());
        }

        // The team section is shown whenever the member list is non-null, even when that list is
        // empty; nested scrolling is turned off so the list scrolls along with the outer
        // NestedScrollView.
        if (mUser != null && mUser.getTeamMembers() != null) {
            myTeamView.setVisibility(View.VISIBLE);
            mTeamAdapter = new MyTeamAdapter(user.getTeamMembers(), this);
            mTeamLayoutManager = new LinearLayoutManager(this);
            myTeamRv.setAdapter(mTeamAdapter);
            myTeamRv.setLayoutManager(mTeamLayoutManager);
            myTeamRv.setNestedScrollingEnabled(false);
        }
    }

    @Override public void showKpis(ArrayList<KpisItem> kpis) {
        // The list is stored before display, because onClick later filters it for the leading and
        // lagging dialogs.
        this.mKpis = kpis;
        if (mLocalSettings != null) {
            if (mLocalSettings.getUser() != null) {
                // This check reads the user type from local settings, which showProfile fills in
                // once the profile has loaded.
                if (mLocalSettings.getUser().getType() == 4) {
                    leadingLaggingContainer.setVisibility(View.VISIBLE);
                    kpisView.setVisibility(View.VISIBLE);
                }
            }
        }

        // These two sections are made visible whatever the user type, and the adapter then gets
        // the full list.
        leadingLaggingContainer.setVisibility(View.VISIBLE);
        kpisView.setVisibility(View.VISIBLE);
        mAdapter.setData(kpis);
    }

    @Override
    public void showError(int resId) {
        // Only the generic failure string brings up the retry view; every other error is shown as
        // a toast alone.
        hideLoading();
        if (resId == R.string.something_went_wrong) {
            noDataView.setVisibility(View.VISIBLE);
        }
        Utils.showToast(this, getString(resId));
    }

    @Override
    public void showError(String message) {
        // Empty messages are dropped, so the user sees no blank toast.
        if (!message.isEmpty()) {
            Toast.makeText(ProfileActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void navToLanding() {
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void updateGps(boolean isGpsEnabled) {

    }

    @Override
    public void update(boolean isConnected) {
        // Toggles the no-internet banner as connectivity changes; the banner can also be closed by
        // hand through onClickCloseNoConnection.
        if (!isConnected) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }
    }

    @Override
    public void showNoKpis(String message) {
        // Replaces the KPI card with the empty-state view and shows the message given by the
        // caller.
        kpisView.setVisibility(View.GONE);
        noKpisView.setVisibility(View.VISIBLE);
        noKpisTv.setText(message);
    }

    @Override
    public void logout() {
        // Clears the badge counter and the stored session before leaving; the null user set here
        // is what makes onPause dismiss an open QR dialog.
        NotificationFcm.removeBadgeNotificationCounter(getApplicationContext());
        mLocalSettings.setLoggedIn(false);
        mLocalSettings.setAuthorization("");
        mLocalSettings.setUser(null);
        mNavigator.navigateToLandingPage();
        // Finishing removes this screen, so pressing back from the landing page cannot return to
        // the profile of the user who just logged out.
        finish();
    }

    @Override
    public void onClick(boolean isLeadingClicked) {
        KpisDialogFragment kpisDialog;
        if (isLeadingClicked) {
            ArrayList<KpisItem> leadingKpis = new ArrayList<>();
            for (KpisItem item : mKpis) {
                if (item.isLeading()) {
                    leadingKpis.add(item);
                }
            }
            kpisDialog = KpisDialogFragment.getInstance(leadingKpis);
            kpisDialog.show(getFragmentManager(), "Dialog");
        } else {
            ArrayList<KpisItem> laggingKpis = new ArrayList<>();
            for (KpisItem item : mKpis) {
                if (!item.isLeading()) {
                    laggingKpis.add(item);
                }
            }
            kpisDialog = KpisDialogFragment.getInstance(laggingKpis);
            kpisDialog.show(getFragmentManager(), "Dialog");
        }
    }

    @Override public void showNoConnection() {
        // A toast is used here, unlike update, which shows the persistent no-internet banner.
        Utils.showToast(this, getString(R.string.connection_error));
    }

    @OnClick(R.id.close_iv)
    public void onClickCloseNoConnection() {
        Utils.hideNoInternetView(noInternetView);
    }

    @Override
    public void showLoading() {
        // Loading and content are exclusive: the scroll view is hidden while the progress bar
        // shows, and hideLoading swaps them back.
        progressBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.no_data_view)
    public void onRetry() {
        // Retrying simply reruns the presenter setup, which issues both requests again and hides
        // the retry view.
        if (profilePresenter != null) {
            onPresenterAvailable(profilePresenter);
        }
    }

    @OnClick(R.id.leading_container)
    public void onClickLeading() {
        // Jumps to the first card of the horizontal KPI list.
        kpisRv.smoothScrollToPosition(0);
    }

    @OnClick(R.id.lagging_container)
    public void onClickLagging() {
        // The item-count guard keeps an empty list from scrolling to position -1.
        if (mAdapter.getItemCount() > 0) {
            kpisRv.smoothScrollToPosition(mAdapter.getItemCount()-1);
        }
    }
}
