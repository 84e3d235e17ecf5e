/*
 * Drives the home reporting screen, which shows a grid of report categories and a horizontal strip
 * of country KPIs. It also tries to get one device location fix to tag new reports. When the
 * presenter is attached, the fragment asks for the profile, the categories and the KPIs, and the
 * presenter answers through the view callbacks below. Location flows from setup through
 * startLocationUpdates to the callback and then updateLocation, which geocodes the fix, writes the
 * shared static coordinates and re-fetches the KPIs for them. After the categories arrive, areas,
 * supervisors, specifications and mentioned users are prefetched on staggered Handler timers.
 */
package com.daldalix.lafargesafety.ui.home.reporting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.area.Area;
import com.daldalix.lafargesafety.repositories.home.ReportCategory;
import com.daldalix.lafargesafety.repositories.kpis.KpisItem;
import com.daldalix.lafargesafety.repositories.user.User;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.home.MainActivity;
import com.daldalix.lafargesafety.ui.home.reporting.adapter.CategoriesAdapter;
import com.daldalix.lafargesafety.ui.home.reporting.adapter.KpisAdapter;
import com.daldalix.lafargesafety.ui.home.reporting.adapter.OnCategoriesItemClicked;
import com.daldalix.lafargesafety.ui.home.reporting.adapter.OnKpisClicked;
import com.daldalix.lafargesafety.ui.inspection.CreateNewInspectionActivity;
import com.daldalix.lafargesafety.utils.NetworkUtils;
import com.daldalix.lafargesafety.utils.CommonConstants;
import com.daldalix.lafargesafety.utils.Utils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewReportFragment extends BaseFragment implements NewReportPresenter.NewReportView, OnKpisClicked, OnCategoriesItemClicked {
    @BindView(R.id.report_categories_rv)
    RecyclerView reportCategoriesRv;
    @BindView(R.id.country_kpis_rv)
    RecyclerView countryKpisRv;
    @BindView(R.id.categories_container)
    LinearLayout categoriesContainer;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.parentView)
    RelativeLayout parentView;
    @BindView(R.id.kpis_view)
    CardView kpisView;
    @BindView(R.id.leading_lagging_container)
    LinearLayout leadingLaggingContainer;
    @BindView(R.id.no_kpis_view)
    RelativeLayout noKpisView;
    @BindView(R.id.no_kpis_tv)
    TextView noKpisTv;
    /**
     * Set from the profile in showProfile; onClick uses it to decide whether the external-app
     * choice is offered for VPC and type 7 categories.
     */
    Boolean hasEmail = false;

    private NewReportPresenter mPresenter;
    /**
     * Becomes true only after the first setup run, so setup asks for location permission only when
     * the view is first created.
     */
    private boolean isCreated;

    private CategoriesAdapter mCategoriesAdapter;
    private KpisAdapter mKpisAdapter;
    /**
     * Replaced wholesale by setCategories; the categories adapter is built on this empty list
     * before any data arrives.
     */
    private ArrayList<ReportCategory> mCategories = new ArrayList<>();
    /**
     * Stays null until setCountryKpis stores the presenter's list, so the KPI adapter is first
     * built with a null list.
     */
    private ArrayList<KpisItem> mCountryKpis;
    /**
     * Remembers the category whose camera icon was tapped, so the media dialog can reopen for it
     * once the camera and storage permissions are granted.
     */
    private ReportCategory mCurrentReportCategory;
    RecyclerView.LayoutManager mKpisLayoutManager;

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Static and public, so every instance shares one fix and other classes can read it. The value
     * (0, 0) is treated as "no location yet" by onResume and setup, which start updates only while
     * both are zero.
     */
    public static double mLatitude = 0, mLongitude = 0;

    /**
     * First address line of the last successful reverse geocode; updateLocation overwrites it only
     * when the geocoder returns a result.
     */
    public static String mAddresses;

    private static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Updates are requested every 10 s, but may arrive as often as every 1 s. The callback stops
     * them after its second delivery, so these intervals mostly bound how long that takes.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
    /**
     * Bundle keys read back by updateValuesFromBundle to restore the update flag, the last fix and
     * its time string.
     */
    private static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting-location-updates";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_LAST_UPDATED_TIME_STRING = "last-updated-time-string";
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location mCurrentLocation;
    /**
     * Set true in setup and checked by stopLocationUpdates, which does nothing while it is false.
     * The permission result starts updates only while it is true.
     */
    private Boolean mRequestingLocationUpdates;
    String mLastUpdateTime;
    public static final int REQUEST_LOCATION_PERMISSIONS_REQUEST_CODE = 34;

    public static NewReportFragment getInstance() {
        return new NewReportFragment();
    }

    /**
     * Restarts location updates on return to the screen, but only when fine-location permission is
     * held, the GPS provider is on, a network connection exists and no coordinates have been
     * stored yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (checkLocationPermissions() && locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && NetworkUtils.isInternetConnection(getActivity())) {
                if (mLatitude == 0 && mLongitude == 0) {
                    startLocationUpdates();
                }
            }
        }
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.NewReport;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mLocalSettings = Injector.provideLocalSettings(getContext());

    }

    /**
     * Entry point for data loading, and also re-run by onRetry. It wires the presenter to this
     * view, then requests the profile, the categories and the KPIs. It shows a network-permission
     * prompt when network use is not allowed.
     */
    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (NewReportPresenter) presenter;
        mPresenter.setView(this);
        if (getActivity() != null) {
            if (getActivity().findViewById(R.id.parent_view) != null) {
                if (!Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings))
                    Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view), mLocalSettings, getActivity());
            }
            mPresenter.getProfile(mLocalSettings.getAuthorization());
            mPresenter.getCategories(mLocalSettings.getLang());

            noDataView.setVisibility(View.GONE);
            // KPIs are fetched at once with whatever coordinates are stored, which can be (0, 0)
            // on a first launch. updateLocation fetches them again once a fix is geocoded.
            mPresenter.getCountryKpis(mLocalSettings.getLang(), mLatitude, mLongitude);
            if (getActivity() != null && !Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings)) {
                if (getActivity() != null && getActivity().findViewById(R.id.parent_view) != null) {
                    if (!Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings))
                        Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view), mLocalSettings, getActivity());
                }
            } else {
                // Geocoding is retried only when network use is allowed, the stored GPS setting is
                // exactly "1" and either coordinate is still zero. updateLocation itself does
                // nothing until the callback has stored a fix.
                if (getActivity() != null && Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings)) {
                    if (Injector.provideLocalSettings(getActivity()).isGpsUsageAllowed().equals("1")) {
                        if ((mLatitude == 0 || mLongitude == 0)) {
                            updateLocation();
                        }
                    }
                }

            }
        }
    }

    /**
     * A null email turns off the email-dependent behaviour both here, through hasEmail, and in the
     * categories adapter, which is redrawn so the change shows.
     */
    @Override
    public void showProfile(User user) {
        hasEmail = user.getEmail() != null;
        mCategoriesAdapter.userHasEmail = user.getEmail() != null;
        mCategoriesAdapter.notifyDataSetChanged();
    }

    /**
     * setup runs before isCreated becomes true, so its permission request can only happen on the
     * first view creation.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setup(savedInstanceState);
        isCreated = true;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Binds the views and hides every KPI panel for users whose type is 4. setCountryKpis and
     * showNoKpis repeat this check so later responses cannot show the panels again.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_report, container, false);
        ButterKnife.bind(this, view);
        if (mLocalSettings != null && mLocalSettings.getUser() != null) {
            if (mLocalSettings.getUser().getType() == 4) {
                if (countryKpisRv != null) {
                    kpisView.setVisibility(View.GONE);
                    leadingLaggingContainer.setVisibility(View.GONE);
                    noKpisView.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    /**
     * Builds the location clients, callback, request and settings request before any update can
     * start. startLocationUpdates depends on all four being set. It then either starts updates,
     * asks for permission or warns about the connection, and finally attaches both RecyclerView
     * adapters.
     */
    private void setup(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }

        updateValuesFromBundle(savedInstanceState);
        mFusedLocationClient =
                LocationServices.getFusedLocationProviderClient(getActivity());
        mSettingsClient = LocationServices.getSettingsClient(getActivity());

        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
        // Must be true before startLocationUpdates or the permission result, because the later
        // stop in stopLocationUpdates is skipped while this is false.
        mRequestingLocationUpdates = true;

        // The branches are exclusive. With permission granted, updates start only if no
        // coordinates exist. Without permission, permissions are requested only on the first
        // creation. The connection toast is reached only when permission is missing and the view
        // was created before.
        if (checkLocationPermissions()) {

            if (mLatitude == 0 && mLongitude == 0)
                startLocationUpdates();
        } else if (!checkLocationPermissions() && !isCreated) {
            Utils.requestLocationPermissions(getActivity());
        } else if (!NetworkUtils.isInternetConnection(getActivity())) {
            Utils.showToast(getContext(), getString(R.string.connection_error));
        }


        // Three-column grid of categories; this fragment receives their taps through
        // onClick(ReportCategory) and onCamIconClicked.
        mCategoriesAdapter = new CategoriesAdapter(getActivity(), mCategories, this);
        GridLayoutManager reportCategoriesLayoutManager = new GridLayoutManager(getContext(), 3);
        reportCategoriesRv.setAdapter(mCategoriesAdapter);
        reportCategoriesRv.setLayoutManager(reportCategoriesLayoutManager);

        // Horizontal KPI strip; onClickLeading and onClickLagging scroll it to its first and last
        // items.
        mKpisAdapter = new KpisAdapter(getActivity(), mCountryKpis, this, mLocalSettings);
        mKpisLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        countryKpisRv.setAdapter(mKpisAdapter);
        countryKpisRv.setLayoutManager(mKpisLayoutManager);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // This is the camera and storage request from onCamIconClicked. The three permissions are
        // re-checked directly instead of reading grantResults. The dialog reopens for the category
        // saved when the icon was tapped.
        if (requestCode == CommonConstants.CAMERA_PERMISSION_REQUEST_CODE) {
            if (getActivity() != null) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (mCurrentReportCategory != null)
                        showMediaDialog(mCurrentReportCategory);
                } else {
                    Utils.showCameraPermissionDeniedSnackBar(parentView, getActivity());
                }
            }
        } else if (requestCode == REQUEST_LOCATION_PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the permission dialog was dismissed without an answer.
            // Only the first entry is checked, matching a single-permission request.
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granting permission here also records GPS usage as "1", so the check at the top
                // of startLocationUpdates passes on this and later calls.
                mLocalSettings.setGpsUsage("1");
                if (mRequestingLocationUpdates) {
                    Log.i(TAG, "Permission granted, updates requested, starting location updates");
                    startLocationUpdates();
                }
            } else {
                Utils.showToast(getActivity(), "sorry we can't access your location");
                showLocationPermissionDeniedSnackBar();
            }
        }
    }

    /**
     * The Settings action opens this app's system details page, where the user can grant the
     * location permission by hand.
     */
    private void showLocationPermissionDeniedSnackBar() {
        Snackbar.make(parentView, getString(R.string.location_permission_denied), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.settings), v -> {
                    if (getContext() == null)
                        return;
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                })
                .setActionTextColor(getResources().getColor(android.R.color.holo_blue_dark)).show();
    }

    /**
     * Splits the stored KPIs by isLeading into a new list and shows it in a dialog. For example,
     * three leading and two lagging items give a three-item dialog for leading and a two-item one
     * for lagging.
     */
    @Override
    public void onClick(boolean isLeading) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (isLeading) {
            ArrayList<KpisItem> leadingList = new ArrayList<>();
            for (KpisItem kpisItem : mCountryKpis) {
                if (kpisItem.isLeading())
                    leadingList.add(kpisItem);
            }

            KpisDialogFragment kpisDialogFragment = KpisDialogFragment.getInstance(leadingList);
            kpisDialogFragment.show(getActivity().getFragmentManager(), "Dialog");
        } else {
            ArrayList<KpisItem> laggingList = new ArrayList<>();
            for (KpisItem kpisItem : mCountryKpis) {
                if (!kpisItem.isLeading())
                    laggingList.add(kpisItem);
            }


            KpisDialogFragment kpisDialogFragment = KpisDialogFragment.getInstance(laggingList);
            kpisDialogFragment.show(getActivity().getFragmentManager(), "Dialog");
        }
    }

    /**
     * Besides filling the grid, the first call starts the prefetching of data that report creation
     * will need, in both "ar" and "en".
     */
    @Override
    public void setCategories(ArrayList<ReportCategory> categories) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        this.mCategories = categories;
        mCategoriesAdapter.setData(categories);
        // Prefetch areas, supervisors and specifications once, spacing the requests apart
        if (requestTimes < 1) {
            // The counter is static, so after one run no other instance repeats the prefetch. The
            // Handlers post on the main thread, and the delays keep the requests spread out.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getNearbyAreas("ar", 0, 0, false);
                    mPresenter.getSupervisors("ar",mLocalSettings.getAuthorization(), 0, true);
                    mPresenter.getNearbyAreas("en", 0, 0, false);
                    mPresenter.getSupervisors("en",mLocalSettings.getAuthorization(), 0, true);
                }
            }, REQUEST_DELAY);
            // REQUEST_DELAY starts at 350 ms and grows by 4500 for each posted task. With two
            // categories, areas and supervisors run at 350 ms, the first category's specifications
            // at 4850 ms and the second's at 9350 ms, and the delay ends at 13850.
            REQUEST_DELAY = REQUEST_DELAY + 4500;
            for (ReportCategory category : categories) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getReportSpecifications("ar", category.getReportCategoryId());
                        mPresenter.getReportSpecifications("en", category.getReportCategoryId());
                    }
                }, REQUEST_DELAY);
                REQUEST_DELAY += 4500;

            }
            // Mentioned users are fetched at once rather than delayed, and only when the stored
            // authorization is not exactly "Bearer ".
            if (!mLocalSettings.getAuthorization().equals("Bearer ")) {
                mPresenter.getMentionedUsers("ar", mLocalSettings.getAuthorization());
                mPresenter.getMentionedUsers("en", mLocalSettings.getAuthorization());
            }
            requestTimes++;

        }
    }

    /**
     * Stores the list that onClick(boolean) splits into leading and lagging items, and shows the
     * KPI panels, unless the user type is 4.
     */
    @Override
    public void setCountryKpis(ArrayList<KpisItem> countryKpis) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (mLocalSettings.getUser() != null && mLocalSettings.getUser().getType() == 4) {
            kpisView.setVisibility(View.GONE);
            noKpisView.setVisibility(View.GONE);
            leadingLaggingContainer.setVisibility(View.GONE);
        } else {
            this.mCountryKpis = countryKpis;
            kpisView.setVisibility(View.VISIBLE);
            noKpisView.setVisibility(View.GONE);
            leadingLaggingContainer.setVisibility(View.VISIBLE);
            mKpisAdapter.setData(countryKpis);
            // The categories adapter is attached again after the KPI panels are shown.
            reportCategoriesRv.setAdapter(mCategoriesAdapter);
        }

    }

    /**
     * An empty message shows no toast.
     */
    @Override
    public void showError(String msg) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (!msg.isEmpty()) {
            Utils.showToast(getContext(), msg);
        }
    }

    /**
     * Replaces the KPI panels with the no-KPIs message, except for type 4 users, for whom both
     * stay hidden.
     */
    @Override
    public void showNoKpis(String msg) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (mLocalSettings.getUser() != null && mLocalSettings.getUser().getType() == 4) {
            kpisView.setVisibility(View.GONE);
            noKpisView.setVisibility(View.GONE);
        } else {
            kpisView.setVisibility(View.GONE);
            noKpisView.setVisibility(View.VISIBLE);
            noKpisTv.setText(msg);
            leadingLaggingContainer.setVisibility(View.GONE);
            mCategoriesAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showError(int resId) {

    }

    /**
     * The progress bar and the categories container swap visibility; hideLoading reverses this.
     */
    @Override
    public void showLoading() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        categoriesContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        categoriesContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Only clears the loading state; no separate offline view is shown from here.
     */
    @Override
    public void showNoInternet() {
        hideLoading();
    }

    @Override
    public void navigateToLanding() {
        mNavigator.navigateToLandingPage();
    }

    /**
     * Shared by setCategories, which runs its prefetch only while this is below 1, and
     * getSupervisorsPerLocation, which runs only while it is below 2. Both increment it, so each
     * prefetch happens at most once per process while the class stays loaded.
     */
    private static int requestTimes = 0;

    /**
     * Queues two supervisor requests, "ar" and "en", per area, each batch 4000 ms after the
     * previous one. It continues from the current REQUEST_DELAY, so these come after any
     * specification requests already scheduled.
     */
    @Override
    public void getSupervisorsPerLocation(ArrayList<Area> area) {
        if(requestTimes < 2) {
            for (Area area1 : area) {
                new Handler().postDelayed(() -> {
                    mPresenter.getSupervisors("ar",mLocalSettings.getAuthorization(), area1.getLocationId(), false);
                    mPresenter.getSupervisors("en",mLocalSettings.getAuthorization(), area1.getLocationId(), false);

                }, REQUEST_DELAY);
                REQUEST_DELAY = REQUEST_DELAY + 4000;
            }
            requestTimes++;
        }

    }

    /**
     * VPC categories go to report creation in mode 1, or, for users with an email, to a two-item
     * chooser. Other categories branch on type: 5 does nothing, 6 opens inspection creation, and 7
     * opens the external app only for users with an email. Any other type opens report creation in
     * mode 1.
     */
    @Override
    public void onClick(ReportCategory category) {
        if (category.isVpc()) {
            if (hasEmail) {
                new AlertDialog.Builder(requireContext())
                        .setTitle(null)
                        .setCancelable(true)
                        .setItems(new String[]{getString(R.string.bog_global_app), getString(R.string.visual_personal_commitment)}, (di, i) -> {
                            // Row 0 launches the external app by package name. If no launch intent
                            // is found, or getting it throws, its store page opens in a browser or
                            // store app instead. Row 1 creates a report.
                            if (i == 0) {
                                Intent intent = null;
                                try {
                                    intent = this.getActivity().getPackageManager().getLaunchIntentForPackage("com.lh.bog.global");
                                } catch (Exception ignored) {
                                }
                                if (intent == null) {
                                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lh.bog.global")));
                                } else {
                                    startActivity(intent);
                                }
                            } else
                                mNavigator.navigateToCreateReportActivity(category, mLatitude, mLongitude, 1);
                        })
                        .show();
            } else
                mNavigator.navigateToCreateReportActivity(category, mLatitude, mLongitude, 1);
        } else if (category.getType() != 5) {
            if (category.getType() == 6)
                requireContext().startActivity(new Intent(requireContext(), CreateNewInspectionActivity.class));
            else if (category.getType() == 7) {
                // Users without an email get no response from a type 7 tap.
                if (hasEmail) {
                    Intent intent = null;
                    try {
                        intent = this.getActivity().getPackageManager().getLaunchIntentForPackage("com.lh.bog.global");
                    } catch (Exception ignored) {
                    }
                    if (intent == null) {
                        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lh.bog.global")));
                    } else {
                        startActivity(intent);
                    }
                }
            } else
                mNavigator.navigateToCreateReportActivity(category, mLatitude, mLongitude, 1);
        }
    }

    /**
     * Saves the category first, so the permission result can reopen the media dialog for it. If
     * any of camera, read or write storage is missing, all three are requested together.
     */
    @Override
    public void onCamIconClicked(ReportCategory category) {
        mCurrentReportCategory = category;
        if (getActivity() != null) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showMediaDialog(category);
            } else {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CommonConstants.CAMERA_PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Wants a single fix. The first delivery stores the location, its time string and the geocoded
     * coordinates. A later delivery stops the updates, because mCurrentLocation is already set.
     */
    private void createLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                if (mCurrentLocation == null) {
                    mCurrentLocation = locationResult.getLastLocation();
                    mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                    updateLocation();
                } else {
                    // Forced to true so stopLocationUpdates does not skip removal as if updates
                    // had never been requested.
                    mRequestingLocationUpdates = true;
                    stopLocationUpdates();
                }
            }
        };
    }

    /**
     * Without an activity, updates are removed at once. Otherwise removal is asynchronous, and the
     * flag is cleared only when the removal task completes, with the listener tied to the
     * activity.
     */
    private void stopLocationUpdates() {
        if (getActivity() == null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            return;
        }
        if (!mRequestingLocationUpdates) {
            Log.d(TAG, "stopLocationUpdates: updates never requested, no-op.");
            return;
        }
        Log.d(TAG, "stopLocationUpdates: updates stopped.");

        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(getActivity(), task -> mRequestingLocationUpdates = false);
    }

    /**
     * High-accuracy priority asks the fused provider to favour GPS. The settings check in
     * startLocationUpdates tests whether the device settings can meet this request.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Only the fine-location permission counts here. startLocationUpdates also accepts the coarse
     * one before requesting updates.
     */
    private boolean checkLocationPermissions() {
        if (getActivity() != null)
            return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        else return false;
    }

    private static final int REQUEST_PERMISSION_SETTING = 102;

    /**
     * Three gates apply in order: the stored GPS usage setting must be "1", the device location
     * settings must satisfy the request, and a location permission must be held. If the setting is
     * not "1", a snackbar offers to enable it.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        if (Injector.provideLocalSettings(getActivity()).isGpsUsageAllowed().equals(("1"))) {

            mSettingsClient.checkLocationSettings(mLocationSettingsRequest).addOnSuccessListener(getActivity(), locationSettingsResponse -> {
                Log.i(TAG, "All location settings are satisfied.");
                // Returns only when both fine and coarse permissions are missing, so either one is
                // enough to request updates.
                if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Updates arrive on the calling thread's looper, here the main one. updateLocation
                // is also called at once so a restored fix is geocoded without waiting.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                updateLocation();
            }).addOnFailureListener(getActivity(), e -> {
                // On RESOLUTION_REQUIRED the system dialog to change settings is shown, with its
                // result going to the activity under REQUEST_CHECK_SETTINGS. On
                // SETTINGS_CHANGE_UNAVAILABLE a toast is shown and the update flag is cleared.
                int statusCode = ((ApiException) e).getStatusCode();
                if (getActivity() == null) {
                    return;
                }
                switch (statusCode) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");
                        try {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            rae.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sie) {
                            Log.i(TAG, "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                        Log.e(TAG, errorMessage);
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                        mRequestingLocationUpdates = false;
                }

                // Runs on both failure paths, so a fix that was already stored still updates the
                // coordinates and KPIs.
                updateLocation();
            });
        } else {
            showSnackBar(parentView, getString(R.string.gps_permission_denied), getActivity());
        }
    }

    /**
     * Does nothing until a fix exists, that is, until the callback or a restored bundle has set
     * mCurrentLocation. It asks the geocoder for one address.
     */
    private void updateLocation() {
        if (mCurrentLocation != null && getActivity() != null) {
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            List<Address> addresses = null;
            try {
                addresses = geocoder.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
                mLatitude = mCurrentLocation.getLatitude();
                mLongitude = mCurrentLocation.getLongitude();
            }
            // Coordinates come from the geocoded address rather than the raw fix. If the geocoder
            // throws, the raw fix coordinates are used; if it returns nothing, the static
            // coordinates and address keep their previous values, yet KPIs are still re-fetched
            // below.
            if (addresses != null && addresses.size() > 0) {

                mAddresses = addresses.get(0).getAddressLine(0);
                mLongitude = addresses.get(0).getLongitude();
                mLatitude = addresses.get(0).getLatitude();

            }
            // Skipped until a presenter is attached, which can happen when this runs from setup
            // during a restore.
            if (mPresenter != null)
                mPresenter.getCountryKpis(mLocalSettings.getLang(), mLatitude, mLongitude);
        }

    }

    /**
     * Restores only the keys present in the bundle, then geocodes the restored fix straight away.
     * A null bundle, on a fresh start, changes nothing.
     */
    private void updateValuesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.keySet().contains(KEY_REQUESTING_LOCATION_UPDATES)) {
                mRequestingLocationUpdates = savedInstanceState.getBoolean(
                        KEY_REQUESTING_LOCATION_UPDATES);
            }

            if (savedInstanceState.keySet().contains(KEY_LOCATION)) {
                mCurrentLocation = savedInstanceState.getParcelable(KEY_LOCATION);
            }

            if (savedInstanceState.keySet().contains(KEY_LAST_UPDATED_TIME_STRING)) {
                mLastUpdateTime = savedInstanceState.getString(KEY_LAST_UPDATED_TIME_STRING);
            }
            updateLocation();
        }
    }

    /**
     * Offers photo, video and gallery, passing modes 2, 3 and 4 to report creation (a category tap
     * uses 1). The view row and its separator in the shared layout are hidden.
     */
    private void showMediaDialog(ReportCategory category) {
        if (getActivity() == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_media, null);
        builder.setView(view);
        TextView photoTv = view.findViewById(R.id.photo_tv);
        TextView videoTv = view.findViewById(R.id.video_tv);
        TextView viewTv = view.findViewById(R.id.view_tv);
        View separetor0 = view.findViewById(R.id.separator_0);
        TextView galleryTv = view.findViewById(R.id.gallery_tv);
        final AlertDialog dialog = builder.create();
        separetor0.setVisibility(View.GONE);
        viewTv.setVisibility(View.GONE);
        // Each row dismisses the dialog after navigating, so returning to this screen does not
        // show it again.
        photoTv.setOnClickListener(view1 -> {
            mNavigator.navigateToCreateReportActivity(category, mLatitude, mLongitude, 2);
            dialog.dismiss();
        });
        videoTv.setOnClickListener(view1 -> {
            mNavigator.navigateToCreateReportActivity(category, mLatitude, mLongitude, 3);
            dialog.dismiss();
        });
        galleryTv.setOnClickListener(view1 -> {
            mNavigator.navigateToCreateReportActivity(category, mLatitude, mLongitude, 4);
            dialog.dismiss();
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Re-runs the whole load in onPresenterAvailable, including the network prompt and the
     * location refresh; it does nothing before a presenter is attached.
     */
    @OnClick(R.id.retry_btn)
    public void onRetry() {
        if (mPresenter != null) {
            onPresenterAvailable(mPresenter);
        }
    }

    @OnClick(R.id.view_all_leading)
    public void onClickLeading() {
        countryKpisRv.smoothScrollToPosition(0);
    }

    /**
     * Scrolls to the last KPI, for example position 4 when there are five items. The count check
     * keeps an empty strip from scrolling to position -1.
     */
    @OnClick(R.id.view_all_lagging)
    public void onClickLagging() {
        if (mKpisAdapter.getItemCount() > 0)
            countryKpisRv.smoothScrollToPosition(mKpisAdapter.getItemCount() - 1);
    }

    /**
     * Starting delay for the staggered prefetch requests. It is per instance and only grows, so
     * each posted request lands later than the one before.
     */
    private long REQUEST_DELAY = 350;

    /**
     * The Enable action stores GPS usage as "1" and retries startLocationUpdates, which then
     * passes its first gate. A null view group shows nothing.
     */
    public void showSnackBar(ViewGroup viewGroup, String message, Activity activity) {
        if (viewGroup != null) {
            Snackbar.make(viewGroup, message, Snackbar.LENGTH_LONG)
                    .setAction(activity.getString(R.string.enable), v -> {
                        Injector.provideLocalSettings(activity).setGpsUsage("1");
                        startLocationUpdates();
                    })
                    .setActionTextColor(activity.getResources().getColor(android.R.color.holo_blue_dark)).show();
        }
    }
}
