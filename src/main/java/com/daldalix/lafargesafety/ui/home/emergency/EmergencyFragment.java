/*
 * Lists emergency locations near the device and lets the user call a listed phone number. The
 * presenter arrives through onPresenterAvailable, which asks for locations with the stored
 * coordinates (-1, -1 until a fix is known) and then reads the last known device location. When no
 * location is cached it starts repeated high-accuracy updates, and each fix queries the presenter
 * again. Answers come back through setLocations, which fills the adapter or, once only, retries
 * with no position before showing the no-data view. setup, run from onCreateView, creates the
 * location client, request and adapter that the location calls and setLocations depend on.
 */
package com.daldalix.lafargesafety.ui.home.emergency;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.home.emergency.adapter.EmergencyAdapter;
import com.daldalix.lafargesafety.ui.home.emergency.adapter.OnEmergencyItemClicked;
import com.daldalix.lafargesafety.utils.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

/**
 * Acts as the presenter's view, receiving loading, error and location results, and as the
 * adapter's click callback for phone numbers.
 */
public class EmergencyFragment extends BaseFragment implements EmergencyPresenter.EmergencyView, OnEmergencyItemClicked {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.turn_on_btn)
    Button enableLocationBtn;
    @BindView(R.id.enable_location_container)
    RelativeLayout enableLocationContainer;
    @BindView(R.id.emergency_rv)
    RecyclerView emergencyRv;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;

    private static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Request codes matched in onRequestPermissionsResult and onActivityResult to tell the fine
     * location prompt apart from the location settings screen.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 100;
    private static final int OPEN_SETTINGS_REQUEST_CODE = 101;
    /**
     * Updates are requested every 10 seconds but may be accepted as often as every second when
     * location is already being produced for another client.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    EmergencyPresenter mPresenter;
    FusedLocationProviderClient mFusedLocationClient;
    /**
     * Set to false only when removing the updates has completed; as a Boolean it stays null until
     * then.
     */
    Boolean mRequestingLocationUpdates;

    private LocationRequest mLocationRequest;
    private EmergencyAdapter mAdapter;
    private LocationCallback mLocationCallback;
    /**
     * Guards the single fallback request made by setLocations; it is never reset, not even by
     * onRetry.
     */
    private boolean mNoPositionRequested = false;
    /**
     * -1 marks a coordinate with no fix yet; the same pair is what setLocations sends as a request
     * with no position.
     */
    double mLatitude = -1;
    double mLongitude = -1;
    /**
     * Request code for the CALL_PHONE permission asked for in onClick.
     */
    private int CALL_REQUEST = 108;
    /**
     * Set once a non-empty list arrives; the update callback needs it before it stops listening.
     */
    boolean isLocationFound = false;

    public static EmergencyFragment getInstance() {
        return new EmergencyFragment();
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Emergency;
    }

    /**
     * Also re-entered by onRetry. Locations are requested even when the network check fails, right
     * after the permission handling is shown; the device location lookup then follows and may
     * request them again with real coordinates.
     */
    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (EmergencyPresenter) presenter;
        mPresenter.setView(this);

        if (!Utils.checkIfNetworkAllowedToUse(getContext(), mLocalSettings)) {
            Utils.handleNetworkPermissions(parentView, mLocalSettings, getActivity());
        }
        mPresenter.getLocations(mLatitude, mLongitude);
        noDataView.setVisibility(View.GONE);
        getNearbyLocations();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_emergency, container, false);
        // Views must be bound before setup, which sets the adapter on emergencyRv and may hide
        // enableLocationContainer.
        ButterKnife.bind(this, view);

        setup();

        return view;
    }

    private void setup() {
        // Without an activity nothing is created, leaving mFusedLocationClient, mLocationRequest
        // and mAdapter null.
        if (getActivity() != null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
            createLocationRequest();
            // Only with GPS on is the enable-location prompt hidden and the permission asked for;
            // with GPS off the prompt keeps its layout visibility and its button leads to the
            // settings screen.
            if (isLocationEnabled()) {
                enableLocationContainer.setVisibility(View.GONE);
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives in onRequestPermissionsResult, which starts the location
                    // lookup on a grant.
                    requestPermissions(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
                }
            }
            mAdapter = new EmergencyAdapter(getContext(), null, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            emergencyRv.setAdapter(mAdapter);
            emergencyRv.setLayoutManager(layoutManager);
        }
    }

    private void getNearbyLocations() {
        if(getActivity()!=null){
            // Returns without a result when permission is missing; a later grant calls this method
            // again from onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Passing the activity ties the listener to its lifecycle, so it is dropped when the
            // activity stops.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> {
                if (location != null) {
                    mLatitude = location.getLatitude();
                    mLongitude = location.getLongitude();
                    if (mPresenter != null) {
                        if (Utils.checkIfNetworkAllowedToUse(getContext(), mLocalSettings)) {
                            mPresenter.getLocations(mLatitude, mLongitude);
                        } else {
                            Utils.showGpsDisabledSnackBar(parentView, getContext(), mLocalSettings);
                        }
                    }
                } else {
                    // No cached location exists, so live updates are started to obtain one.
                    startLocationUpdates();
                }
            });
        }

    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void startLocationUpdates() {
        if (getActivity() != null && getContext() != null) {
            // Both fine and coarse permission are needed here; if either is missing no updates
            // start and nothing is reported.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Removing the previous callback keeps at most one update stream registered.
            if (mLocationCallback != null) {
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }
            // The new callback is stored in the same expression that registers it, so onStop and
            // onStart can pause and resume it; a null looper delivers results on the calling
            // thread's looper.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    if (getActivity() != null && getContext() != null) {
                        Location location = locationResult.getLastLocation();
                        mLatitude = location.getLatitude();
                        mLongitude = location.getLongitude();
                        Toast.makeText(getActivity(), "location" + mLongitude, Toast.LENGTH_SHORT).show();
                        // Stop listening once a location is known and the list has been filled
                        if (mLatitude != -1 && mLongitude != -1 && isLocationFound && getActivity() != null) {
                            // Here this is the callback itself; clearing mLocationCallback keeps
                            // onStart from starting updates again.
                            mFusedLocationClient.removeLocationUpdates(this)
                                    .addOnCompleteListener(getActivity(), task -> mRequestingLocationUpdates = false);
                            mLocationCallback = null;
                        }

                        // Every fix, including the one that stops the updates, sends a new request
                        // to the presenter.
                        if (Utils.checkIfNetworkAllowedToUse(getContext(), mLocalSettings)) {
                            mPresenter.getLocations(mLatitude, mLongitude);
                        } else {
                            Utils.handleNetworkPermissions(parentView, mLocalSettings, getActivity());
                        }
                    }
                }
            }, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes updates only if a stream was started and not yet ended by a found location.
        if (mLocationCallback != null) {
            startLocationUpdates();
        }
    }

    @Override
    public void onStop() {
        if (mLocationCallback != null) {
            // The callback is kept so onStart can restart the same updates.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {

            // Only the first result is read because a single permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getNearbyLocations();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 0 is the value of Activity.RESULT_CANCELED, which the settings screen returns when it is
        // closed, so the GPS state is checked directly instead of relying on the result.
        if (requestCode == OPEN_SETTINGS_REQUEST_CODE && resultCode == 0) {
            if (isLocationEnabled()) {
                enableLocationContainer.setVisibility(View.GONE);
                getNearbyLocations();
                // Stores "1" as the GPS usage value in the local settings once GPS is on.
                Injector.provideLocalSettings(getActivity()).setGpsUsage("1");
            }
        }
    }

    private boolean isLocationEnabled() {
        if (getContext() != null) {
            // Only the GPS provider counts, so network-based location alone leaves this false, as
            // does a detached fragment.
            LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return false;
    }

    @OnClick(R.id.turn_on_btn)
    public void onClickTurnOn() {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), OPEN_SETTINGS_REQUEST_CODE);
    }

    @Override
    public void showLoading() {
        // The presenter may answer after the fragment is detached, so view changes are skipped
        // then.
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(View.VISIBLE);
            emergencyRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(View.GONE);
            emergencyRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        // An empty message shows no toast.
        if (!message.isEmpty()) {
            Utils.showToast(getContext(), message);
        }
    }

    @Override
    public void showNoInternet() {

    }

    @OnClick(R.id.retry_view)
    public void onRetry() {
        // Reruns the whole startup path, including another device location lookup.
        if (mPresenter != null) {
            onPresenterAvailable(mPresenter);
        }
    }

    @Override
    public void setLocations(ArrayList<com.daldalix.lafargesafety.repositories.area.Location> locations) {
        if (getActivity() != null && isAdded()) {
            // A null or empty list triggers one more request with no position, and its answer comes
            // back through this method; a further empty answer shows the no-data view.
            if (locations != null && locations.size() > 0) {
                isLocationFound = true;
                mAdapter.setData(locations);
            } else if (!mNoPositionRequested) {
                mNoPositionRequested = true;
                // For example, an empty first answer sets the flag and sends (-1, -1); if that
                // answer is empty too, the no-data view appears.
                mPresenter.getLocations(-1, -1);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(String phoneNumber) {
        // The call happens only after the user confirms in the dialog.
        Utils.showYesNoDialog(getContext(), "", getString(R.string.call_dialog, phoneNumber), (dialog, which) -> {
            if (getActivity() != null) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without the permission, it is requested through the activity and no call is
                    // placed on this tap.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST);

                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);

                    // ACTION_CALL dials at once without showing the dialer, which is why
                    // CALL_PHONE is needed.
                    intent.setData(Uri.parse("tel: " + phoneNumber));

                    startActivity(intent);
                }
            }
        });
    }
}
