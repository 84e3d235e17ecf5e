/*
 * Collects the first step of a house-keeping inspection: date, time, area, sub-area, inspection
 * type and supervisor name. setUp runs once the views are bound; it fills in defaults and wires
 * the click handlers. When the presenter arrives, it is asked for inspection types and nearby
 * areas, and its callbacks fill both lists and preselect the first entry of each. The selection
 * dialogs report picks back through setItem with type code 1 for areas and 5 for types. Once
 * location updates are started, the first fix is reverse-geocoded and used for a fresh nearby-area
 * request, and the next fix stops the updates. The next button checks the choices and passes them
 * to the static listener.
 */
package com.daldalix.lafargesafety.ui.inspection.house_keeping;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.inspection.model.DataItem;
import com.daldalix.lafargesafety.repositories.inspection.model.HouseKeepingResponse;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.inspection.InspectionPresenter;
import com.daldalix.lafargesafety.ui.views.AreasDialog.AreasDialogFragment;
import com.daldalix.lafargesafety.ui.views.Item;
import com.daldalix.lafargesafety.ui.views.OnItemSelected;
import com.daldalix.lafargesafety.utils.Utils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static android.content.ContentValues.TAG;

public class HouseKeepingFormFragment extends BaseFragment implements InspectionPresenter.InspectionView, OnItemSelected {

    /**
     * Static, so it is shared by every instance and replaced by each newInstance call; the next
     * button calls onFirstStepDone on it.
     */
    public static OnFirstStepDone listener;

    @BindView(R.id.dateRL)
    RelativeLayout dateRL;

    @BindView(R.id.dateTV)
    TextView dateTV;

    @BindView(R.id.timeRL)
    RelativeLayout timeRL;

    /**
     * Display form of the chosen time, hour and minute plus the am or pm string; only timeTV shows
     * it, and timeToSend is what leaves the fragment.
     */
    String mSelectedTime;
    /**
     * Seconds since the epoch (milliseconds divided by 1000), not milliseconds; this is the unit
     * passed to Utils.getFullDateString and Utils.getServerDateString.
     */
    long mSelectedDate;

    @BindView(R.id.timeTV)
    TextView timeTV;

    @BindView(R.id.areaTV)
    TextView areaTV;

    @BindView(R.id.subAreaTI)
    TextInputEditText subAreaTI;

    // Location Settings
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Together with the 10000 ms interval, updates are asked for every ten seconds but may arrive
     * as often as once a second when other sources supply them.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
    /**
     * Request code passed to startResolutionForResult when the system settings dialog is shown.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Holds the first fix only; once it is non-null, later callbacks stop updates instead of
     * geocoding again.
     */
    private Location mCurrentLocation;

    // Whether location updates are currently requested
    private Boolean mRequestingLocationUpdates;

    /**
     * Both stay 0 until a fix is geocoded, so the nearby-area request made in onPresenterAvailable
     * may carry 0, 0.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * Area choices set by setChoices and handed to the area dialog whenever it opens.
     */
    private List<? extends Item> mAreas;
    private AreasDialogFragment mAreasDialog;

    /**
     * Inspection types built from the house-keeping response in onHouseKeepingReceived.
     */
    private List<? extends Item> mTypes;
    private AreasDialogFragment mTypesDialog;

    @BindView(R.id.supervisor_tv)
    TextView supervisor_tv;

    @BindView(R.id.type_tv)
    TextView type_tv;

    @BindView(R.id.nextBTN)
    Button nextBTN;

    /**
     * Activity captured in onAttach and used as the Toast context by the next button.
     */
    private FragmentActivity myContext;

    /**
     * Reverse-geocodes the current fix, asking for at most one address, stores that address's
     * coordinates and requests nearby areas with them. It does nothing if there is no fix, if the
     * geocoder throws (the exception is only printed), if no address comes back, or if no
     * presenter is attached yet.
     */
    private void updateLocation() {
        if (mCurrentLocation != null) {
            Geocoder gcd = new Geocoder(requireContext(), Locale.getDefault());
            List<Address> addresses = null;
            try {
                addresses = gcd.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses != null && !addresses.isEmpty()) {
                mLongitude = addresses.get(0).getLongitude();
                mLatitude = addresses.get(0).getLatitude();
                if (mPresenter != null) {
                    mPresenter.getNearbyAreas(mLocalSettings.getPrefLang(), mLatitude, mLongitude, false);
                }
            }
        }
    }

    /**
     * Creates a callback for receiving location events.
     */
    private void createLocationCallback() {
        // Each delivery is handled in one of two ways: the first one saves the fix and triggers
        // the area lookup, and any later one ends the updates.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                if (mCurrentLocation == null) {
                    mCurrentLocation = locationResult.getLastLocation();
                    updateLocation();
                } else {
                    // Forces the flag to true so the guard in stopLocationUpdates passes and the
                    // updates are actually removed.
                    mRequestingLocationUpdates = true;
                    stopLocationUpdates();
                }
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Check if request code is the Fine Location code
        if (requestCode == 34) {
            // If user interaction was interrupted, the permission request
            // is cancelled and you receive an empty array.
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                if (mRequestingLocationUpdates) {
                    Log.i(TAG, "Permission granted, updates requested, starting location updates");
                    startLocationUpdates();
                }
            } else {
                // A denial shows a toast and finishes the host activity, so the form cannot go on
                // without location.
                Utils.showToast(requireContext(), "Sorry you can't create inspection without your location");
                getActivity().finish();
            }
        }
    }

    /**
     * Removes location updates.
     */
    private void stopLocationUpdates() {
        // The flag, not the client, decides whether removal is attempted.
        if (!mRequestingLocationUpdates) {
            Log.d(TAG, "stopLocationUpdates: updates never requested, no-op.");
            return;
        }

        Log.d(TAG, "stopLocationUpdates: updates stopped.");
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Updates are now stopped
                        mRequestingLocationUpdates = false;
                    }
                });
    }

    /**
     * Requests location updates from the FusedLocationApi. Note: we don't call this unless location
     * runtime permission has been granted.
     */
    private void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(getActivity(), new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i(TAG, "All location settings are satisfied.");

                        // If neither fine nor coarse permission is held, it returns without
                        // requesting updates and without calling updateLocation.
                        if (ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // Results are delivered on the looper of the thread running this success
                        // listener.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                mLocationCallback, Looper.myLooper());

                        // Runs at once so that an already stored fix triggers the area lookup; if
                        // there is no fix yet, it does nothing and the callback handles the first
                        // one.
                        updateLocation();
                    }
                })
                .addOnFailureListener(getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The status code decides the branch. RESOLUTION_REQUIRED shows the system
                        // dialog to change the settings. SETTINGS_CHANGE_UNAVAILABLE shows a long
                        // toast and clears the flag. Any other code skips both branches and only
                        // reaches updateLocation below.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade " +
                                        "location settings ");
                                try {
                                    // Show the dialog by calling startResolutionForResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                    Log.i(TAG, "PendingIntent unable to execute request.");
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                Log.e(TAG, errorMessage);
                                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show();
                                mRequestingLocationUpdates = false;
                        }
                        // Reached after every branch, so a fix already held still yields an area
                        // lookup when the settings check fails.
                        updateLocation();
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        // Kept before super runs and used later as the Toast context.
        myContext = (FragmentActivity) context;
        super.onAttach(context);
    }

    /**
     * Sets up the location request.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // High accuracy asks for the most precise fix available, which is what the geocoding in
        // updateLocation relies on.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Uses a {@link LocationSettingsRequest.Builder} to build
     * a {@link LocationSettingsRequest} that is used for checking
     * if a device has the needed location settings.
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Initialize all fields here
     */
    private void setUp() {
        // Today in seconds, matching the unit the date picker handler stores.
        mSelectedDate = System.currentTimeMillis() / 1000L;
        mLocalSettings = Injector.provideLocalSettings(getContext());

        // Configure Location Settings
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
        // Set before any permission result arrives, so a grant goes straight to
        // startLocationUpdates.
        mRequestingLocationUpdates = true;


        LocationManager mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Calendar calendar = Calendar.getInstance();

        // Formats the date in the language from local settings.
        dateTV.setText(Utils.getFullDateString(mSelectedDate, mLocalSettings.getLang()));
        // Hours from 12 on get pm, others am. The hour stays in 24-hour form and minutes are not
        // zero-padded, so 15:07 shows as "15:7 pm".
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 12) {
            mSelectedTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + " " + getString(R.string.pm);
        } else {
            mSelectedTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + " " + getString(R.string.am);
        }

        // The value sent on next carries no am or pm suffix and keeps the 24-hour hour with
        // unpadded minutes, so 15:07 becomes "15:7".
        timeToSend = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        timeTV.setText(mSelectedTime);


        dateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showLastTodayDateDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Starts from the current moment and replaces only year, month and day, so
                        // the stored date keeps the present time of day; month is zero-based, as
                        // DatePicker delivers it.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        Date date = calendar.getTime();
                        long newDate = date.getTime() / 1000L;
                        mSelectedDate = newDate;
                        dateTV.setText(Utils.getFullDateString(mSelectedDate, mLocalSettings.getLang()));
                    }
                });
            }
        });

        timeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showFromNowTimeDialog(requireContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Same rule as in setUp: hours from 12 get pm, so picking 9:05 shows "9:5
                        // am" and sends "9:5".
                        if (hourOfDay >= 12) {
                            mSelectedTime = hourOfDay + ":" + minute + " " + getString(R.string.pm);
                        } else {
                            mSelectedTime = hourOfDay + ":" + minute + " " + getString(R.string.am);
                        }

                        timeToSend = hourOfDay + ":" + minute;
                        timeTV.setText(mSelectedTime);
                    }
                });
            }
        });


        supervisor_tv.setText(mLocalSettings.getUser().getName());


        areaTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type code 1 marks the area dialog; setItem uses that code to route the pick to
                // areaTV and selectedLocationId.
                mAreasDialog = AreasDialogFragment.getInstance(getString(R.string.area), (List<Item>) mAreas, false, 1);
                mAreasDialog.show(getChildFragmentManager(), getString(R.string.area));
            }
        });


        type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type code 5 marks the inspection-type dialog, which setItem routes to type_tv
                // and the selected inspection.
                mTypesDialog = AreasDialogFragment.getInstance(getString(R.string.type), (List<Item>) mTypes, false, 5);
                mTypesDialog.show(getChildFragmentManager(), getString(R.string.type));
            }
        });

        nextBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order (area, then sub-area text, then type), and the first one
                // that fails shows its toast and stops the rest.
                if (selectedLocationId == -1) {
                    Toast.makeText(myContext, getString(R.string.please_select_area_first), Toast.LENGTH_SHORT).show();
                } else if (subAreaTI.getText() == null || subAreaTI.getText().toString().equals("")) {
                    Toast.makeText(myContext, getString(R.string.please_select_sub_area), Toast.LENGTH_SHORT).show();
                } else if (selectedTypeId == -1) {
                    Toast.makeText(myContext, getString(R.string.please_select_inspection_type), Toast.LENGTH_SHORT).show();
                } else {
                    // Converts the stored seconds into the server's date string before handing
                    // everything to the listener.
                    String sendingDate = Utils.getServerDateString(mSelectedDate);
                    listener.onFirstStepDone(sendingDate, timeToSend, selectedLocationId, subAreaTI.getText().toString(), supervisor_tv.getText().toString(), selectedInspection);
                }
            }
        });


    }

    /**
     * -1 means nothing chosen yet; they hold the first list entry once the lists arrive, or the
     * dialog pick after that.
     */
    Integer selectedLocationId = -1, selectedTypeId = -1;

    /**
     * Replaces the area list and preselects its first entry. A null list is ignored, and an empty
     * list replaces the choices but keeps the previous selection.
     */
    @Override
    public void setChoices(List<? extends Item> items, int type) {
        if (items != null) {
            mAreas = items;
            if (mAreas != null && mAreas.size() > 0) {
                areaTV.setText(mAreas.get(0).getItemName());
                selectedLocationId = mAreas.get(0).getItemId();
            }
            // The dialog may already be open when a new list arrives, so it gets the new items
            // too.
            if (mAreasDialog != null) {
                mAreasDialog.setItems(mAreas);
            }
        }
    }


    /**
     * Stores the listener statically before creating the instance, so the most recent call decides
     * where the next button reports.
     */
    public static HouseKeepingFormFragment newInstance(OnFirstStepDone listener) {
        HouseKeepingFormFragment.listener = listener;
        return new HouseKeepingFormFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_house_keeping_form, container, false);
        ButterKnife.bind(this, root);
        // Must come after ButterKnife.bind, because setUp writes to and sets listeners on the
        // bound views.
        setUp();
        return root;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMessage) {
        Utils.showToast(getActivity(), errorMessage);
    }

    @Override
    public void showNoInternet() {
    }

    @Override
    public void showError(int errorMessageRes) {
        Utils.showToast(getActivity(), getString(errorMessageRes));
    }

    @Override
    public void navigateToLandingPage() {

    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Inspection;
    }

    private InspectionPresenter mPresenter;

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (InspectionPresenter) presenter;
        // The view is registered before the two requests so their results can be delivered back to
        // this fragment.
        mPresenter.setView(this);

        mPresenter.getHouseKeeping(mLocalSettings.getAuthorization());
        // Uses whatever coordinates are stored now, which are 0, 0 unless a fix was already
        // geocoded; updateLocation repeats this request once a fix exists.
        mPresenter.getNearbyAreas(mLocalSettings.getPrefLang(), mLatitude, mLongitude, false);
    }


    DataItem selectedInspection;
    HouseKeepingResponse houseKeeping;

    @Override
    public void onHouseKeepingReceived(HouseKeepingResponse houseKeepingResponse) {
        if (houseKeepingResponse != null) {
            // Keeps a copy of the response so setItem can find the full DataItem for a picked type
            // id.
            houseKeeping = new HouseKeepingResponse(
                    houseKeepingResponse.getCode(),
                    houseKeepingResponse.getData(),
                    houseKeepingResponse.isSuccess(),
                    houseKeepingResponse.getMessage());

            // Each DataItem is added to the list as an Item so it can feed the shared selection
            // dialog.
            List<? extends Item> list = new ArrayList<>();
            for (DataItem i : houseKeepingResponse.getData()) {
                ((ArrayList<Item>) list).add(i);
            }

            mTypes = list;
            if (mTypes != null && mTypes.size() > 0) {
                // The network-permission handling runs only when at least one type came back.
                if (!Utils.checkIfNetworkAllowedToUse(requireContext(), mLocalSettings)) {
                    Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view), mLocalSettings, getActivity());
                }
                type_tv.setText(mTypes.get(0).getItemName());
                selectedTypeId = mTypes.get(0).getItemId();
                // Matches the preselected first type, so the next button has an inspection even if
                // the user never opens the type dialog.
                selectedInspection = houseKeeping.getData().get(0);
            }
            if (mTypesDialog != null) {
                mTypesDialog.setItems(mTypes);
            }
        }
    }

    /**
     * Time in "H:M" form with a 24-hour hour and unpadded minutes, sent by the next button.
     */
    String timeToSend = "";

    /**
     * Receives dialog picks. Code 1 sets the area and code 5 sets the inspection type, and any
     * other code is ignored.
     */
    @Override
    public void setItem(Item item, int type) {
        if (type == 1) {
            areaTV.setText(item.getItemName());
            selectedLocationId = item.getItemId();
        } else if (type == 5) {
            type_tv.setText(item.getItemName());
            selectedTypeId = item.getItemId();
            // Looks up the DataItem with the picked id and stores a copy of it; if none matches,
            // the previous selectedInspection stays.
            for (DataItem i : houseKeeping.getData()) {
                if (i.getItemId() == item.getItemId()) {
                    selectedInspection = new DataItem(
                            i.getInspectionId(),
                            i.getName(),
                            i.getItems());
                    break;
                }
            }
        }
    }
}
