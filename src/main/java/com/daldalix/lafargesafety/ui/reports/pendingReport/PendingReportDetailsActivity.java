/*
 * Shows one pending report loaded through a presenter and lets the user plan it, delegate it, or
 * solve it by uploading proof photos and videos, then tracks that upload on screen.
 * onPresenterAvailable requests the report details, and setReport fills the views and decides
 * which action buttons are visible. Solving goes through a permission check, a media dialog and
 * onActivityResult, which fill mediaProofArrayList and three index-aligned lists of URIs, paths
 * and files. solveWithProof passes the files to the presenter, which reports back through
 * onProgressUpdate and the upload success and error callbacks. Those callbacks store an
 * UploadProgress in the map Singleton.uploadingReports, keyed by report id, and onCreate reads
 * that map to restore an upload view for the same report.
 */
package com.daldalix.lafargesafety.ui.reports.pendingReport;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ProgressRequestBody;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.report.model.ReportDetail;
import com.daldalix.lafargesafety.repositories.supervisor.Media;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.reports.createReport.CreateReportActivity;
import com.daldalix.lafargesafety.ui.reports.createReport.OnMediaItemClicked;
import com.daldalix.lafargesafety.ui.reports.createReport.OnRemoveMediaAction;
import com.daldalix.lafargesafety.ui.reports.createReport.ReportMediaRecyclerAdapter;
import com.daldalix.lafargesafety.ui.reports.reportDetails.ReportMediaViewingRecyclerAdapter;
import com.daldalix.lafargesafety.ui.views.MediaViewerFragment.MediaViewerFragment;
import com.daldalix.lafargesafety.ui.views.MediaViewerFragment.OnSliderItemClicked;
import com.daldalix.lafargesafety.utils.BusProvider;
import com.daldalix.lafargesafety.utils.Singleton;
import com.daldalix.lafargesafety.utils.UploadProgress;
import com.daldalix.lafargesafety.utils.CommonConstants;
import com.daldalix.lafargesafety.utils.Utils;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts as the presenter's view, as the receiver of upload progress, and as the click and removal
 * listener for both media adapters and the media viewer.
 */
public class PendingReportDetailsActivity extends BaseActivity implements
        ProgressRequestBody.UploadCallbacks, PendingReportPresenter.PendingReportView, OnRemoveMediaAction,
        ViewPager.OnPageChangeListener, OnMediaItemClicked, BaseSliderView.OnSliderClickListener, OnSliderItemClicked {

    /**
     * Intent extra keys. buildIntent writes only the first two, so can_reassign has an effect only
     * when another caller adds it.
     */
    private static final String REPORT_ID_KEY = "report_id";
    private static final String IS_PLANNED_KEY = "is_planned";
    private static final String CAN_REASSIGN_KEY = "can_reassign";
    /**
     * Request codes passed to the camera and gallery helpers, then matched again in
     * onActivityResult to decide how the returned media is read.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 2;
    public static final int REQUEST_VIDEO_CAPTURE = 3;
    public static final int REQUEST_GALLERY = 4;
    /**
     * Set by the date callback in onClickPlan and read by finishView, which shows the approval
     * notice before closing.
     */
    boolean needsAdminApproval = false;
    @BindView(R.id.toolbar_btn)
    Button toolbarBtn;
    @BindView(R.id.screen_title_tv)
    TextView screenTitleTv;
    @BindView(R.id.submitted_by_tv)
    TextView submittedByTv;
    @BindView(R.id.submitted_by_iv)
    CircleImageView submittedByIv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.sub_area_tv)
    TextView subAreaTv;
    @BindView(R.id.supervisor_tv)
    TextView supervisorTv;
    @BindView(R.id.supervisor_label)
    TextView supervisorLabel;
    @BindView(R.id.rejection_reason_tv)
    TextView rejectionReasonTv;
    @BindView(R.id.rejection_label)
    TextView rejectionLabel;
    @BindView(R.id.priority_tv)
    TextView priorityTv;
    @BindView(R.id.single_media_iv)
    ImageView singleMediaIv;
    @BindView(R.id.single_media_container)
    RelativeLayout singleMediaContainer;
    @BindView(R.id.report_specification_tv)
    TextView specificationTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.close_no_connection_iv)
    ImageView closeNoConnectionIv;
    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.back_reports_tv)
    TextView backReportsTv;
    @BindView(R.id.media_files_rv)
    RecyclerView mediaFilesRv;
    @BindView(R.id.pattern_number_tv)
    TextView patternNumberTv;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;
    @BindView(R.id.uploading_percentage)
    TextView uploadingPercentage;
    @BindView(R.id.uploading_title)
    TextView uploadingTitle;
    @BindView(R.id.uploading_description)
    TextView uploadingDescription;
    @BindView(R.id.progress)
    ProgressBar progressBarDimm;
    @BindView(R.id.progress_bar_bg)
    RelativeLayout progressBarBg;
    @BindView(R.id.on_error_options_container_view)
    LinearLayout onErrorOptionsContainerView;
    @BindView(R.id.progress_bar_container)
    RelativeLayout progressBarContainer;
    @BindView(R.id.upload_done_iv)
    ImageView uploadDoneIv;
    @BindView(R.id.progress_bar_upload_Error)
    CircularProgressBar progressBarUploadError;
    @BindView(R.id.no_report_view)
    RelativeLayout noReportContainer;
    @BindView(R.id.category_tite_tv)
    TextView categoryTiteTv;
    @BindView(R.id.category_description_tv)
    TextView categoryDescriptionTv;
    @BindView(R.id.report_description_tv)
    TextView reportDescriptionTv;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    @BindView(R.id.report_solution_description_tv)
    TextView reportSolutionDescriptionTv;
    @BindView(R.id.container)
    RelativeLayout sliderContainer;
    @BindView(R.id.images_slider)
    SliderLayout sliderLayout;
    @BindView(R.id.custom_indicator)
    PagerIndicator indicator;
    @BindView(R.id.action_options_container)
    LinearLayout actionOptionsContainer;
    @BindView(R.id.proof_container)
    LinearLayout proofContainer;
    @BindView(R.id.media_proof_files_rv)
    RecyclerView mediaProofFilesRv;
    @BindView(R.id.send_proof_tv)
    TextView sendProofTv;
    @BindView(R.id.report_scenes_label)
    TextView reportScenesLabel;
    @BindView(R.id.issue_description_et)
    AppCompatEditText issueDescriptionEt;
    @BindView(R.id.progress_bar_upload_done)
    CircularProgressBar progressbarUploadDone;
    @BindView(R.id.no_mentioned_tv)
    TextView noMentionedTv;
    @BindView(R.id.mentioned_rv)
    RecyclerView mentionedRv;
    @BindView(R.id.priority_title)
    TextView priorityTitle;
    @BindView(R.id.report_description_title_et)
    TextView reportDescriptionTitleEt;
    @BindView(R.id.date_title)
    TextView dateTv;
    @BindView(R.id.report_solution_description_title_et)
    TextView repSolutionDescTitleTv;
    @BindView(R.id.media_num_tv)
    TextView mediaNumTv;
    @BindView(R.id.reassign_container)
    LinearLayout reassignContainer;
    @BindView(R.id.solve_container)
    LinearLayout solveContainer;
    @BindView(R.id.plan_container)
    LinearLayout planContainer;
    @BindView(R.id.reassign_iv)
    ImageView reassignIv;
    @BindView(R.id.solve_iv)
    ImageView solveIv;
    @BindView(R.id.plan_iv)
    ImageView planIv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_container)
    LinearLayout contentContainer;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.progress_bar_upload)
    CircularProgressBar progressBarUpload;
    /**
     * Assigned in setup only when the intent has the extra. Otherwise it keeps the int default 0,
     * which still passes the -1 test in onPresenterAvailable.
     */
    private int mReportId;
    /**
     * Null until setReport runs. onClickCloseProof and onActivityResult write media lists into it,
     * so they rely on the details having arrived first.
     */
    private ReportDetail mReport;
    private PendingReportPresenter mPresenter;
    /**
     * Replaced by the report's own media list in setReport before initRv binds the viewing adapter
     * to it.
     */
    private ArrayList<Media> mediaArrayList = new ArrayList<>();
    /**
     * Index 0 always holds an empty Media that the adapter shows as the add entry, so real proof
     * items start at 1. initProofRv and onClickCloseProof reseed that entry.
     */
    private ArrayList<Media> mediaProofArrayList = new ArrayList<>();
    /**
     * The files actually uploaded. Together with the URI and path lists it shares one 0-based
     * index per proof item, which is the proof-list index minus one.
     */
    private ArrayList<File> mSelectedFilesArray = new ArrayList<>();
    private ArrayList<String> mUrisArrayList = new ArrayList<>();
    private ArrayList<String> mPathsArrayList = new ArrayList<>();
    private ReportMediaRecyclerAdapter reportMediaRecyclerAdapter;
    /**
     * Holds the target URI returned by the camera helpers before the result arrives.
     * onActivityResult overwrites it whenever the result intent carries a data URI.
     */
    private Uri mediaUri;
    /**
     * The last progress and 1-based file number seen in onProgressUpdate, copied into the bus
     * event by the error and success paths.
     */
    private int mPercentage, mFileNum;
    /**
     * Set by setReport. When true, onClickSolve goes straight to solveWithProof instead of opening
     * the media dialog.
     */
    private boolean isVpc = false;
    /**
     * Overall percentage, written by updateView or restored from the shared map in onCreate. It is
     * the number the uploading and interrupted views display.
     */
    private int uploadProgress;
    boolean notifyNeeded = false;
    /**
     * One event instance is reused. Each post mutates the same object rather than creating a new
     * one.
     */
    UploadEvent uploadEvent = new UploadEvent();
    private boolean isPlanned;
    private boolean canReassign;
    /**
     * The same instance is put into Singleton.uploadingReports under mReportId. onCreate reads its
     * status, where 1 means still uploading and 2 means interrupted.
     */
    UploadProgress uploadStatus = new UploadProgress();
    /**
     * Intents built here carry no can_reassign extra, so setup leaves the reassign option as the
     * layout defines it.
     */
    public static Intent buildIntent(Context context, int reportId, boolean isPlanned) {
        Intent intent = new Intent(context, PendingReportDetailsActivity.class);
        intent.putExtra(REPORT_ID_KEY, reportId);
        intent.putExtra(IS_PLANNED_KEY, isPlanned);
        return intent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // CAMERA_PERMISSION_REQUEST_CODE is the request code used by onClickSolve and onAddNewMediaClick.
        if (requestCode == CommonConstants.CAMERA_PERMISSION_REQUEST_CODE) {
            // Indexes 0 and 1 are CAMERA and READ_EXTERNAL_STORAGE, in the order of the requested array.
            // Reordering that array changes which grant is tested here.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Only the first two grants are inspected, so the dialog opens once camera and
                // read access are granted.
                showMediaDialog();
            } else {
                Utils.showCameraPermissionDeniedSnackBar(parentView, PendingReportDetailsActivity.this);
            }
        }
    }

    /**
     * Runs before onCreate, so mLocalSettings is ready for every later method. The base context is
     * wrapped with the stored language so resources resolve in that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    /**
     * Binding must come before setup, because setup may hide reassignContainer. The proof list is
     * seeded before any media result can arrive.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_report);
        // Kept false while this screen is open. onBackPressed sets it back to true.
        CreateReportActivity.isViewDismissed = false;
        ButterKnife.bind(this);
        setup();
        initProofRv();
        if (Singleton.getInstance().uploadingReports != null && Singleton.getInstance().uploadingReports.size() > 0) {

            for (Integer key : Singleton.getInstance().uploadingReports.keySet()) {
                // The Integer key is unboxed for the comparison with the int id, so values are
                // compared rather than references.
                if (key == mReportId) {
                    // An upload for this report still in progress reopens the dimmed uploading
                    // view at the stored percentage.
                    if(Singleton.getInstance().uploadingReports.get(mReportId).getStatus() == 1) {
                        uploadProgress = Singleton.getInstance().uploadingReports.get(mReportId).getProgress();
                        showLoadingDimmed();
                        showUploadingView();
                        updateFileIndexView(Singleton.getInstance().uploadingReports.get(mReportId).getUploadingFileIndex(),
                                Singleton.getInstance().uploadingReports.get(mReportId).getFilesArraySize());
                    }
                    else if(Singleton.getInstance().uploadingReports.get(mReportId).getStatus() == 2) {
                        uploadProgress = Singleton.getInstance().uploadingReports.get(mReportId).getProgress();
                        showLoadingDimmed();
                        showUploadInterrubted(getString(R.string.connection_error));
                        updateFileIndexView(Singleton.getInstance().uploadingReports.get(mReportId).getUploadingFileIndex(),
                                Singleton.getInstance().uploadingReports.get(mReportId).getFilesArraySize());
                    }
                }
            }

        }
    }

    /**
     * The destroyed instance is stored in the shared singleton. The upload callbacks below post
     * bus events only while that field is non-null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Singleton.getInstance().pendingLastInstance = this;
    }

    /**
     * The toolbar is set up first. The report id must be read here, before onPresenterAvailable
     * uses it to fetch the details.
     */
    private void setup() {
        setupToolbar();
        Intent intent = getIntent();
        if (intent.hasExtra(REPORT_ID_KEY))
            mReportId = intent.getIntExtra(REPORT_ID_KEY, -1);
        if (intent.hasExtra(CAN_REASSIGN_KEY)) {
            // The default true applies only if the extra exists with another type. Only an
            // explicit false hides the reassign option.
            canReassign = intent.getBooleanExtra(CAN_REASSIGN_KEY, true);
            if (!canReassign)
                reassignContainer.setVisibility(View.GONE);

        }
    }

    /**
     * The close icon, the back-to-reports link and upload cancel all route through here, so each
     * of them also marks the view as dismissed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CreateReportActivity.isViewDismissed = true;
    }

    /**
     * Called from setReport after mediaArrayList has been replaced. Nested scrolling is off
     * because the horizontal list sits inside the page's ScrollView.
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mediaFilesRv.setLayoutManager(linearLayoutManager);
        mediaFilesRv.setNestedScrollingEnabled(false);
        ReportMediaViewingRecyclerAdapter mediaPagerAdapter = new ReportMediaViewingRecyclerAdapter(mediaArrayList, this, this);
        mediaFilesRv.setAdapter(mediaPagerAdapter);
    }

    /**
     * Runs once from onCreate. The same adapter is reused afterwards, and later changes reach it
     * through setData.
     */
    private void initProofRv() {
        // add media item
        mediaProofArrayList.add(new Media());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mediaProofFilesRv.setLayoutManager(linearLayoutManager);
        mediaProofFilesRv.setNestedScrollingEnabled(false);
        reportMediaRecyclerAdapter = new ReportMediaRecyclerAdapter(mediaProofArrayList, this, this);
        mediaProofFilesRv.setAdapter(reportMediaRecyclerAdapter);

    }

    /**
     * Runs from setup, before any report is loaded, so the title branch is not taken here.
     * setReport sets the title once the data arrives.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbarBtn.setVisibility(View.GONE);

        if (mReport != null)
            screenTitleTv.setText(getString(R.string.view_report));
    }

    @OnClick(R.id.close_iv)
    public void onCLickBack() {
        onBackPressed();
    }

    @OnClick(R.id.close_no_connection_iv)
    public void onClickCloseNoConnection() {
        Utils.hideNoInternetView(noInternetView);
    }

    /**
     * Relies on onPresenterAvailable having assigned mPresenter. The network check only triggers
     * the permission handling and is not a gate for the call.
     */
    @OnClick(R.id.reassign_container)
    public void onClickReassign() {
        if (!Utils.checkIfNetworkAllowedToUse(this, mLocalSettings))
            Utils.handleNetworkPermissions(parentView, mLocalSettings, this);
        mPresenter.delegateToHs(mLocalSettings.getAuthorization(), mReportId);
    }

    /**
     * The picker starts from today. The chosen day becomes a Unix timestamp in seconds that is
     * sent as the plan date.
     */
    @OnClick(R.id.plan_container)
    public void onClickPlan() {
        Utils.showFromTodayDateDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Calendar.getInstance keeps the current time of day and only year, month and day
                // are replaced, so the timestamp carries the current hour and minute.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                long timestamp = cal.getTime().getTime() / 1000;
                // Year and month are compared together, months 0-based. Picking a later month
                // flags the plan for admin approval, which finishView reports.
                Calendar now = Calendar.getInstance();
                // Example: if today has month index 11 in year Y and the user picks month 0 of
                // Y+1, then (Y+1)*12+0 exceeds Y*12+11 by one, so approval is needed. A later day
                // in the current month gives equal values and no approval.
                int currentMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
                needsAdminApproval = year * 12 + month > currentMonth;
                if (Utils.checkIfNetworkAllowedToUse(PendingReportDetailsActivity.this, mLocalSettings))
                    mPresenter.setReportPlan(mLocalSettings.getAuthorization(), mReportId, timestamp);
                else
                    Utils.handleNetworkPermissions(parentView, mLocalSettings, PendingReportDetailsActivity.this);

            }
        });
    }

    @OnClick(R.id.send_proof_tv)
    public void onClickSendProof() {
        solveWithProof();
    }

    /**
     * Empties all four parallel lists and clears the report's media fields, then reseeds the
     * placeholder so the adapter still shows its add entry. mReport must already be set.
     */
    @OnClick(R.id.close_proof)
    public void onClickCloseProof() {
        mUrisArrayList.clear();
        mPathsArrayList.clear();
        mediaProofArrayList.clear();
        mSelectedFilesArray.clear();
        mReport.setMediaUri(null);
        mReport.setMediaPath(null);

        // add media item
        mediaProofArrayList.add(new Media());
        reportMediaRecyclerAdapter.setData(mediaProofArrayList);
        showReportActionContainer();
    }

    /**
     * Outside the vpc case, all three permissions must already be granted for the dialog to open.
     * Otherwise the request is answered in onRequestPermissionsResult.
     */
    @OnClick(R.id.solve_container)
    public void onClickSolve() {
        // vpc reports are solved with the proof directly
        if (isVpc)
            solveWithProof();

        else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
            showMediaDialog();
        else
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CommonConstants.CAMERA_PERMISSION_REQUEST_CODE);
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.PendingReport;
    }

    /**
     * Also called by onRetry to fetch again. The current language and authorization go with the
     * request, and the no-data view is hidden while it runs.
     */
    @Override
    public void onPresenterAvailable(BasePresenter mPresenter) {
        this.mPresenter = (PendingReportPresenter) mPresenter;
        this.mPresenter.setView(this);
        if (mReportId != -1) {
            if (!Utils.checkIfNetworkAllowedToUse(PendingReportDetailsActivity.this, mLocalSettings))
                Utils.handleNetworkPermissions(parentView, mLocalSettings, PendingReportDetailsActivity.this);
            this.mPresenter.getReportDetails(mLocalSettings.getLang(), mLocalSettings.getAuthorization(), mReportId);
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Network-state callback. It only toggles the offline banner; requests already in flight are
     * left alone.
     */
    @Override
    public void update(boolean activeNetwork) {
        if (!activeNetwork) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }
    }

    @Override
    public void showNoInternet() {

    }

    @Override
    public void updateGps(boolean isEnabled) {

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
        contentContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        contentContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void setReport(ReportDetail report) {
        if (report != null) {
            mReport = report;
            screenTitleTv.setText(getString(R.string.view_report));
            // Vpc reports reuse the same layout with different labels for topic, date and
            // priority.
            if (mReport.isVpc()) {
                isVpc = true;
                if (mReport.isVpc()) {
                    reportDescriptionTitleEt.setHint(getString(R.string.vpc_topic_name));
                    reportDateTv.setHint(getString(R.string.vpc_date_name));
                    dateTv.setText(getString(R.string.vpc_date_name));
                    priorityTitle.setText(getString(R.string.vpc_priority));
                }
            }
            // The list is replaced before initRv, so the viewing adapter is built over the
            // report's own media.
            mediaArrayList = mReport.getMedia();
            initRv();
            if (mReport.getCategory() != null)
                categoryTiteTv.setText(mReport.getCategory().getName());
            // When no solution text exists, both its title and its value are hidden rather than
            // shown empty.
            if (mReport.getSolutionDesc() != null && !mReport.getSolutionDesc().isEmpty())
                reportSolutionDescriptionTv.setText(mReport.getSolutionDesc());
            else {
                repSolutionDescTitleTv.setVisibility(View.GONE);
                reportSolutionDescriptionTv.setVisibility(View.GONE);
            }
            if (mReport.getCategory() != null)
                categoryDescriptionTv.setText(mReport.getCategory().getDesc());
            reportDescriptionTv.setText(mReport.getBody());

            if (mReport.getSolutionDesc() != null && !mReport.getSolutionDesc().isEmpty())
                reportSolutionDescriptionTv.setText(mReport.getSolutionDesc());
            else {
                repSolutionDescTitleTv.setVisibility(View.GONE);
                reportSolutionDescriptionTv.setVisibility(View.GONE);
            }
            // The report date is cast to long and formatted in the stored language.
            reportDateTv.setText(Utils.getFullDateString((long) mReport.getDate(), mLocalSettings.getLang()));
            areaTv.setText(mReport.getLocation());
            subAreaTv.setText(mReport.getDepartment());
            if (mReport.getSupervisor() != null)
                supervisorTv.setText(mReport.getSupervisor().getName());
            else {
                supervisorTv.setVisibility(View.GONE);
                supervisorLabel.setVisibility(View.GONE);
            }
            // isPlanned is read here rather than in setup, so it is known only once details
            // arrive. solveWithProof later passes it to the presenter.
            if (getIntent().hasExtra(IS_PLANNED_KEY)) {
                isPlanned = getIntent().getBooleanExtra(IS_PLANNED_KEY, false);
                if (getIntent().getBooleanExtra(IS_PLANNED_KEY, false)) {
                    planContainer.setVisibility(View.GONE);
                    solveContainer.setVisibility(View.VISIBLE);
                    reassignContainer.setVisibility(View.GONE);
                }
            }

            // A reopened report shows the reason and loses the reassign option.
            if (mReport.getReopenReason() != null && !mReport.getReopenReason().isEmpty()) {
                rejectionLabel.setVisibility(View.VISIBLE);
                rejectionReasonTv.setVisibility(View.VISIBLE);
                rejectionReasonTv.setText(mReport.getReopenReason());
                reassignContainer.setVisibility(View.GONE);

            } else {
                rejectionLabel.setVisibility(View.GONE);
                rejectionReasonTv.setVisibility(View.GONE);
            }
            // Rejection types other than 1 and 2 leave the containers as the earlier steps set
            // them.
            int type = mReport.getRejectionType();
            switch (type) {
                case 1:

                    planContainer.setVisibility(View.VISIBLE);
                    solveContainer.setVisibility(View.VISIBLE);
                    reassignContainer.setVisibility(View.GONE);
                    break;
                case 2:

                    reassignContainer.setVisibility(View.GONE);
                    planContainer.setVisibility(View.GONE);
                    solveContainer.setVisibility(View.VISIBLE);
                    break;
            }

            if (mReport.isDelegated())
                reassignContainer.setVisibility(View.GONE);

            // Priority codes 0, 1 and 2 map to normal, medium and urgent. Any other value keeps
            // the text and color the layout defines.
            int priority = mReport.getPriority();
            if (priority == 0) {
                priorityTv.setText(R.string.normal);
                priorityTv.setTextColor(getResources().getColor(R.color.report_priority_low));
            } else if (priority == 1) {
                priorityTv.setText(R.string.medium);
                priorityTv.setTextColor(getResources().getColor(R.color.report_priority_normal));
            } else if (priority == 2) {
                priorityTv.setText(R.string.urgent);
                priorityTv.setTextColor(getResources().getColor(R.color.report_priority_high));
            }
            specificationTv.setText(mReport.getSpecification());
            if (mReport.getCategory() != null) {
                if (mReport.getCategory().getPatternNumber() != null) {
                    patternNumberTv.setText(mReport.getCategory().getPatternNumber());
                }
                // When a category exists, its name replaces the generic view_report title set
                // above.
                screenTitleTv.setText(mReport.getCategory().getName());

            }

            submittedByTv.setText(mReport.getReporterName());
            // Loading through the application context ties the request to the app's lifecycle
            // rather than this activity's. The placeholder shows until the image arrives.
            Glide.with(getApplicationContext())
                    .load(mReport.getReporterImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.man_place_holder))
                    .into(submittedByIv);

            if (mReport != null && mReport.getMentionedUsers() != null &&
                    mReport.getMentionedUsers().size() > 0 && !mReport.getMentionedUsers().isEmpty()) {
                // With no mentioned users, the empty-state text is shown in place of the list.
                Utils.initMentionedRv(this, mentionedRv, mReport.getMentionedUsers());
            } else {
                mentionedRv.setVisibility(View.GONE);
                noMentionedTv.setVisibility(View.VISIBLE);
            }
        }
        // The slider is built under the same non-null condition as the rest of this method, after
        // the fields are filled.
        if (report != null)
            initImagesSlider(report.getMedia());
    }

    @Override
    public void showError(int messageId) {
        // Shows the message as a toast and brings the content back from the loading state.
        Utils.showToast(this, getString(messageId));
        hideLoading();
    }

    /**
     * A non-empty list puts a viewer fragment into the slider container, starting at position 0.
     * An empty or null list hides the scenes label and the container.
     */
    private void initImagesSlider(ArrayList<Media> mediaArrayList) {
        if (mediaArrayList != null && !mediaArrayList.isEmpty()) {
            MediaViewerFragment mediaViewerFragment = MediaViewerFragment.newInstance(mediaArrayList, 0, this::onSliderItemClick, false, true);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, mediaViewerFragment);
            // commitAllowingStateLoss lets the transaction run even when the details arrive after
            // the state has been saved, at the cost of it not being restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            reportScenesLabel.setVisibility(View.GONE);
            sliderContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a full viewer in home_fragment_container and adds it to the back stack as "media", so
     * Back closes it. Nothing happens if a MediaViewerFragment is already shown there.
     */
    private void setCurrentFragment(Fragment fragment) {
        FragmentTransaction mCurrentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment viewMediaFragment = getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        if (!(viewMediaFragment instanceof MediaViewerFragment)) {
            mCurrentTransaction.replace(R.id.home_fragment_container, fragment);
            mCurrentTransaction.addToBackStack("media");
            mCurrentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * The "view" option and its separator are hidden. Photo and video store the target URI in
     * mediaUri; gallery results arrive instead as a path list in onActivityResult.
     */
    private void showMediaDialog() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_media, null);
        dialogBuilder.setView(dialogView);
        View separator0 = dialogView.findViewById(R.id.separator_0);
        TextView viewTv = dialogView.findViewById(R.id.view_tv);
        TextView photoTv = dialogView.findViewById(R.id.photo_tv);
        TextView videoTv = dialogView.findViewById(R.id.video_tv);
        TextView gallaryTv = dialogView.findViewById(R.id.gallery_tv);
        AlertDialog alertDialog = dialogBuilder.create();
        viewTv.setVisibility(View.GONE);
        separator0.setVisibility(View.GONE);

        final PendingReportDetailsActivity activity = this;
        photoTv.setOnClickListener(v -> {
            mediaUri = Utils.startCameraForPhoto(activity, REQUEST_IMAGE_CAPTURE);
            alertDialog.dismiss();
        });
        videoTv.setOnClickListener(v -> {
            mediaUri = Utils.startCameraForVideo(activity, REQUEST_VIDEO_CAPTURE);
            alertDialog.dismiss();
        });

        gallaryTv.setOnClickListener(v -> {
            Utils.openGallery(activity, REQUEST_GALLERY);
            alertDialog.dismiss();
        });
        alertDialog.setCancelable(true);
        // The transparent window background leaves the inflated layout as the only visible shape,
        // and the window animation style is set before show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        alertDialog.show();
    }

    /**
     * Only RESULT_OK results add media. The proof-panel check at the end runs for every result,
     * including cancelled ones.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null)
                mediaUri = data.getData();
            // Because && binds tighter than ||, video capture enters this branch even when data is
            // null, while the gallery branch needs non-null data.
            if (data != null && requestCode == REQUEST_GALLERY || requestCode == REQUEST_VIDEO_CAPTURE) {
                if (requestCode == REQUEST_VIDEO_CAPTURE) {
                    // Video capture takes its file path from Utils.filePath, so it relies on that
                    // field still holding the path set when the camera was started.
                    mUrisArrayList.add(mediaUri.toString());
                    mReport.setMediaUri(mUrisArrayList);
                    mPathsArrayList.add(Utils.filePath);
                    mReport.setMediaPath(mPathsArrayList);
                    addMediaToList(mediaUri);
                    File file = new File(Utils.filePath);
                    mSelectedFilesArray.add(file);
                    reportMediaRecyclerAdapter.setData(mediaProofArrayList);
                } else {
                    try {
                        // The gallery returns local file paths under "result". Each path becomes a
                        // file URI, a proof item and an upload file. A null list throws, and the
                        // catch below turns that into a toast.
                        ArrayList<String> returnValue = data.getStringArrayListExtra("result");
                        if (returnValue.size() > 0) {

                            for (String filePath : returnValue) {
                                File element = new File(filePath);
                                mediaUri = Uri.fromFile(element);
                                mUrisArrayList.add(mediaUri.toString());
                                addMediaToList(mediaUri);
                                File file = new File(filePath);
                                mSelectedFilesArray.add(file);
                            }
                            mReport.setMediaUri(mUrisArrayList);
                            mPathsArrayList.addAll(returnValue);
                            mReport.setMediaPath(mPathsArrayList);
                            reportMediaRecyclerAdapter.setData(mediaProofArrayList);
                        }
                    } catch (RuntimeException e) {
                        Toast.makeText(this, getString(R.string.cant_get_media), Toast.LENGTH_SHORT).show();
                    }

                }
            } else {

                if (mediaUri != null) {
                    // For request codes other than image capture, a returned URI and its resolved
                    // path are recorded on the report. The path comes from a content lookup on API
                    // 21 and later, otherwise from the URI itself.
                    if (requestCode != REQUEST_IMAGE_CAPTURE && data != null && data.getData() != null) {
                        mUrisArrayList.add(mediaUri.toString());
                        mReport.setMediaUri(mUrisArrayList);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            mPathsArrayList.add(Utils.getRealPathFromURI(this, mediaUri));
                        else if (mediaUri.getPath() != null)
                            mPathsArrayList.add(mediaUri.getPath());
                        mReport.setMediaPath(mPathsArrayList);
                    }

                    // Image capture uses the URI and Utils.filePath prepared when the camera was
                    // started, so it is kept even when the result intent has no data.
                    if (requestCode == REQUEST_IMAGE_CAPTURE) {
                        mUrisArrayList.add(mediaUri.toString());
                        mReport.setMediaUri(mUrisArrayList);
                        mPathsArrayList.add(Utils.filePath);
                        mReport.setMediaPath(mPathsArrayList);
                        addMediaToList(mediaUri);
                        File file = new File(Utils.filePath);
                        mSelectedFilesArray.add(file);
                        reportMediaRecyclerAdapter.setData(mediaProofArrayList);
                    }
                } else {
                    Utils.showToast(this, getString(R.string.cant_get_media));
                }
            }
        }
        // A size above 1 means at least one real item besides the placeholder. For example,
        // placeholder plus one photo gives 2, so the send-proof panel replaces the action buttons.
        if (mediaProofArrayList.size() > 1) {
            showSendProofContainer();
        }
    }

    private void showSendProofContainer() {
        // Exactly one of the action buttons and the proof panel is visible.
        // showReportActionContainer reverses this.
        actionOptionsContainer.setVisibility(View.GONE);
        proofContainer.setVisibility(View.VISIBLE);
    }

    private void showReportActionContainer() {
        actionOptionsContainer.setVisibility(View.VISIBLE);
        proofContainer.setVisibility(View.GONE);
    }

    /**
     * Needs a non-empty description and at least one selected file. The presenter receives this
     * activity as its upload callback receiver.
     */
    private void solveWithProof() {
        String issueDesc = issueDescriptionEt.getText().toString();
        if (issueDescriptionEt.getText().toString().isEmpty()) {
            issueDescriptionEt.setError(getString(R.string.required_field));
            // The scroll is posted so that it runs after layout, when the field's bottom position
            // is known.
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.scrollTo(0, issueDescriptionEt.getBottom() + 800);
                }
            });
            return;
        }
        issueDescriptionEt.setError(null);
        if (mSelectedFilesArray == null || mSelectedFilesArray.size() <= 0) {
            Utils.showToast(this, getString(R.string.empty_media_report));
            return;
        }
        showUploadingView();
        mPresenter.solveWithProof(mLocalSettings.getAuthorization(), mSelectedFilesArray, issueDesc, mReportId, isPlanned, this);
    }

    @Override
    public void showError(String currentStateErrorMessage) {
        // An empty message skips the toast but still restores the content view.
        if (!currentStateErrorMessage.isEmpty())
            Utils.showToast(this, currentStateErrorMessage);
        hideLoading();
    }

    @Override
    public void showUploadError(String currentStateErrorMessage) {
        // The event is posted with status 2 and the last known progress and file number.
        if (Singleton.getInstance().pendingLastInstance != null) {
            uploadEvent.setReportId(mReportId);
            uploadEvent.setPercentage(mPercentage);
            uploadEvent.setFileNum(mFileNum);
            uploadEvent.setFilesArraySize(mSelectedFilesArray.size());
            uploadEvent.setProgressBarUpload(progressBarUpload.getProgress());
            uploadEvent.setFailureMessage(currentStateErrorMessage);
            uploadEvent.setStatus(2);
            BusProvider.getInstance().post(uploadEvent);
        }
        uploadStatus.setStatus(2);
        uploadStatus.setProgress(uploadProgress);
        // The stored entry is updated only if the map already has one for this report. An error
        // before any progress callback leaves the map unchanged.
        if(Singleton.getInstance().uploadingReports != null && Singleton.getInstance().uploadingReports.size() > 0){
            for (Integer key : Singleton.getInstance().uploadingReports.keySet()) {
                if (key == mReportId) {
                    Singleton.getInstance().uploadingReports.put(mReportId, uploadStatus);
                }
            }
        }
        showUploadInterrubted(currentStateErrorMessage);
    }

    @Override
    public void showUploadSuccess(String currentStateSuccessMessage) {
        // The success event is sent first. showUploadCompleted then removes the map entry, so
        // reopening the screen will not restore an upload view.
        uploadNotify();
        showUploadCompleted(currentStateSuccessMessage);
    }

    @Override
    public void uploadNotify() {
        // Posts status 3 for this report. uploadStatus is the same object that onProgressUpdate
        // stored in the map, so its final values are visible there until showUploadCompleted
        // removes the entry.
        if (Singleton.getInstance().pendingLastInstance != null) {
            uploadEvent.setReportId(mReportId);
            uploadEvent.setPercentage(mPercentage);
            uploadEvent.setFileNum(mFileNum);
            uploadEvent.setFilesArraySize(mSelectedFilesArray.size());
            uploadEvent.setProgressBarUpload(progressBarUpload.getProgress());
            uploadEvent.setStatus(3);
            uploadStatus.setStatus(2);
            uploadStatus.setProgress(uploadProgress);
            uploadStatus.setStatus(1);
            uploadStatus.setProgress(uploadProgress);
            uploadStatus.setUploadingFileIndex(mFileNum);
            uploadStatus.setFilesArraySize(mSelectedFilesArray.size());
            BusProvider.getInstance().post(uploadEvent);
        }
    }

    @Override
    public void showReportNotFound() {
        // Replaces both the spinner and the content with the not-found view.
        progressBar.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        noReportContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataAvailable() {
        noDataView.setVisibility(View.VISIBLE);
    }

    ////// for upload UI


    private void showUploadingView() {
        uploadingPercentage.setText(String.valueOf(uploadProgress) + " %");
        uploadingPercentage.setVisibility(View.VISIBLE);
        uploadingPercentage.setTextColor(getResources().getColor(R.color.black));
        onErrorOptionsContainerView.setVisibility(View.GONE);
        uploadingTitle.setText(getString(R.string.uploading));
        uploadingDescription.setText(getString(R.string.uploading_description));
        backReportsTv.setVisibility(View.GONE);
        progressBarContainer.setVisibility(View.VISIBLE);
        progressBarUpload.setVisibility(View.VISIBLE);
        progressBarUpload.setProgress(uploadProgress);
        progressBarUploadError.setVisibility(View.GONE);
        progressBarDimm.setVisibility(View.GONE);
        progressBarUpload.setProgress(0);
    }

    /**
     * Removes this report's tracking entry, then animates the ring to 100 over 200 ms. Every ".0"
     * in the message is stripped, so a figure such as 3.0 reads 3.
     */
    private void showUploadCompleted(String successMessage) {
        Singleton.getInstance().uploadingReports.remove(mReportId);
        uploadingPercentage.setVisibility(View.GONE);
        backReportsTv.setVisibility(View.VISIBLE);
        progressbarUploadDone.setVisibility(View.VISIBLE);
        uploadDoneIv.setVisibility(View.VISIBLE);
        uploadingTitle.setText(getString(R.string.sent));
        String replace = successMessage.replace(".0", "");
        String msg = replace + " ";
        uploadingDescription.setText(msg);
        progressBarUpload.setProgressWithAnimation(100, 200);
        uploadingPercentage.setText(100 + " %");
    }

    /**
     * Shows the error ring at the last overall percentage, colors the percentage with the
     * urgent-priority color, and reveals the retry and cancel options.
     */
    private void showUploadInterrubted(String errorMessage) {
        uploadingPercentage.setText(String.valueOf(uploadProgress) + " %");
        backReportsTv.setVisibility(View.GONE);
        onErrorOptionsContainerView.setVisibility(View.VISIBLE);
        progressBarUploadError.setVisibility(View.VISIBLE);
        progressBarUploadError.setProgress(uploadProgress);
        progressBarUploadError.setVisibility(View.VISIBLE);
        uploadingDescription.setText(errorMessage);
        uploadingPercentage.setTextColor(getResources().getColor(R.color.report_priority_high));
        uploadingTitle.setText(getString(R.string.error));
        uploadingDescription.setText(getString(R.string.connection_error_check));
    }


    /**
     * Type 0 marks an image and 1 any other media. The content resolver gives a type for content
     * URIs; when it returns null, as it can for file URIs from the gallery, the type is derived
     * from the URI instead.
     */
    private void addMediaToList(Uri uri) {

        Media mediaModel = new Media();
        if (getContentResolver().getType(uri) != null) {
            if (getContentResolver().getType(uri).contains("image")) {
                mediaModel.setType(0);
            } else {
                mediaModel.setType(1);
            }
        } else {
            String mime = Utils.getMimeType(uri, this);
            if (mime.contains("image")) {
                mediaModel.setType(0);
            } else {
                mediaModel.setType(1);
            }
        }
        mediaModel.setUrl(uri.toString());
        mediaModel.setMediaUri(uri.toString());
        // The item is appended after the placeholder, so its list index is one higher than its
        // index in the parallel file lists.
        mediaProofArrayList.add(mediaModel);
    }

    @Override
    public void showSuccessMessage(String successMessage) {
        Utils.showToast(this, successMessage);
    }

    @Override
    public void navigateToLanding() {
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void showDelegatedDialog() {
        // The dialog's ok_tv button closes this activity as well as the dialog.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_reassign, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        TextView cancel = dialogView.findViewById(R.id.ok_tv);
        final PendingReportDetailsActivity activity = this;
        cancel.setOnClickListener(v -> {
            activity.finish();
            alertDialog.cancel();
        });
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
        }

        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Repeats the initial fetch through onPresenterAvailable. It does nothing if the presenter has
     * not arrived yet.
     */
    @OnClick(R.id.retry_tv)
    public void onRetry() {
        if (mPresenter != null)
            onPresenterAvailable(mPresenter);
    }

    /**
     * The approval notice depends on the flag set when the plan date was picked. The activity
     * finishes either way.
     */
    @Override
    public void finishView() {
        if (needsAdminApproval)
            Toast.makeText(this, getString(R.string.plan_waiting_approval), Toast.LENGTH_SHORT).show();
        finish();

    }

    private void updateFileIndexView(int uploadingFileIndex, int filesArraySize) {

    }

    /**
     * Each call replaces the map entry for this report with the shared uploadStatus, so onCreate
     * can restore the same view if the screen is opened again.
     */
    @Override
    public void onProgressUpdate(int progress, int fileNum, int filesArraySize) {
        // The 0-based file index is made 1-based, so the progress figures always count files
        // from 1.
        fileNum = fileNum + 1;
        mPercentage = progress;
        mFileNum = fileNum;

        uploadStatus.setStatus(1);
        uploadStatus.setProgress(progress);
        uploadStatus.setUploadingFileIndex(fileNum);
        // The map records the count of the selected-files list, while the bus event below carries
        // the count passed in by the caller.
        uploadStatus.setFilesArraySize(mSelectedFilesArray.size());
        Singleton.getInstance().uploadingReports.put(mReportId, uploadStatus);

        if (Singleton.getInstance().pendingLastInstance != null) {
            uploadEvent.setReportId(mReportId);
            uploadEvent.setPercentage(progress);
            uploadEvent.setFileNum(fileNum);
            uploadEvent.setSelectedFilesArray(mSelectedFilesArray);
            uploadEvent.setFilesArraySize(filesArraySize);
            uploadEvent.setProgressBarUpload(progressBarUpload.getProgress());
            uploadEvent.setStatus(1);
            if (issueDescriptionEt != null)
                uploadEvent.setReportIssueDesc(issueDescriptionEt.getText().toString());
            BusProvider.getInstance().post(uploadEvent);
        }
        updateView(progress, fileNum, filesArraySize);
    }

    /**
     * Example: with 4 files, file number 3 at 40 percent gives 40/4 + 100/4*2 = 10 + 50 = 60.
     * Integer division truncates both terms.
     */
    private void updateView(int progress, int fileNum, int filesArraySize) {
        // overall progress across all files
        int real = progress / filesArraySize + 100 / filesArraySize * (fileNum - 1);
        // Values over 100 wrap back down. With 2 files, fileNum 2 and progress 50 the sum is 75,
        // which is kept.
        if (real > 100)
            real = real - 100;
        // The ring only moves forward and stays below 100; reaching 100 is left to
        // showUploadCompleted. A separate animator over the same 1500 ms updates the percentage
        // text.
        if (real < 100 && real > progressBarUpload.getProgress()) {
            uploadProgress = real;
            progressBarUpload.setProgressWithAnimation(real, 1500);
            ValueAnimator animator = ValueAnimator.ofInt((int) progressBarUpload.getProgress(), real);
            animator.setDuration(1500);

            final PendingReportDetailsActivity activity = this;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    activity.uploadingPercentage.setText(animation.getAnimatedValue().toString() + " %");
                }
            });
            animator.start();
        }
    }

    /**
     * Restarts through solveWithProof, so the same validation applies, and then drops the old
     * entry. The next progress callback adds a fresh one.
     */
    @OnClick(R.id.error_retry_tv)
    public void onUploadRetry() {
        solveWithProof();
        Singleton.getInstance().uploadingReports.remove(mReportId);
    }

    @OnClick(R.id.cancel_tv)
    public void onUploadCancel() {
        hideLoadingDimmed();
        Singleton.getInstance().uploadingReports.remove(mReportId);
        onBackPressed();

    }

    @OnClick(R.id.back_reports_tv)
    public void onBackToReportsClick() {
        onBackPressed();
    }

    /**
     * Stores the viewer's page position in a static field shared with CreateReportActivity.
     * onRemoveMediaAction reads it to know which item to remove.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        CreateReportActivity.mediaCurrentPosition = position;
    }
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * For proof media, the copy drops the placeholder at index 0 so viewer positions line up with
     * the file lists. Report media is copied whole.
     */
    @Override
    public void onMediaClick(int position, boolean isFromLocalPath) {
        ArrayList<Media> copy = null;
        if(isFromLocalPath) {
            copy = new ArrayList<>(mediaProofArrayList);
            copy.remove(0);
        }
        else {
            copy = new ArrayList<>(mediaArrayList);
        }
        setCurrentFragment(MediaViewerFragment.newInstance(copy, this, this, position, isFromLocalPath));
    }

    /**
     * Uses the same permission flow as onClickSolve, with the answer handled in
     * onRequestPermissionsResult.
     */
    @Override
    public void onAddNewMediaClick() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            showMediaDialog();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CommonConstants.CAMERA_PERMISSION_REQUEST_CODE);
        }

    }

    @Override
    public void onPageSelected(int i) {

    }

    /**
     * Removes by the viewer's current page. The three parallel lists use that index directly and
     * the proof list adds 1 for the placeholder, so position 0 removes proof item 1.
     */
    @Override
    public void onRemoveMediaAction(Media mediaItem) {
        mUrisArrayList.remove(CreateReportActivity.mediaCurrentPosition);
        mPathsArrayList.remove(CreateReportActivity.mediaCurrentPosition);
        mSelectedFilesArray.remove(CreateReportActivity.mediaCurrentPosition);
        mediaProofArrayList.remove(CreateReportActivity.mediaCurrentPosition + 1);
        reportMediaRecyclerAdapter.setData(mediaProofArrayList);
    }

    @Override
    public void onUploadFileFinish(int fileCompletedIndex) {

    }

    /**
     * The slider carries its item's index in its bundle under "position", and the viewer opens at
     * that index over a copy of the report media.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        setCurrentFragment(MediaViewerFragment.newInstance(new ArrayList<>(mediaArrayList), this, this, slider.getBundle().getInt("position"), false));
    }

    /**
     * Opens the report media at the first item.
     */
    @OnClick(R.id.single_media_container)
    public void onClickMedia() {
        setCurrentFragment(MediaViewerFragment.newInstance(new ArrayList<>(mediaArrayList), this, this, 0, false));

    }

    /**
     * Slider items always belong to the report's own media, so the click is forwarded with
     * isFromLocalPath false.
     */
    @Override
    public void onSliderItemClick(int position) {
        onMediaClick(position, false);
    }
}
