/*
 * Builds a new report from a category passed in the launching intent, lets the user fill in
 * description, specification, priority, area, supervisor, mentioned users and media, then either
 * uploads it through EditDraftPresenter or stores it as a local draft. Lookup lists arrive
 * asynchronously through setChoices and are pushed into any dialog that is already open, while
 * single picks come back through setItem. Attached media is tracked in parallel lists that must
 * stay index-aligned, with the adapter list offset by one for its leading placeholder. A fused
 * location fix may refine the stored coordinates through reverse geocoding.
 */
package com.daldalix.lafargesafety.ui.reports.createReport;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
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
import com.daldalix.lafargesafety.api.ProgressRequestBody;
import com.daldalix.lafargesafety.database.Report;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.home.ReportCategory;
import com.daldalix.lafargesafety.repositories.report.NewReport;
import com.daldalix.lafargesafety.repositories.supervisor.Media;
import com.daldalix.lafargesafety.repositories.user.MentionedUser;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.home.reporting.NewReportFragment;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.reports.createReport.adapter.MentionedAdapter;
import com.daldalix.lafargesafety.ui.reports.createReport.adapter.OnMentionedCanceled;
import com.daldalix.lafargesafety.ui.reports.editDraft.EditDraftPresenter;
import com.daldalix.lafargesafety.ui.views.AreasDialog.AreasDialogFragment;
import com.daldalix.lafargesafety.ui.views.Item;
import com.daldalix.lafargesafety.ui.views.ItemsDialogFragment;
import com.daldalix.lafargesafety.ui.views.MediaViewerFragment.MediaViewerFragment;
import com.daldalix.lafargesafety.ui.views.MentionedUsersDialog.MentionedUsersDialogFragment;
import com.daldalix.lafargesafety.ui.views.MentionedUsersDialog.MentionedUsersDialogListener;
import com.daldalix.lafargesafety.ui.views.OnItemSelected;
import com.daldalix.lafargesafety.utils.Navigator;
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
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

/**
 * Serves as the presenter's view and as the listener for the item and mentioned-user dialogs, the
 * media adapter and viewer, and the upload request body, so most state changes reach this class
 * through the overridden callbacks below rather than through return values.
 */
public class CreateReportActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
        OnRemoveMediaAction, ProgressRequestBody.UploadCallbacks, EditDraftPresenter.EditDraftView, OnItemSelected,
        OnMediaItemClicked, DatePickerDialog.OnDateSetListener, MentionedUsersDialogListener, OnMentionedCanceled {

    /**
     * Request codes for the camera and gallery intents. onActivityResult tells the media sources
     * apart only by these values, so they must differ from each other and from
     * Navigator.QR_REQUEST_CODE. They also equal the mAction values read from the intent, so setup
     * launches the matching source for actions 2, 3 and 4.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 2;
    public static final int REQUEST_VIDEO_CAPTURE = 3;
    public static final int REQUEST_GALLERY = 4;
    /**
     * Permission code for the QR scanner; onRequestPermissionsResult opens the scanner when camera
     * access is granted under it and shows a snackbar otherwise.
     */
    private static final int REQUEST_CAMERA_PERMISSION_CODE = 105;
    /**
     * Dialog type tags, passed into each dialog and handed back as the type argument of setChoices
     * and setItem to decide which field and which list are updated.
     */
    static final int DIALOG_TYPE_MENTION = 0;
    static final int DIALOG_TYPE_AREA = 1;
    static final int DIALOG_TYPE_SUB_AREA = 2;
    static final int DIALOG_TYPE_SUPERVISOR = 3;
    static final int DIALOG_TYPE_SPECIFICATIONS = 4;
    private static final String TAG = CreateReportActivity.class.getSimpleName();
    /**
     * Intent extra keys written by buildIntent and read back in setup.
     */
    private static final String KEY_REPORT = "report";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_ACTION = "action";
    /**
     * Location permission request code; a grant under this code is the only path in this class
     * that starts location updates.
     */
    private static final int REQUEST_LOCATION_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * Bundle keys read by updateValuesFromBundle to restore location state after recreation.
     */
    private static final String KEY_LOCATION = "location";
    private static final String KEY_LAST_UPDATED_TIME_STRING = "last-updated-time-string";
    private static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting-location-updates";
    /**
     * The desired interval for location updates.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 10;
    /**
     * Constant used in the location settings dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Index of the media item shown in the viewer pager, written by onPageScrolled.
     * onRemoveMediaAction deletes at this index, so it counts real media only, without the
     * adapter's placeholder. Being static, it is shared by every instance.
     */
    public static int mediaCurrentPosition;
    /**
     * Shared static flag, cleared in onCreate and sendReport and set once the back press has been
     * handled.
     */
    public static boolean isViewDismissed;
    /**
     * These views are injected by ButterKnife.bind in onCreate, so none of these fields may be
     * touched before that call.
     */
    @BindView(R.id.category_tite_tv)
    TextView categoryTitleTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.category_description_tv)
    TextView categoryDescriptionTv;
    @BindView(R.id.report_specification_tv)
    TextView reportSpecificationTv;
    @BindView(R.id.priority_title)
    TextView priorityTitle;
    @BindView(R.id.normal_priority_tv)
    TextView normalPriorityTv;
    @BindView(R.id.medium_priority_tv)
    TextView mediumPriorityTv;
    @BindView(R.id.urgent_priority_tv)
    TextView urgentPriorityTv;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;
    @BindView(R.id.send_btn)
    Button sendButton;
    @BindView(R.id.screen_title_tv)
    TextView screenTitle;
    @BindView(R.id.progress_bar_container)
    RelativeLayout progressBarContainer;
    @BindView(R.id.progress_bar_bg)
    RelativeLayout progressBarBg;
    @BindView(R.id.report_description_et)
    AppCompatEditText reportDescriptionEt;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindView(R.id.report_description_title_et)
    TextInputLayout reportDescriptionTitleEt;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.retry_upload_tv)
    TextView retryUploadTv;
    @BindView(R.id.cancel_tv)
    TextView cancelUploadTv;
    @BindView(R.id.progress_bar_upload)
    CircularProgressBar progressBarUpload;
    @BindView(R.id.progress_bar_upload_done)
    CircularProgressBar progressbarUploadDone;
    @BindView(R.id.progress_bar_upload_Error)
    CircularProgressBar progressBarUploadError;
    @BindView(R.id.uploading_description)
    TextView uploadingDescription;
    @BindView(R.id.uploading_percentage)
    TextView uploadingPercentage;
    @BindView(R.id.uploading_title)
    TextView uploadingTitle;
    @BindView(R.id.mentioned_users_rv)
    RecyclerView mentionedUsersRv;
    @BindView(R.id.pattern_number_tv)
    TextView patternNumberTv;
    @BindView(R.id.add_mentioned_iv)
    ImageView addMentionIv;
    @BindView(R.id.supervisor_tv)
    TextView supervisorTv;
    @BindView(R.id.sub_area_tv)
    TextView subAreaTv;
    @BindView(R.id.urgent_priority_ln)
    LinearLayout urgentPriorityLn;
    @BindView(R.id.medium_priority_ln)
    LinearLayout mediumPriorityLn;
    @BindView(R.id.normal_priority_ln)
    LinearLayout normalPriorityLn;
    @BindView(R.id.mentioned_user_tv)
    TextView mentionedUserTv;
    @BindView(R.id.progress)
    ProgressBar progressBarDimm;
    @BindView(R.id.date_title)
    TextView dateTv;
    @BindView(R.id.location_et)
    AppCompatEditText locationEt;
    @BindView(R.id.back_reports_tv)
    TextView backReportsTv;
    @BindView(R.id.media_num_tv)
    TextView mediaNumTv;
    @BindView(R.id.on_error_options_container_view)
    LinearLayout onErrorOptionsContainerView;
    @BindView(R.id.qr_iv)
    ImageView qrIv;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.mention_label)
    TextView mentionLabel;
    @BindView(R.id.supervisor_label)
    TextView supervisorLabel;
    @BindView(R.id.supervior_separator)
    LinearLayout supervisorSeparator;
    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.media_files_rv)
    RecyclerView mediaFilesRv;
    @BindView(R.id.upload_done_iv)
    ImageView uploadDoneIv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.area_title_tv)
    TextView areaTitleTv;
    @BindView(R.id.area_underline_ll)
    LinearLayout areaUnderlineLl;
    /**
     * Adapter backing list. initRv puts an empty Media at index 0, so a real item at index i in
     * the other media lists sits at index i+1 here.
     */
    private ArrayList<Media> mediaArrayList = new ArrayList<>();
    /**
     * Draft state built up as the user picks values; sendReport copies from it into a NewReport,
     * and addToDrafts completes it and hands it to the presenter.
     */
    private Report mReport = new Report();
    private EditDraftPresenter mPresenter;
    private List<? extends Item> mUsers;
    /**
     * Filled by setChoices, each list stays null until its result arrives; the matching loaded
     * flag turns true at the same moment.
     */
    private List<? extends Item> mAreas;
    private List<? extends Item> mSubAreas;
    private List<? extends Item> mSpecifications;
    private List<? extends Item> mSupervisors;
    private ReportMediaRecyclerAdapter reportMediaRecyclerAdapter;
    /**
     * Set true when setChoices delivers the list of that type, even when the list is empty;
     * initDialog passes the flag to the dialog it creates.
     */
    private boolean isAreaLoaded = false;
    private boolean isSubAreaLoaded = false;
    private boolean isSupervisorLoaded = false;
    private boolean isSpecificationLoaded = false;
    /**
     * Parallel media lists: files to upload, URI strings and file paths. onActivityResult appends
     * to them together and onRemoveMediaAction removes the same index from each, so they must stay
     * in step with mediaArrayList.
     */
    private ArrayList<File> mSelectedFilesArray = new ArrayList<>();
    private ArrayList<String> mUrisArrayList = new ArrayList<>();
    private ArrayList<String> mPathsArrayList = new ArrayList<>();
    private ReportCategory mReportCategory;
    /**
     * Coordinates from the launching intent, used for the nearby-area query; updateLocation can
     * overwrite them with the coordinates of the geocoded address.
     */
    private double mLongitude;
    private double mLatitude;
    /**
     * Users currently shown as mentioned. The mentioned adapter draws this same list, so it is
     * edited in place and the adapter notified rather than replaced.
     */
    private ArrayList<MentionedUser> mSelectedUsers = new ArrayList<>();
    /**
     * Flattened copies of the selected users' fields, appended in addToDrafts because the draft
     * takes ids, names, images and jobs as separate lists.
     */
    private ArrayList<Integer> mSelectedUsersIds = new ArrayList<>();
    private ArrayList<String> mSelectedUsersNames = new ArrayList<>();
    private ArrayList<String> mSelectedUsersImages = new ArrayList<>();
    private ArrayList<String> mSelectedUsersJobs = new ArrayList<>();
    /**
     * Dialog references are kept so that results arriving later through setChoices or
     * setMentionedUsers can be pushed into a dialog that is already open. They stay null until
     * first shown, apart from the mentioned-users dialog, which setup creates.
     */
    private MentionedUsersDialogFragment mMentionedUsersDialog;
    private AreasDialogFragment mAreasDialog;
    private ItemsDialogFragment mSubAreaDialog;
    private ItemsDialogFragment mSupervisorsDialog;
    private ItemsDialogFragment mSpecificationsDialog;
    /**
     * Area id used for supervisor queries; it stays 0 until setChoices auto-picks the first area
     * or the user picks one.
     */
    private int mSelectedAreaId;
    private MentionedAdapter mMentionedAdapter;
    /**
     * Clears the required-field error on the typed location as soon as the field holds text;
     * sendReport and handleRoadObservationAddress set that error when the field is empty.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!locationEt.getText().toString().isEmpty()) {
                locationEt.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Guards onPresenterAvailable so the initial lookups run once; onRetry clears it to run them
     * again.
     */
    private boolean isNetworkCalled = false;
    /**
     * Set by showUploadError and cleared at each send; while it is true, leaving through the
     * back-to-reports button saves the report as a draft.
     */
    private boolean isUploadInterrupted = false;
    /**
     * Last upload percentage shown, reused to place the error ring when an upload fails.
     */
    private int uploadProgress;
    /**
     * URI of the media being captured or picked. The camera helpers return it before the capture,
     * so onActivityResult can use it when the result carries no data URI.
     */
    private Uri mediaUri;
    /**
     * Launch action from the intent: 2, 3 and 4 open photo, video and gallery at once; the default
     * 1 opens nothing.
     */
    private int mAction;
    /**
     * Limits the attention dialog for type-2 categories to the first send attempt; it is never
     * reset, so retries go straight to the upload.
     */
    private boolean isAttentionFired = false;
    private String imageFilePath;
    // START MAP VARIABLES
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Provides access to the Location Settings API.
     */
    private SettingsClient mSettingsClient;
    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private LocationRequest mLocationRequest;
    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Callback for Location events.
     */
    private LocationCallback mLocationCallback;
    /**
     * Represents a geographical location.
     */
    private Location mCurrentLocation;
    /**
     * Tracks whether location updates are requested.
     */
    private Boolean mRequestingLocationUpdates;
    /**
     * Time when the location was updated represented as a String.
     */
    String mLastUpdateTime;
    // END OF MAP VARIABLES
    private boolean isInternetConnectionExist;
    /**
     * Full list of mentionable users from the presenter, kept so that a rebuilt mentioned-users
     * dialog can be given the same data.
     */
    private ArrayList<MentionedUser> mAllUsers = new ArrayList<>();

    /**
     * The category is wrapped with Parceler because it travels as a Parcelable extra; setup
     * unwraps it under the same key and falls back to 0 for missing coordinates and 1 for a
     * missing action.
     */
    public static Intent buildIntent(Context context, ReportCategory reportCategory, double longitude, double latitude, int action) {

        Intent intent = new Intent(context, CreateReportActivity.class);
        intent.putExtra(KEY_REPORT, Parcels.wrap(reportCategory));
        intent.putExtra(KEY_LONGITUDE, longitude);
        intent.putExtra(KEY_LATITUDE, latitude);
        intent.putExtra(KEY_ACTION, action);

        return intent;
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.EditDraft;
    }

    /**
     * Runs the initial lookups once per isNetworkCalled cycle: mentioned users only when a token
     * is present, then nearby areas for any type but 1 or supervisors for area 0 for type 1, and
     * always the category's specifications. Results come back through setMentionedUsers and
     * setChoices.
     */
    @Override
    public void onPresenterAvailable(BasePresenter basePresenter) {

        if (!isNetworkCalled) {
            isNetworkCalled = true;
            mPresenter = (EditDraftPresenter) basePresenter;
            mPresenter.setView(this);
            // A blocked network only triggers the permission handling; the requests below are
            // still issued.
            if (!Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) {
                Utils.handleNetworkPermissions(parentView, mLocalSettings, this);
            }

            // An authorization equal to just "Bearer " has nothing after the prefix, so the
            // mentioned-user request is skipped.
            if (!mLocalSettings.getAuthorization().equals("Bearer ")) {
                mPresenter.getMentionedUsers(mLocalSettings.getPrefLang(), mLocalSettings.getAuthorization());
            }
            if (mReportCategory.getType() != 1) {
                mPresenter.getNearbyAreas(mLocalSettings.getPrefLang(),
                        mLatitude, mLongitude, mReport.isRoadObservation());
            } else {
                mPresenter.getSupervisors(mLocalSettings.getPrefLang(),
                        mLocalSettings.getAuthorization(),0,true);
            }

            mPresenter.getReportSpecifications(mLocalSettings.getPrefLang(),
                    mReportCategory.getReportCategoryId());
            noDataView.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_draft);
        isViewDismissed = false;
        ButterKnife.bind(this);

        setup(savedInstanceState);
        initRv();
        locationEt.addTextChangedListener(textWatcher);


    }

    /**
     * Creates the media list with one empty Media in front. Every removal and viewer call accounts
     * for this offset of one.
     */
    private void initRv() {

        mediaArrayList.add(new Media());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        mediaFilesRv.setLayoutManager(linearLayoutManager);
        mediaFilesRv.setNestedScrollingEnabled(false);
        reportMediaRecyclerAdapter = new ReportMediaRecyclerAdapter(mediaArrayList, this, this);
        mediaFilesRv.setAdapter(reportMediaRecyclerAdapter);

    }

    /**
     * Prepares the form from the intent: stamps the current time in seconds as the report date,
     * builds the location request objects, copies category fields into mReport, adapts the layout
     * to the category type and the road-observation flag, defaults priority to 0, and may launch a
     * camera or the gallery right away.
     */
    private void setup(Bundle savedInstanceState) {
        mMentionedUsersDialog = MentionedUsersDialogFragment.getInstance(null,
                null, mLocalSettings.getLang());
        Calendar calendar = Calendar.getInstance();
        // Report dates are in seconds, so milliseconds are divided by 1000 with integer
        // truncation; for example, 5,250 ms becomes 5.
        long date = System.currentTimeMillis() / 1000;
        Log.v("DATE_TAG", "" + date);
        mReport.setReportDate(date);
        reportDateTv.setText(Utils.getFullDateString(date, mLocalSettings.getLang()));
        screenTitle.setText(getString(R.string.new_report));
        updateValuesFromBundle(savedInstanceState);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        // Kick off the process of building the LocationCallback, LocationRequest, and
        // LocationSettingsRequest objects.
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
        // Marked true before any request, so the first onPause calls removeLocationUpdates; the
        // completion of that call sets it false.
        mRequestingLocationUpdates = true;
        // Get an instance of the Location Manager
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        Intent intent = getIntent();
        // The category and coordinates come only from the extras written by buildIntent.
        if (intent.hasExtra(KEY_REPORT)) {
            mReportCategory = Parcels.unwrap(intent.getParcelableExtra(KEY_REPORT));
            mReport.setCategoryName(mReportCategory.getName());
            mReport.setCategoryId(mReportCategory.getReportCategoryId());
            mReport.setPatternNumber(mReportCategory.getPatternNumber());
            mReport.setCategoryDescription(mReportCategory.getHint());
            mLongitude = intent.getDoubleExtra(KEY_LONGITUDE, 0);
            mLatitude = intent.getDoubleExtra(KEY_LATITUDE, 0);
            mAction = intent.getIntExtra(KEY_ACTION, 1);
        }
        // Type 2 relabels topic, date and priority with the vpc strings and hides the supervisor
        // row; setChoices and sendReport also ignore supervisors for this type.
        if (mReportCategory.getType() == 2) {
            reportDescriptionTitleEt.setHint(getString(R.string.vpc_topic_name));
            reportDateTv.setHint(getString(R.string.vpc_date_name));
            dateTv.setText(getString(R.string.vpc_date_name));
            priorityTitle.setText(getString(R.string.vpc_priority));
            supervisorTv.setVisibility(View.GONE);
            supervisorLabel.setVisibility(View.GONE);
            supervisorSeparator.setVisibility(View.GONE);
        }
        // Types 2 and 4 get no media list.
        if (mReportCategory.getType() == 2 ||
                mReportCategory.getType() == 4) {
            mediaFilesRv.setVisibility(View.GONE);
        }
        if (mReportCategory != null) {
            // Road observations take their location text from NewReportFragment.mAddresses when
            // one is available and show it in a non-clickable area field. Otherwise the area row
            // is hidden and the free-text location field shown, which sendReport and
            // handleRoadObservationAddress then require.
            if (mReportCategory.isRoadObservation()) {
                mReport.setRoadObservation(true);
                areaTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        0, 0);
                areaTv.setClickable(false);
                if (NewReportFragment.mAddresses != null && !NewReportFragment.mAddresses.isEmpty()) {
                    areaTv.setText(NewReportFragment.mAddresses);
                    mReport.setLocationName(NewReportFragment.mAddresses);
                } else {
                    areaTv.setVisibility(View.GONE);
                    areaTitleTv.setVisibility(View.GONE);
                    areaUnderlineLl.setVisibility(View.GONE);
                    locationEt.setVisibility(View.VISIBLE);

                }
                supervisorTv.
                        setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                0, 0);

            }
            if (mReport.getCategoryName() != null && !mReport.getCategoryName().isEmpty()) {
                categoryTitleTv.setText(mReport.getCategoryName());
            }
            if (mReport.getCategoryDescription() != null && !mReport.getCategoryDescription().isEmpty()) {
                categoryDescriptionTv.setText(mReport.getCategoryDescription());
            }
            // Type 3 hides priority and supervisor and relabels mentions as attendees; onClickSend
            // then requires at least one attendee.
            if (mReportCategory.getType() == 3) {
                priorityTitle.setVisibility(View.GONE);
                mediumPriorityLn.setVisibility(View.GONE);
                mediumPriorityTv.setVisibility(View.GONE);
                normalPriorityLn.setVisibility(View.GONE);
                normalPriorityTv.setVisibility(View.GONE);
                urgentPriorityLn.setVisibility(View.GONE);
                urgentPriorityTv.setVisibility(View.GONE);
                supervisorTv.setVisibility(View.GONE);

                supervisorLabel.setVisibility(View.GONE);
                supervisorSeparator.setVisibility(View.GONE);
                mentionLabel.setText(getString(R.string.attendees));
            }
            // Highlights low priority to match the default value 0 set below.
            normalPriorityTv.setTextColor(getResources().getColor(R.color.report_priority_low));
            normalPriorityLn.setBackgroundColor(getResources().getColor(R.color.report_priority_low));
            mReport.setPriority(0);
            patternNumberTv.setText(mReportCategory.getPatternNumber());

            // Launch actions reuse the media request codes, so their results land in the same
            // onActivityResult branches as a choice made from the media dialog.
            if (mAction == 2) {

                mediaUri = Utils.startCameraForPhoto(this, REQUEST_IMAGE_CAPTURE);

            } else if (mAction == 3) {

                mediaUri = Utils.startCameraForVideo(this, REQUEST_VIDEO_CAPTURE);

            } else if (mAction == 4) {

                Utils.openGallery(this, REQUEST_GALLERY);
            }

        }
        onDateSet(null, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // The adapter wraps mSelectedUsers itself, so later in-place edits to that list only need
        // a notify call.
        mMentionedAdapter = new MentionedAdapter(mSelectedUsers,
                null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        mentionedUsersRv.setAdapter(mMentionedAdapter);
        mentionedUsersRv.setLayoutManager(linearLayoutManager);
    }

    /**
     * Creates a new dialog of the requested type on each call, with whatever list has arrived so
     * far and its loaded flag. Area, sub-area, supervisor and specification dialogs are stored so
     * setChoices can update them. The area dialog uses the support fragment manager and the others
     * the framework one.
     */
    private void initDialog(int type) {
        ItemsDialogFragment itemsDialogFragment;
        switch (type) {

            case DIALOG_TYPE_MENTION:
                itemsDialogFragment = ItemsDialogFragment.getInstance(getString(R.string.mention),
                        mUsers, false, DIALOG_TYPE_MENTION);

                itemsDialogFragment.show(getFragmentManager(), getString(R.string.mention));
                break;

            case DIALOG_TYPE_AREA:
                mAreasDialog = AreasDialogFragment.getInstance(getString(R.string.area),
                        mAreas, isAreaLoaded, DIALOG_TYPE_AREA);
                mAreasDialog.show(getSupportFragmentManager(), getString(R.string.area));
                break;

            case DIALOG_TYPE_SUB_AREA:
                mSubAreaDialog = ItemsDialogFragment.getInstance(getString(R.string.sub_area),
                        mSubAreas, isSubAreaLoaded, DIALOG_TYPE_SUB_AREA);
                mSubAreaDialog.show(getFragmentManager(), getString(R.string.sub_area));
                break;

            case DIALOG_TYPE_SUPERVISOR:
                mSupervisorsDialog = ItemsDialogFragment.getInstance(getString(R.string.supervisor),
                        mSupervisors, isSupervisorLoaded, DIALOG_TYPE_SUPERVISOR);
                mSupervisorsDialog.show(getFragmentManager(), getString(R.string.supervisor));
                break;

            case DIALOG_TYPE_SPECIFICATIONS:
                mSpecificationsDialog = ItemsDialogFragment.getInstance(getString(R.string.report_specification),
                        mSpecifications, isSpecificationLoaded, DIALOG_TYPE_SPECIFICATIONS);
                mSpecificationsDialog.show(getFragmentManager(), getString(R.string.report_specification));
                break;
        }
    }

    /**
     * Colors the collapsing toolbar from the palette, falling back to the primary colors when the
     * palette has no vibrant swatch, then resumes the postponed enter transition.
     */
    private void applyPalette(Palette palette) {
        int primaryDark = getResources().getColor(R.color.colorPrimaryDark);
        int primary = getResources().getColor(R.color.colorPrimary);
        collapsingToolbarLayout.setContentScrimColor(palette.getVibrantColor(primary));
        collapsingToolbarLayout.setStatusBarScrimColor(palette.getDarkVibrantColor(primaryDark));
        supportStartPostponedEnterTransition();
    }

    /**
     * Refreshes mentioned users when a token exists and opens the mention dialog at once; the
     * fresh list reaches mMentionedUsersDialog through setMentionedUsers.
     */
    @OnClick(R.id.mentioned_users_tv)
    public void onClickMentionedUsers() {

        if (Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) {
            if (!mLocalSettings.getAuthorization().equals("Bearer ")) {
                mPresenter.getMentionedUsers(mLocalSettings.getPrefLang(), mLocalSettings.getAuthorization());
            }
            initDialog(DIALOG_TYPE_MENTION);

        } else {
            Utils.handleNetworkPermissions(parentView, mLocalSettings, this);
        }

    }

    /**
     * Opens the area list without a new request; areas are fetched in onPresenterAvailable.
     */
    @OnClick(R.id.area_tv)
    public void onClickArea() {

        initDialog(DIALOG_TYPE_AREA);
    }


    /**
     * Requests supervisors for the chosen area and opens the dialog immediately; the dialog is
     * filled when setChoices receives the results.
     */
    @OnClick(R.id.supervisor_tv)
    public void onClickSupervisor() {

        if (Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) {

            mPresenter.getSupervisors(mLocalSettings.getPrefLang(),
                    mLocalSettings.getAuthorization(), mSelectedAreaId,
                    mReportCategory.isRoadObservation());
            initDialog(DIALOG_TYPE_SUPERVISOR);
        } else {
            Utils.handleNetworkPermissions(parentView, mLocalSettings, this);
        }

    }

    /**
     * Same pattern as supervisors: fetch the category's specifications, open the dialog, and let
     * setChoices fill it.
     */
    @OnClick(R.id.report_specification_tv)
    public void onClickReportSpecification() {

        if (Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) {

            mPresenter.getReportSpecifications(mLocalSettings.getPrefLang(),
                    mReportCategory.getReportCategoryId());
            initDialog(DIALOG_TYPE_SPECIFICATIONS);
        } else {
            Utils.handleNetworkPermissions(parentView, mLocalSettings, this);
        }

    }

    @OnClick(R.id.report_date_tv)
    public void onClickReportDate() {

    }

    @Override
    public void onBackPressed() {
        // isViewDismissed is set after the default back handling has run.
        super.onBackPressed();
        isViewDismissed = true;
    }

    @OnClick(R.id.close_iv)
    public void onClickClose() {

        onBackPressed();
    }

    @OnClick(R.id.sub_area_tv)
    public void onClickSubArea() {

    }

    /**
     * Checks fields in order and stops at the first failure: description, then specification,
     * scrolling down to show its error, then attendees for type 3. On success it shows the send,
     * save or cancel dialog when the network is available, and the save-only dialog otherwise.
     */
    @OnClick(R.id.send_btn)
    public void onClickSend() {

        if (reportDescriptionEt.getText().toString().isEmpty()) {
            reportDescriptionEt.setError(getString(R.string.required_field));
        } else if (reportSpecificationTv.getText().toString().isEmpty()) {
            reportSpecificationTv.setError(getString(R.string.required_field));
            scrollView.fullScroll(View.FOCUS_DOWN);
        } else if (mReportCategory.getType() == 3 && mSelectedUsers.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_attendees), Toast.LENGTH_SHORT).show();

        } else {
            reportDescriptionEt.setError(null);
            reportSpecificationTv.setError(null);
            if (Utils.isNetworkAvailable(this)) {
                showSendDialog();
            } else {
                showSaveSendDialog();
            }

        }

    }

    @OnClick(R.id.normal_priority_ln)
    public void onClickNormalPriority() {

        /**
         * priority will be from 0 to 2
         * low is 0
         * normal is 1
         * urgent is 2
         * */
        urgentPriorityLn.setBackgroundColor(0);
        mediumPriorityLn.setBackgroundColor(0);
        urgentPriorityTv.setTextColor(getResources().getColor(R.color.divider));
        mediumPriorityTv.setTextColor(getResources().getColor(R.color.divider));
        normalPriorityLn.setBackgroundColor(getResources().getColor(R.color.report_priority_low));
        normalPriorityTv.setTextColor(getResources().getColor(R.color.report_priority_low));
        mReport.setPriority(0);
    }

    /**
     * Only one priority is highlighted at a time: the other two rows get background 0, which is
     * fully transparent, and the divider text color.
     */
    @OnClick(R.id.medium_priority_ln)
    public void onClickMediumPriority() {

        normalPriorityLn.setBackgroundColor(0);
        urgentPriorityLn.setBackgroundColor(0);
        normalPriorityTv.setTextColor(getResources().getColor(R.color.divider));
        urgentPriorityTv.setTextColor(getResources().getColor(R.color.divider));
        mediumPriorityLn.setBackgroundColor(getResources().getColor(R.color.report_priority_normal));
        mediumPriorityTv.setTextColor(getResources().getColor(R.color.report_priority_normal));
        mReport.setPriority(1);
    }

    @OnClick(R.id.urgent_priority_ln)
    public void onClickUrgent() {

        normalPriorityLn.setBackgroundColor(0);
        mediumPriorityLn.setBackgroundColor(0);
        normalPriorityTv.setTextColor(getResources().getColor(R.color.divider));
        mediumPriorityTv.setTextColor(getResources().getColor(R.color.divider));
        urgentPriorityTv.setTextColor(getResources().getColor(R.color.report_priority_high));
        urgentPriorityLn.setBackgroundColor(getResources().getColor(R.color.report_priority_high));
        mReport.setPriority(2);
    }

    /**
     * Lets the user dismiss the banner shown by update(false).
     */
    @OnClick(R.id.close_no_internet_iv)
    public void onClickCloseNoConnection() {
        Utils.hideNoInternetView(noInternetView);
    }

    @Override
    public void navigateToLandingScreen() {

        mNavigator.navigateToLandingPage();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION_CODE) {
            // For QR

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mNavigator.navigateToQrActivityForResult();

            } else {
                Utils.showCamPermissionDeniedSnackBar(parentView, this);

            }
        } else if (requestCode == 102) {

            // For code 102 the grant array is ignored, and the current permission state decides.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                mNavigator.navigateToQrActivityForResult();

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_CODE);

            }
        }
        // This is a separate if, so it is also checked after the QR branches above have run.
        if (requestCode == CommonConstants.CAMERA_PERMISSION_REQUEST_CODE) {
            // For Media

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showMediaDialog();
            } else {
                Utils.showCameraPermissionDeniedSnackBar(parentView, this);

            }
        } else if (requestCode == REQUEST_LOCATION_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                if (mRequestingLocationUpdates) {
                    Log.i(TAG, "Permission granted, updates requested, starting location updates");
                    startLocationUpdates();
                }
            } else {
                // Permission denied.
                Utils.showToast(this, "Sorry you can't create a report without your location");
                // Denying location ends the screen entirely.
                finish();

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == Navigator.QR_REQUEST_CODE) {

            try {
                if (resultCode == RESULT_OK && data != null) {

                    // extract mentioned user

                    MentionedUser mentionedUser = Parcels.unwrap(data.getParcelableExtra("MENTIONED_USER"));
                    // The user is marked checked and moved to the end of the selection; removing
                    // before adding keeps a single entry for a user equal to one already present.
                    // The dialog is then rebuilt around the updated selection and given the full
                    // user list.
                    mentionedUser.setChecked(true);

                    mSelectedUsers.remove(mentionedUser);
                    mSelectedUsers.add(mentionedUser);
                    mMentionedUsersDialog = MentionedUsersDialogFragment.getInstance(null,
                            mSelectedUsers, mLocalSettings.getLang());
                    mMentionedUsersDialog.setData(mAllUsers);
                    mMentionedAdapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
                Utils.showToast(this, getString(R.string.cant_get_media));
            }
        } else {
            try {
                if (resultCode == RESULT_OK) {

                    if (data != null && data.getData() != null) {
                        mediaUri = data.getData();
                    }
                    // && binds tighter than ||, so this branch runs for every video result and for
                    // gallery results only when data is non-null; a photo result falls to the else
                    // branch.
                    if (data != null && requestCode == REQUEST_GALLERY || requestCode == REQUEST_VIDEO_CAPTURE) {

                        if (requestCode == REQUEST_VIDEO_CAPTURE) {

                            // A video adds one entry to each parallel list, using the path last
                            // stored in Utils.filePath for both the path list and the upload file.
                            mUrisArrayList.add(mediaUri.toString());
                            mReport.setMediaUri(mUrisArrayList);

                            mPathsArrayList.add(Utils.filePath);
                            mReport.setMediaPath(mPathsArrayList);
                            addMediaToList(mediaUri);

                            File file = new File(Utils.filePath);
                            mSelectedFilesArray.add(file);
                            reportMediaRecyclerAdapter.setData(mediaArrayList);
                        } else {

                            try {
                                // The gallery picker returns plain file paths under "result". Each
                                // path becomes a file URI, a media entry and an upload file, and
                                // the paths are appended in the same order. A missing list throws
                                // and is reported by the catch below.
                                ArrayList<String> files = data.getStringArrayListExtra("result");

                                if (files.size() > 0) {
                                    for (String file : files) {

                                        mediaUri = Uri.fromFile(new File(file));
                                        mUrisArrayList.add(mediaUri.toString());
                                        addMediaToList(mediaUri);

                                        File fileTemp = new File(file);
                                        mSelectedFilesArray.add(fileTemp);
                                    }
                                    mReport.setMediaUri(mUrisArrayList);

                                    mPathsArrayList.addAll(files);
                                    mReport.setMediaPath(mPathsArrayList);
                                    reportMediaRecyclerAdapter.setData(mediaArrayList);
                                }
                            } catch (RuntimeException e) {
                                Toast.makeText(this, getString(R.string.cant_get_media), Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {

                        // A photo relies on the mediaUri set when the camera was launched; without
                        // it nothing is added. Before Lollipop the path is added only when the URI
                        // has a path.
                        if (mediaUri != null) {
                            mUrisArrayList.add(mediaUri.toString());
                            mReport.setMediaUri(mUrisArrayList);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                mPathsArrayList.add(Utils.filePath);
                            } else {
                                if (mediaUri.getPath() != null) {
                                    mPathsArrayList.add(Utils.filePath);
                                }
                            }
                            mReport.setMediaPath(mPathsArrayList);

                            // Only REQUEST_IMAGE_CAPTURE adds the adapter entry and the upload
                            // file in this branch.
                            switch (requestCode) {

                                case REQUEST_IMAGE_CAPTURE:
                                    mReport.setMediaPath(mPathsArrayList);
                                    addMediaToList(mediaUri);

                                    File file = new File(Utils.filePath);
                                    mSelectedFilesArray.add(file);

                                    reportMediaRecyclerAdapter.setData(mediaArrayList);

                                    break;

                            }
                        } else {
                            Utils.showToast(this, getString(R.string.cant_get_media));
                        }
                    }

                }
            } catch (Exception e) {
                Utils.showToast(this, getString(R.string.cant_get_media));
            }
        }
    }

    /**
     * Classifies the media as an image (type 0) or anything else (type 1) from its MIME type. It
     * asks the content resolver first and falls back to Utils.getMimeType when the resolver has
     * none, then stores the URI as both the url and the media URI. For example, image/jpeg gives 0
     * and video/mp4 gives 1.
     */
    private void addMediaToList(Uri uri) {
        Media media = new Media();
        if (getContentResolver().getType(uri) != null) {
            if (getContentResolver().getType(uri).contains("image")) {
                media.setType(0);
            } else {
                media.setType(1);
            }
        } else {
            if (Utils.getMimeType(uri, this).contains("image")) {
                media.setType(0);
            } else {
                media.setType(1);
            }
        }
        media.setUrl(uri.toString());
        media.setMediaUri(uri.toString());
        mediaArrayList.add(media);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mediaCurrentPosition = position;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /*****************************
     * GPS
     *********************************/

    @Override
    public void updateGps(boolean isGpsOpen) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Keeps the full list and pushes it into the mentioned-users dialog, which setup creates, so
     * setup must already have run.
     */
    @Override
    public void setMentionedUsers(ArrayList<MentionedUser> users) {
        mAllUsers = users;
        mMentionedUsersDialog.setData(mAllUsers);
    }

    /**
     * Receives each lookup list by type, marks it loaded and stores it. Areas, sub-areas and
     * supervisors auto-select their first entry into mReport and the label; specifications are
     * never auto-selected, so the user must pick one before sending. Any open dialog of that type
     * receives the new items.
     */
    @Override
    public void setChoices(List<? extends Item> items, int type) {

        switch (type) {

            case DIALOG_TYPE_AREA:
                isAreaLoaded = true;
                mAreas = items;
                // Choosing the first area enables the sub-area and supervisor fields and requests
                // supervisors for it at once, so an area result is followed by a supervisor
                // result.
                if (mAreas != null && mAreas.size() > 0) {
                    subAreaTv.setEnabled(true);
                    supervisorTv.setEnabled(true);
                    mReport.setLocationId(mAreas.get(0).getItemId());
                    mReport.setLocationName(mAreas.get(0).getItemName());
                    mSelectedAreaId = mAreas.get(0).getItemId();
                    if (Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) {

                        mPresenter.getSupervisors(mLocalSettings.getPrefLang(),
                                mLocalSettings.getAuthorization(), mSelectedAreaId,
                                mReportCategory.isRoadObservation());
                    } else {
                        Utils.handleNetworkPermissions(parentView, mLocalSettings, this);
                    }
                    areaTv.setText(mAreas.get(0).getItemName());
                }
                if (mAreasDialog != null) {
                    mAreasDialog.setItems(mAreas);
                }
                break;

            case DIALOG_TYPE_SUB_AREA:
                isSubAreaLoaded = true;
                mSubAreas = items;
                if (mSubAreas != null && mSubAreas.size() > 0) {
                    mReport.setDepartmentId(mSubAreas.get(0).getItemId());
                    mReport.setDepartmentName(mSubAreas.get(0).getItemName());
                    subAreaTv.setText(mSubAreas.get(0).getItemName());
                }
                if (mSubAreaDialog != null) {
                    mSubAreaDialog.setItems(mSubAreas);
                }
                break;
            case DIALOG_TYPE_SUPERVISOR:
                isSupervisorLoaded = true;
                mSupervisors = items;
                // Supervisor results are stored for every type but applied only when the category
                // is neither type 2 nor type 3, whose layouts hide the supervisor row.
                if (mReportCategory.getType() != 2 &&
                        mReportCategory.getType() != 3) {

                    for (Item item : mSupervisors) {
                        Log.v("SSSSSS", item.getItemName());
                    }

                    if (mSupervisors != null && mSupervisors.size() > 0) {
                        mReport.setSupervisorId(mSupervisors.get(0).getItemId());
                        mReport.setSupervisorName(mSupervisors.get(0).getItemName());
                        supervisorTv.setText(mSupervisors.get(0).getItemName());
                    }
                    if (mSupervisorsDialog != null) {
                        mSupervisorsDialog.setItems(mSupervisors);
                    }
                }
                break;
            case DIALOG_TYPE_SPECIFICATIONS:

                isSpecificationLoaded = true;
                mSpecifications = items;
                // An empty or null specification list is stored but not pushed to the dialog.
                if (mSpecifications != null && mSpecifications.size() > 0) {
                    if (mSpecificationsDialog != null) {
                        mSpecificationsDialog.setItems(mSpecifications);
                    }
                }
                break;

        }
    }

    @Override
    public void showLoadingDimmed() {
        progressBarBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDimmed() {
        progressBarBg.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);

    }

    /**
     * Posts to the UI thread so it may be called from any thread; it shows the upload container
     * and hides both spinners.
     */
    @Override
    public void hideLoading() {
        runOnUiThread(() -> {
            progressBarContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            progressBarDimm.setVisibility(View.GONE);
        });
    }

    @Override
    public void showMessageAndFinishView(String message) {

        Utils.showToast(this, message);
    }

    @Override
    public void showError(String message) {
        if (message != null && !message.isEmpty()) {
            Utils.showToast(this, message);
        }
    }

    @Override
    public void showUploadError(String message) {
        isUploadInterrupted = true;
        showUploadInterrubted(message);
    }

    /**
     * Replaces the back button with the retry and cancel options and shows the error ring at the
     * last recorded progress; an empty or null message falls back to the connection_error_check
     * text.
     */
    private void showUploadInterrubted(String message) {
        backReportsTv.setVisibility(View.GONE);
        onErrorOptionsContainerView.setVisibility(View.VISIBLE);
        progressBarUploadError.setVisibility(View.VISIBLE);
        progressBarUploadError.setProgress(uploadProgress);
        progressBarUploadError.setVisibility(View.VISIBLE);
        uploadingDescription.setText(message);
        uploadingPercentage.setTextColor(getResources().getColor(R.color.report_priority_high));
        uploadingTitle.setText(getString(R.string.error));
        if (message == null || message.isEmpty()) {
            uploadingDescription.setText(getString(R.string.connection_error_check));
        }

    }

    @Override
    public void showUploadSuccess(String pointsText) {
        showUploadCompleted(pointsText);
    }

    @Override
    public void saveToDraft() {
        Utils.showToast(this, getString(R.string.draft_saved));

        saveReportToDrafts();
    }

    @Override
    public void showError(int resId) {
        Utils.showToast(this, getString(resId));
        hideLoading();
    }

    /**
     * Reruns the initial lookups by clearing isNetworkCalled before calling onPresenterAvailable
     * again; does nothing before a presenter exists.
     */
    @OnClick(R.id.retry_tv)
    public void onRetry() {
        if (mPresenter != null) {
            isNetworkCalled = false;
            onPresenterAvailable(mPresenter);
        }
    }

    @OnClick(R.id.retry_upload_tv)
    public void onUploadRetry() {
        sendReport();
    }

    @OnClick(R.id.cancel_tv)
    public void onUploadCancel() {

        hideLoadingDimmed();
        saveToDraft();
        Utils.showToast(this, getString(R.string.draft_saved));
        finish();

    }

    @OnClick(R.id.back_reports_tv)
    public void onBackToReportsClick() {

        /**
         * if isUploadInterrupted == true !!
         * save curernt report data into drafts automatically
         * */
        if (isUploadInterrupted) {
            Utils.showToast(this, getString(R.string.draft_saved));
            saveReportToDrafts();
        }
        onBackPressed();
    }

    /**
     * Switches to the sent state: the percentage text is hidden, the ring animates to 100 over 200
     * ms, and the description shows the earned points. pointsText must parse as an integer, or the
     * uploading description stays. For example, "15" becomes the you_earned text, a space, and
     * Utils.getPoints(this, 15).
     */
    private void showUploadCompleted(String pointsText) {
        uploadingPercentage.setVisibility(View.GONE);
        backReportsTv.setVisibility(View.VISIBLE);
        progressbarUploadDone.setVisibility(View.VISIBLE);
        uploadDoneIv.setVisibility(View.VISIBLE);
        uploadingTitle.setText(getString(R.string.sent));
        try {
            pointsText = (getString(R.string.you_earned) + " " + Utils.getPoints(this,
                    Integer.valueOf(pointsText)));
            uploadingDescription.setText(pointsText);
        } catch (NumberFormatException exception) {
        }
        progressBarUpload.setProgressWithAnimation(100, 200);
        uploadingPercentage.setText("100 %");
        progressBarDimm.setVisibility(View.GONE);
        progressBarContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void setItem(Item item, int type) {

        switch (type) {
            case DIALOG_TYPE_SUPERVISOR:
                if (mReportCategory.getType() != 2 &&
                        mReportCategory.getType() != 3) {
                    mReport.setSupervisorId(item.getItemId());
                    mReport.setSupervisorName(item.getItemName());
                    supervisorTv.setText(item.getItemName());
                }
                break;
            case DIALOG_TYPE_SPECIFICATIONS:
                mReport.setSpecificationId(item.getItemId());
                mReport.setSpecificationName(item.getItemName());
                reportSpecificationTv.setText(item.getItemName());
                reportSpecificationTv.setError(null);
                break;
            case DIALOG_TYPE_SUB_AREA:
                mReport.setDepartmentId(item.getItemId());
                mReport.setDepartmentName(item.getItemName());
                subAreaTv.setText(item.getItemName());
                break;
            case DIALOG_TYPE_AREA:
                subAreaTv.setEnabled(true);
                supervisorTv.setEnabled(true);
                mSelectedAreaId = item.getItemId();
                mReport.setLocationId(item.getItemId());
                mReport.setLocationName(item.getItemName());
                if (Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) {

                    mPresenter.getSupervisors(mLocalSettings.getPrefLang(),
                            mLocalSettings.getAuthorization(), mSelectedAreaId,
                            mReportCategory.isRoadObservation());
                } else {
                    Utils.handleNetworkPermissions(parentView, mLocalSettings, this);
                }
                areaTv.setText(item.getItemName());

                break;
        }

    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }

    /**
     * Reuses dialog_media with the view row and its divider hidden, leaving photo, video and
     * gallery. Each choice launches its source with the matching request code and closes the
     * dialog, and the result arrives in onActivityResult.
     */
    private void showMediaDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_media, null);
        builder.setView(view);

        View divider = view.findViewById(R.id.separator_0);
        TextView viewMediaTv = view.findViewById(R.id.view_tv);
        TextView takePhotoTv = view.findViewById(R.id.photo_tv);
        TextView captureVideoTv = view.findViewById(R.id.video_tv);
        TextView openGalleryTv = view.findViewById(R.id.gallery_tv);

        final AlertDialog dialog = builder.create();

        viewMediaTv.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        takePhotoTv.setOnClickListener(v -> {
            // mediaUri is kept because a photo result may carry no data.
            mediaUri = Utils.startCameraForPhoto(CreateReportActivity.this, REQUEST_IMAGE_CAPTURE);
            dialog.dismiss();
        });

        captureVideoTv.setOnClickListener(v -> {
            mediaUri = Utils.startCameraForVideo(CreateReportActivity.this, REQUEST_VIDEO_CAPTURE);
            dialog.dismiss();
        });

        openGalleryTv.setOnClickListener(v -> {
            Utils.openGallery(CreateReportActivity.this, REQUEST_GALLERY);
            dialog.dismiss();
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.setCancelable(true);
        }

        dialog.show();
    }

    /**
     * Reuses dialog_media as a three-choice menu: the photo row becomes Send, the video row Save
     * to drafts and the gallery row Cancel.
     */
    private void showSendDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_media, null);
        builder.setView(view);

        TextView sendTv = view.findViewById(R.id.photo_tv);
        TextView viewTv = view.findViewById(R.id.view_tv);
        viewTv.setVisibility(View.GONE);
        View divider = view.findViewById(R.id.separator_0);
        divider.setVisibility(View.GONE);
        TextView saveTv = view.findViewById(R.id.video_tv);
        TextView cancelTv = view.findViewById(R.id.gallery_tv);
        sendTv.setText(getString(R.string.send));
        saveTv.setText(getString(R.string.save_to_drafts));
        cancelTv.setText(getString(R.string.cancel));

        final AlertDialog dialog = builder.create();

        sendTv.setOnClickListener(v -> {

            // Send still checks whether the network may be used; if not, only the permission
            // handling runs and the dialog closes.
            if (Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) {
                sendReport();
            } else {
                Utils.handleNetworkPermissions(parentView, mLocalSettings, this);
            }
            dialog.dismiss();
        });

        saveTv.setOnClickListener(v -> {
            dialog.dismiss();
            // A road observation with no shared address and an empty typed location stops here
            // with a field error and does not finish.
            if (handleRoadObservationAddress()) return;

            saveReportToDrafts();
        });

        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.setCancelable(true);
        }

        dialog.show();
    }

    /**
     * Validates the road-observation location, copies form values into a NewReport and posts it.
     * For type 2, the first call shows the attention dialog and returns, and that dialog's OK
     * button calls this method again. With media, the upload view is shown and the MIME type of
     * the first URI is sent; without media, only the dimmed spinner shows and the type is null.
     */
    private void sendReport() {

        isViewDismissed = false;
        if (mReportCategory.getType() == 2) {
            if (!isAttentionFired) {

                isAttentionFired = true;
                showVpcAttentionDialog();
                return;
            }
        }
        isUploadInterrupted = false;

        // Mentioned users are sent as ids only.
        ArrayList<Integer> intUsers = new ArrayList<>();
        for (MentionedUser user : mSelectedUsers) {
            intUsers.add(user.getId());
        }
        NewReport newReport = new NewReport();
        newReport.setBody(reportDescriptionEt.getText().toString());
        newReport.setLocationId(mReport.getLocationId());
        newReport.setDepartmentId(mReport.getDepartmentId());
        newReport.setReportDate(mReport.getReportDate());
        newReport.setCategoryId(mReportCategory.getReportCategoryId());
        newReport.setMentionedUsers(intUsers);
        newReport.setReportPriority(mReport.getPriority());
        newReport.setReportSpecificationId(mReport.getSpecificationId());
        newReport.setReportName(mReport.getCategoryName());

        // The supervisor id is left unset for types 2 and 3.
        if (mReportCategory.getType() != 2 &&
                mReportCategory.getType() != 3) {

            newReport.setSupervisorId(mReport.getSupervisorId());
        }
        // For road observations, the location name comes from NewReportFragment.mAddresses when
        // present and otherwise from the typed field; an empty typed field sets its error and
        // returns before anything is posted.
        if (mReportCategory != null && mReportCategory.isRoadObservation()
                && (NewReportFragment.mAddresses == null || NewReportFragment.mAddresses.isEmpty())) {
            if (locationEt.getText().toString().isEmpty()) {
                locationEt.setError(getString(R.string.required_field));
                return;
            } else {
                mReport.setLocationName(locationEt.getText().toString());
                newReport.setLocationName(locationEt.getText().toString());
            }
        } else if (mReportCategory != null && mReportCategory.isRoadObservation() && NewReportFragment.mAddresses != null &&
                !NewReportFragment.mAddresses.isEmpty()) {
            mReport.setLocationName(NewReportFragment.mAddresses);
            newReport.setLocationName(NewReportFragment.mAddresses);
        }

        uploadingTitle.setText(getString(R.string.uploading));
        uploadingDescription.setText(getString(R.string.uploading_description));

        // This activity is passed as the callback target, and the progress ring is shown for the
        // callbacks only in this branch.
        if (mReport.getMediaUri() != null && !mReport.getMediaUri().isEmpty()) {
            showUploadingView();

            // Only the first media URI's type is sent, as the content resolver reports it, so it
            // is null for a URI whose type the resolver does not know.
            mPresenter.postNewReport(mLocalSettings.getLang(), mLocalSettings.getAuthorization(),
                    getContentResolver().getType(Uri.parse(mReport.getMediaUri().get(0))),
                    mSelectedFilesArray, newReport, mediaArrayList, this);
        } else {
            progressBarDimm.setVisibility(View.VISIBLE);
            progressBarContainer.setVisibility(View.GONE);
            progressBarUploadError.setVisibility(View.GONE);
            onErrorOptionsContainerView.setVisibility(View.GONE);
            backReportsTv.setVisibility(View.GONE);
            progressBarContainer.setVisibility(View.GONE);
            progressBarDimm.setVisibility(View.VISIBLE);
            mPresenter.postNewReport(mLocalSettings.getLang(), mLocalSettings.getAuthorization(),
                    null,
                    mSelectedFilesArray, newReport, mediaArrayList, this);
        }

    }

    /**
     * Resets the panel for a new upload, including uploadProgress, so a later error ring starts
     * from 0.
     */
    private void showUploadingView() {
        uploadingPercentage.setVisibility(View.VISIBLE);
        uploadingPercentage.setTextColor(getResources().getColor(R.color.black));
        onErrorOptionsContainerView.setVisibility(View.GONE);
        backReportsTv.setVisibility(View.GONE);
        progressBarContainer.setVisibility(View.VISIBLE);
        uploadingTitle.setText(getString(R.string.uploading));
        uploadingDescription.setText(getString(R.string.uploading_description));
        progressBarUpload.setVisibility(View.VISIBLE);
        progressBarUploadError.setVisibility(View.GONE);
        progressBarDimm.setVisibility(View.GONE);
        progressBarUpload.setProgress(0);
        progressBarUploadError.setProgress(0);
        uploadProgress = 0;
    }


    /**
     * Always finishes after addToDrafts returns; the dialog callers run
     * handleRoadObservationAddress beforehand, so a missing typed location keeps the screen open.
     */
    private void saveReportToDrafts() {
        addToDrafts();
        Utils.showToast(this, getString(R.string.draft_saved));
        finish();

    }

    /**
     * Shown when no network is available: OK saves the report as a draft and finishes, and cancel
     * only closes. The listeners are set after show(), which works because clicks can only come
     * later.
     */
    private void showSaveSendDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.send_save_dialog, null);
        builder.setView(view);

        TextView okayTv = view.findViewById(R.id.okay_tv);

        TextView cancelTv = view.findViewById(R.id.cancel_tv);

        final AlertDialog dialog = builder.create();

        dialog.setCancelable(true);
        dialog.show();

        okayTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (handleRoadObservationAddress()) return;

            addToDrafts();
            Utils.showToast(this, getString(R.string.draft_saved));
            finish();
        });


        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Non-cancelable notice with only an OK button; OK closes it and reruns sendReport, which now
     * proceeds because isAttentionFired is already true.
     */
    private void showVpcAttentionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.send_save_dialog, null);
        builder.setView(view);

        TextView okayTv = view.findViewById(R.id.okay_tv);

        TextView cancelTv = view.findViewById(R.id.cancel_tv);

        TextView savSendTv = view.findViewById(R.id.dialog_tv);

        savSendTv.setText(getString(R.string.vpc_alert));

        cancelTv.setVisibility(View.GONE);

        final AlertDialog dialog = builder.create();

        dialog.setCancelable(false);
        dialog.show();

        okayTv.setText(getString(R.string.ok));

        okayTv.setOnClickListener(v -> {
            dialog.dismiss();
            sendReport();
        });


        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

    }

    /**
     * Completes mReport from the form, the category and the local settings, flattens the selected
     * users into four parallel lists, and hands the report to the presenter. Returns without
     * saving when handleRoadObservationAddress reports a missing typed location.
     */
    private void addToDrafts() {

        if (handleRoadObservationAddress()) return;

        mReport.setBody(reportDescriptionEt.getText().toString());
        mReport.setCategoryDescription(mReportCategory.getHint());
        mReport.setCategoryImageUrl(mReportCategory.getIcon());
        mReport.setRoadObservation(mReportCategory.isRoadObservation());
        mReport.setVpc(mReportCategory.isVpc());
        mReport.setCategoryId(mReportCategory.getReportCategoryId());
        mReport.setReportLanguage(mLocalSettings.getLang());
        mReport.setMediaUri(mUrisArrayList);
        mReport.setMediaPath(mPathsArrayList);
        mReport.setEmpId(mLocalSettings.getUser().getEmpId());
        mReport.setCategoryType(mReportCategory.getType());
        for (MentionedUser user : mSelectedUsers) {
            mSelectedUsersIds.add(user.getId());
            mSelectedUsersNames.add(user.getName());
            mSelectedUsersImages.add(user.getImage());
            mSelectedUsersJobs.add(user.getJobTitle());
        }
        mReport.setMentionedUsersIds(mSelectedUsersIds);
        mReport.setMentionedUsersNames(mSelectedUsersNames);
        mReport.setMentionedUsersJobs(mSelectedUsersJobs);
        mReport.setMentionedUsersImages(mSelectedUsersImages);
        mPresenter.addToDrafts(mReport);
    }

    /**
     * Returns true only for a road observation with no shared address and an empty typed location,
     * after setting the field error. Otherwise it records the location name from the shared
     * address or the typed text and returns false.
     */
    private boolean handleRoadObservationAddress() {
        if (mReportCategory != null && mReportCategory.isRoadObservation()
                && (NewReportFragment.mAddresses == null || NewReportFragment.mAddresses.isEmpty())) {
            if (locationEt.getText() != null && locationEt.getText().toString().isEmpty()) {
                locationEt.setError(getString(R.string.required_field));
                return true;
            } else {
                mReport.setLocationName(locationEt.getText().toString());
            }
        } else if (mReportCategory != null && mReportCategory.isRoadObservation() &&
                NewReportFragment.mAddresses != null && !NewReportFragment.mAddresses.isEmpty()) {
            mReport.setLocationName(NewReportFragment.mAddresses);
        }
        return false;
    }

    /**
     * Maps one file's percentage onto the whole upload by giving each file an equal share. With 2
     * files, 50 % of file index 1 gives 50/2 + (100/2)*1 = 75. With 3 files, integer division
     * makes file index 2 at 100 % give 33 + 33*2 = 99. The ring only moves forward, so a lower
     * value is ignored.
     */
    @Override
    public void onProgressUpdate(int percentage, int index, int fileLength) {

        percentage = (percentage / mSelectedFilesArray.size()) + ((100 / mSelectedFilesArray.size()) * index);
        if ((float) percentage > progressBarUpload.getProgress()) {
            uploadProgress = percentage;
            progressBarUpload.setProgressWithAnimation((float) percentage, 1500);
            // A separate animator counts the label from the ring's current value to the new one
            // over the same 1500 ms.
            ValueAnimator animator = ValueAnimator.ofInt((int) progressBarUpload.getProgress(),
                    percentage);
            animator.setDuration(1500);
            animator.addUpdateListener(animation -> uploadingPercentage.setText(animation.getAnimatedValue().toString() + " %"));
            animator.start();
        }
    }

    @Override
    public void onUploadFileFinish(int index) {
        String text = index + "/" + mSelectedFilesArray.size();
        mediaNumTv.setText(text);
    }

    @Override
    public void update(boolean status) {
        if (status) {

            Utils.hideNoInternetView(noInternetView);

        } else {
            Utils.showNoInternetView(noInternetView);

        }
    }

    @Override
    public void showNoInternet() {

    }


    /**
     * Creates a callback for receiving location events.
     */
    private void createLocationCallback() {
        // The first result stores the location, stamps the time and geocodes it. Any later result
        // sets the flag true and stops updates, so only one fix is used while mCurrentLocation
        // stays set.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                if (mCurrentLocation == null) {
                    mCurrentLocation = locationResult.getLastLocation();
                    mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                    updateLocation();
                } else {
                    mRequestingLocationUpdates = true;
                    stopLocationUpdates();
                }
            }
        };
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    private void stopLocationUpdates() {
        // Removal is skipped when the flag is false; the flag is cleared only when the removal
        // task completes, whether it succeeded or not.
        if (!mRequestingLocationUpdates) {
            Log.d(TAG, "stopLocationUpdates: updates never requested, no-op.");
            return;
        }
        Log.d(TAG, "stopLocationUpdates: updates stopped.");

        // It is a good practice to remove location requests when the activity is in a paused or
        // stopped state. Doing so helps battery performance and is especially
        // recommended in applications that request frequent location updates.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        mRequestingLocationUpdates = false;
                    }
                });
    }

    /**
     * Sets up the location request.
     */
    private void createLocationRequest() {
        // With the interval at 10000 ms, the fastest interval works out to 10000 / 10 = 1000 ms,
        // at high accuracy.
        mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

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
     * Return the current state of the permissions needed.
     */
    private boolean checkLocationPermissions() {
        // True only for fine location; a grant of coarse location alone gives false.
        int permissionState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks the device location settings first. On success, and only if fine or coarse location
     * is granted, it registers the callback on the current thread's looper and geocodes any
     * location already held. On failure it either shows the system resolution dialog under
     * REQUEST_CHECK_SETTINGS or, when settings cannot be changed here, toasts and clears the flag;
     * both failure paths still call updateLocation.
     */
    private void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i(TAG, "All location settings are satisfied.");

                        //noinspection MissingPermission
                        if (ActivityCompat.checkSelfPermission(CreateReportActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(CreateReportActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                            return;
                        }
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                                Looper.myLooper());

                        updateLocation();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The cast assumes the settings task fails with an ApiException.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade " +
                                        "location settings ");
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(CreateReportActivity.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                    Log.i(TAG, "PendingIntent unable to execute request.");
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                Log.e(TAG, errorMessage);

                                Toast.makeText(CreateReportActivity.this, errorMessage, Toast.LENGTH_LONG).show();

                                mRequestingLocationUpdates = false;
                        }

                        updateLocation();
                    }
                });
    }


    /**
     * Reverse-geocodes the current location to at most one address and replaces mLatitude and
     * mLongitude with that address's coordinates. With no location, an IOException or no match,
     * the coordinates stay as they were. The geocoder call blocks the calling thread.
     */
    private void updateLocation() {
        // Resolves the current location through the geocoder and stores its coordinates
        if (mCurrentLocation != null) {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());

            List<Address> fetchedAddresses = null;
            try {
                fetchedAddresses = geocoder.getFromLocation(mCurrentLocation.getLatitude(),
                        mCurrentLocation.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fetchedAddresses != null && !fetchedAddresses.isEmpty()) {
                mLongitude = fetchedAddresses.get(0).getLongitude();
                mLatitude = fetchedAddresses.get(0).getLatitude();
            }
        }
    }

    /**
     * Updates fields based on data stored in the bundle.
     *
     * @param savedInstanceState The activity state saved in the Bundle.
     */
    private void updateValuesFromBundle(Bundle savedInstanceState) {
        // Restores only the keys that were saved, then geocodes the restored location straight
        // away.
        if (savedInstanceState != null) {
            // Update the value of mRequestingLocationUpdates from the Bundle.
            if (savedInstanceState.keySet().contains(KEY_REQUESTING_LOCATION_UPDATES)) {
                mRequestingLocationUpdates = savedInstanceState.getBoolean(
                        KEY_REQUESTING_LOCATION_UPDATES);
            }

            // Update the value of mCurrentLocation from the Bundle.
            if (savedInstanceState.keySet().contains(KEY_LOCATION)) {
                mCurrentLocation = savedInstanceState.getParcelable(KEY_LOCATION);
            }

            // Update the value of mLastUpdateTime from the Bundle.
            if (savedInstanceState.keySet().contains(KEY_LAST_UPDATED_TIME_STRING)) {
                mLastUpdateTime = savedInstanceState.getString(KEY_LAST_UPDATED_TIME_STRING);
            }
            updateLocation();
        }
    }

    /**
     * Shows the media viewer in home_fragment_container and adds it to the back stack under
     * "media", unless a MediaViewerFragment is already there. commitAllowingStateLoss lets the
     * commit go through even after the state has been saved.
     */
    private void setCurrentFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.
                beginTransaction();
        if (getSupportFragmentManager().findFragmentById(R.id.home_fragment_container)
                instanceof MediaViewerFragment) {

        } else {
            fragmentTransaction.replace(R.id.home_fragment_container, fragment);
            fragmentTransaction.addToBackStack("media");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onMediaClick(int position, boolean fromHome) {

        ArrayList<Media> mediaArrayListTemp = new ArrayList<>(mediaArrayList);
        mediaArrayListTemp.remove(0);
        setCurrentFragment(MediaViewerFragment.newInstance(mediaArrayListTemp, this, this, position,
                fromHome));

    }

    @Override
    public void onAddNewMediaClick() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showMediaDialog();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, CommonConstants.CAMERA_PERMISSION_REQUEST_CODE);


        }

    }

    @Override
    public void onRemoveMediaAction(Media media) {
        mUrisArrayList.remove(mediaCurrentPosition);
        mReport.setMediaUri(mUrisArrayList);
        mPathsArrayList.remove(mediaCurrentPosition);
        mSelectedFilesArray.remove(mediaCurrentPosition);
        mediaArrayList.remove(mediaCurrentPosition + 1);

        reportMediaRecyclerAdapter.setData(mediaArrayList);
    }

    @OnClick(R.id.add_mentioned_iv)
    public void onClickAddMentioned() {
        if (mMentionedUsersDialog != null && !mMentionedUsersDialog.isAdded()) {
            mMentionedUsersDialog.show(getSupportFragmentManager(), getString(R.string.mention));
        }
    }

    @OnClick(R.id.qr_iv)
    public void onClickQrBtn() {
        if (mMentionedUsersDialog != null) {
            mNavigator.setContext(this);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                mNavigator.navigateToQrActivityForResult();

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_CODE);

            }
        }
    }

    @Override
    public void onDismiss(ArrayList<MentionedUser> selectedUsers) {

        mSelectedUsers.clear();
        mSelectedUsers.addAll(selectedUsers);
        mMentionedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel(MentionedUser user, boolean removeSelected) {
        /**
         * remove [user] from list
         * remove from adapter
         * remove from dialog
         * */
        if (mSelectedUsers.size() > 0) {
            if (mSelectedUsers.contains(user)) {

                int index = mSelectedUsers.indexOf(user);
                mSelectedUsers.remove(index);
                mMentionedAdapter.notifyItemRemoved(index);
                mMentionedAdapter.notifyDataSetChanged();
                mMentionedUsersDialog.removeSelected(0, user);
            }
        }

    }

    @Override
    public void onCancel(int userId, boolean b) {

    }
}
