/*
 * Shows a read-only view of one report waiting for approval, loaded by report id. buildIntent puts
 * the id in the launch intent, and onCreate binds the views and reads it back. Once the presenter
 * is delivered, onPresenterAvailable asks it for the report details if the network may be used.
 * The presenter then calls back into showLoading, hideLoading, setReport or showReportNotFound.
 * setReport fills every section, builds two horizontal media lists and embeds an inline media
 * slider; tapping any media opens a full-screen MediaViewerFragment on the back stack.
 */
package com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReportDetails;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.report.model.ReportDetail;
import com.daldalix.lafargesafety.repositories.supervisor.Media;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails.DoneReportViewingRecyclerAdapter;
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails.OnDoneMediaClick;
import com.daldalix.lafargesafety.ui.reports.pendingReport.PendingReportPresenter;
import com.daldalix.lafargesafety.ui.views.MediaViewerFragment.MediaViewerFragment;
import com.daldalix.lafargesafety.ui.views.MediaViewerFragment.OnSliderItemClicked;
import com.daldalix.lafargesafety.utils.Utils;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class WaitingReportDetailsActivity extends BaseActivity implements
        PendingReportPresenter.PendingReportView,
        OnDoneMediaClick,
        BaseSliderView.OnSliderClickListener, OnSliderItemClicked {
    /**
     * Intent extra key shared by buildIntent and setup, so both sides must use this same constant.
     */
    private static final String REPORT_ID_KEY = "report_id";
    /**
     * Sent to the presenter as the report to fetch. If the extra is absent, the field keeps its
     * default of 0; -1 is skipped by onPresenterAvailable.
     */
    private int mReportId;
    private PendingReportPresenter mPresenter;
    /**
     * Stays null until the presenter calls setReport, and later code reads the report's fields
     * from it.
     */
    private ReportDetail mReport;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.toolbar_btn)
    Button toolbarBtn;
    @BindView(R.id.screen_title_tv)
    TextView screenTitleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.images_slider)
    SliderLayout sliderLayout;
    boolean sliderInitialized = false;

    /**
     * Replaced by setReport with the report's own list; the click handlers copy it before handing
     * it to a viewer.
     */
    private ArrayList<Media> mediaArrayList = new ArrayList<>();
    private ArrayList<Media> mediaProofArrayList = new ArrayList<>();

    @BindView(R.id.category_tite_tv)
    TextView categoryTitleTv;
    @BindView(R.id.category_description_tv)
    TextView categoryDescriptionTv;
    @BindView(R.id.report_description_tv)
    TextView reportDescriptionTv;
    @BindView(R.id.report_description_title_et)
    TextView reportDescriptionTitleEt;
    @BindView(R.id.report_solution_description_tv)
    TextView reportSolutionDescriptionTv;
    @BindView(R.id.report_solution_description_title_et)
    TextView repSolutionDescTitleTv;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.sub_area_tv)
    TextView subAreaTv;
    @BindView(R.id.supervisor_tv)
    TextView supervisorTv;
    @BindView(R.id.supervisor_label)
    TextView supervisorLabel;
    @BindView(R.id.priority_tv)
    TextView priorityTv;
    @BindView(R.id.report_specification_tv)
    TextView specificationTv;
    @BindView(R.id.pattern_number_tv)
    TextView patternNumberTv;
    @BindView(R.id.submitted_by_iv)
    CircleImageView submittedByIv;
    @BindView(R.id.submitted_by_tv)
    TextView submittedByTv;
    @BindView(R.id.mentioned_rv)
    RecyclerView mentionedRv;
    @BindView(R.id.media_proof_files_rv)
    RecyclerView mediaProofFilesRv;
    @BindView(R.id.media_files_rv)
    RecyclerView mediaFilesRv;
    @BindView(R.id.content_container)
    LinearLayout contentContainer;
    @BindView(R.id.no_report_view)
    RelativeLayout noReportContainer;

    @BindView(R.id.custom_indicator)
    PagerIndicator indicator;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.date_title)
    TextView dateTv;
    @BindView(R.id.priority_title)
    TextView priorityTitle;
    @BindView(R.id.no_mentioned_tv)
    TextView noMentionedTv;
    @BindView(R.id.action_evidence_label)
    TextView actionEvidenceLabel;
    @BindView(R.id.report_scenes_label)
    TextView reportScenesLabel;
    @BindView(R.id.single_media_iv)
    ImageView singleMediaIv;
    @BindView(R.id.single_media_container)
    RelativeLayout singleMediaContainer;
    @BindView(R.id.container)
    RelativeLayout sliderContainer;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;


    /**
     * Builds the only intent shape setup understands: this activity plus the report id under
     * REPORT_ID_KEY.
     */
    public static Intent buildIntent(Context context, int reportId) {
        Intent intent = new Intent(context, WaitingReportDetailsActivity.class);
        intent.putExtra(REPORT_ID_KEY, reportId);
        return intent;
    }

    /**
     * Binding must come after setContentView so ButterKnife can find the views, and setup needs
     * the bound toolbar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_report_details);
        ButterKnife.bind(this);
        setup();
    }

    /**
     * Runs before onCreate, so mLocalSettings is assigned here first. The base context is wrapped
     * with the stored language, so every string this screen loads resolves in that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    private void setup() {
        setupToolbar();
        Intent intent = getIntent();
        // getIntExtra's -1 default is only a fallback, because the key was just checked to exist.
        if (intent.hasExtra(REPORT_ID_KEY))
            mReportId = intent.getIntExtra(REPORT_ID_KEY, -1);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbarBtn.setVisibility(View.GONE);
        // setup runs from onCreate before any report arrives, so this branch leaves the title
        // unchanged there; setReport sets the title itself.
        if (mReport != null)
            screenTitleTv.setText(getString(R.string.view_report));
    }

    /**
     * Opens a full-screen viewer in home_fragment_container. If a MediaViewerFragment is already
     * showing, the request is ignored, so repeated taps never stack viewers. The "media" back
     * stack entry lets the back button close the viewer. Committing with state loss allowed avoids
     * an exception when a click lands after the state is saved.
     */
    private void setCurrentFragment(Fragment fragment) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id
                .home_fragment_container);
        if (!(currentFragment instanceof MediaViewerFragment)) {
            mFragmentTransaction.replace(R.id.home_fragment_container, fragment);
            mFragmentTransaction.addToBackStack("media");
            mFragmentTransaction.commitAllowingStateLoss();

        }
    }

    @OnClick(R.id.back_btn)
    public void onCLickBack() {
        onBackPressed();
    }

    @OnClick(R.id.close_btn)
    public void onClickCloseNoConnection() {
        Utils.hideNoInternetView(noInternetView);
    }

    /**
     * Tells the presenter factory which presenter to build; onPresenterAvailable casts the result
     * to PendingReportPresenter, so the two must match.
     */
    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.PendingReport;
    }

    /**
     * Also reused by onRetry to rerun the whole load.
     */
    @Override
    public void onPresenterAvailable(BasePresenter basePresenter) {
        mPresenter = (PendingReportPresenter) basePresenter;
        mPresenter.setView(this);

        // Attaching the view comes first, so presenter callbacks have a target even when no
        // request is made.
        if (mReportId != -1) {

            // Loading only starts when the network is usable under the stored settings. Otherwise
            // the permission handling is shown along with the no-data view, which the retry button
            // can restart.
            if (Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) {
                mPresenter.getReportDetails(mLocalSettings.getLang(), mLocalSettings.getAuthorization(), mReportId);
                noDataView.setVisibility(View.GONE);
            } else {
                Utils.handleNetworkPermissions(parentView, mLocalSettings, this);
                noDataView.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Connectivity callback that only toggles the no-internet banner; it does not reload the
     * report.
     */
    @Override
    public void update(boolean isConnected) {
        if (!isConnected) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }
    }

    /**
     * Content and spinner are swapped, so only one is visible at a time.
     */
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

    /**
     * Must run after mediaArrayList is assigned, because the adapter is built around the list
     * passed in. The final false marks this as the report-scene list, as opposed to true for the
     * proof list.
     */
    private void initReportMediaRv() {
        LinearLayoutManager mLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mediaFilesRv.setLayoutManager(mLayoutManger);
        mediaFilesRv.setNestedScrollingEnabled(false);
        DoneReportViewingRecyclerAdapter mAdapter = new DoneReportViewingRecyclerAdapter(mediaArrayList
                , this,
                this, false);
        mediaFilesRv.setAdapter(mAdapter);
    }

    /**
     * Same layout as the report media list, but over the proof list with the flag set to true.
     */
    private void initProofRv() {
        LinearLayoutManager mLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mediaProofFilesRv.setLayoutManager(mLayoutManger);
        mediaProofFilesRv.setNestedScrollingEnabled(false);
        DoneReportViewingRecyclerAdapter mAdapter = new DoneReportViewingRecyclerAdapter(mediaProofArrayList
                , this,
                this,
                true);
        mediaProofFilesRv.setAdapter(mAdapter);
    }

    /**
     * Presenter callback that fills the whole screen from one report. Every optional section is
     * either filled or hidden, so nothing stays at its placeholder state.
     */
    @Override
    public void setReport(ReportDetail report) {
        this.mReport = report;
        screenTitleTv.setText(getString(R.string.view_report));
        // VPC reports reuse the same layout with different labels for topic, date and priority.
        if (mReport.isVpc()) {
            reportDescriptionTitleEt.setHint(getString(R.string.vpc_topic_name));
            reportDateTv.setHint(getString(R.string.vpc_date_name));
            dateTv.setText(getString(R.string.vpc_date_name));
            priorityTitle.setText(getString(R.string.vpc_priority));
        }
        mediaArrayList = mReport.getMedia();
        initReportMediaRv();
        mediaProofArrayList = mReport.getMediaProof();
        // The action-evidence label is hidden when there is no proof, yet the proof list is still
        // initialised.
        if (mediaProofArrayList == null || mediaProofArrayList.isEmpty()) {
            actionEvidenceLabel.setVisibility(View.GONE);
        }
        initProofRv();
        this.categoryTitleTv.setText(this.mReport.getCategory().getName());
        this.categoryDescriptionTv.setText(this.mReport.getCategory().getDesc());
        if (mReport.getBody() == null || mReport.getBody().isEmpty())
            reportDescriptionTv.setText(getString(R.string.no_description));
        else
            reportDescriptionTv.setText(this.mReport.getBody());

        // A missing or empty solution hides both its title and its text instead of showing a blank
        // block.
        if (mReport.getSolutionDesc() == null || mReport.getSolutionDesc().isEmpty()) {
            repSolutionDescTitleTv.setVisibility(View.GONE);
            reportSolutionDescriptionTv.setVisibility(View.GONE);
        } else {
            reportSolutionDescriptionTv.setText(this.mReport.getSolutionDesc());
        }

        reportDateTv.setText(Utils.getFullDateString(mReport.getDate(), mLocalSettings.getLang()));
        this.areaTv.setText(this.mReport.getLocation());
        this.subAreaTv.setText(this.mReport.getDepartment());
        if (mReport.getSupervisor() != null) {
            supervisorTv.setText(this.mReport.getSupervisor().getName());
        } else {
            supervisorTv.setVisibility(View.GONE);
            supervisorLabel.setVisibility(View.GONE);
        }
        // Maps priority codes to text and colour: 0 is normal with the low colour, 1 is medium
        // with the normal colour, and 2 is urgent with the high colour. Any other value leaves the
        // view as the layout defines it.
        int priority = this.mReport.getPriority();
        if (priority == 0) {
            this.priorityTv.setText(R.string.normal);
            priorityTv.setTextColor(getResources().getColor(R.color.report_priority_low));
        } else if (priority == 1) {
            this.priorityTv.setText(R.string.medium);
            priorityTv.setTextColor(getResources().getColor(R.color.report_priority_normal));
        } else if (priority == 2) {
            this.priorityTv.setText(R.string.urgent);
            priorityTv.setTextColor(getResources().getColor(R.color.report_priority_high));
        }

        this.specificationTv.setText(this.mReport.getSpecification());
        // The pattern number is optional; without it the view keeps its layout text.
        if (mReport.getCategory() != null && mReport.getCategory().getPatternNumber() != null) {
            patternNumberTv.setText(mReport.getCategory().getPatternNumber());
        }
        submittedByTv.setText(mReport.getReporterName());
        // The reporter image loads asynchronously through Glide with the application context.
        Glide.with(getApplicationContext())
                .load(mReport.getReporterImage())
                .into(submittedByIv);

        // With no mentioned users, the list is replaced by a "none" message.
        if (mReport.getMentionedUsers() == null || mReport.getMentionedUsers().isEmpty()) {
            mentionedRv.setVisibility(View.GONE);
            noMentionedTv.setVisibility(View.VISIBLE);

        } else {
            Utils.initMentionedRv(this, mentionedRv, mReport.getMentionedUsers());
        }
        // Runs last, after all text is set; the slider shows the report-scene media only, not the
        // proof media.
        initImagesSlider(this.mReport.getMedia());

    }


    @Override
    public void showError(String error) {
        // Empty error strings are dropped silently, so only real messages reach the user.
        if (!error.isEmpty())
            Utils.showToast(this, error);
    }

    @Override
    public void showSuccessMessage(String message) {
        Utils.showToast(this, message);
    }

    @Override
    public void navigateToLanding() {
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void finishView() {
        finish();
    }

    /**
     * Hides both the spinner and the content, so the not-found view is the only state shown.
     */
    @Override
    public void showReportNotFound() {
        progressBar.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        noReportContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataAvailable() {
        noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the String overload, this one also ends the loading state.
     */
    @Override
    public void showError(int errorRes) {
        Utils.showToast(this, getString(errorRes));
        hideLoading();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The shared presenter view interface requires this callback, but this screen does nothing on
     * it; the same holds for the other empty callbacks below.
     */
    @Override
    public void uploadNotify() {

    }

    @Override
    public void showUploadError(String message) {

    }

    @Override
    public void showUploadSuccess(String message) {

    }

    @Override
    public void updateGps(boolean value) {

    }

    /**
     * Re-enters the normal load path, including the network check, only once a presenter exists.
     */
    @OnClick(R.id.retry_btn)
    public void onRetry() {
        if (mPresenter != null)
            onPresenterAvailable(mPresenter);

    }

    /**
     * Embeds a viewer inside the slider container, starting at the first item. It is not added to
     * the back stack, so back never removes it. With no media, the scenes label and the container
     * are hidden together.
     */
    private void initImagesSlider(ArrayList<Media> media) {
        if (media != null && !media.isEmpty()) {
            MediaViewerFragment mFragment = MediaViewerFragment.newInstance(media, 0, this,
                    false, true);
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.container, mFragment);
            mFragmentTransaction.commitAllowingStateLoss();
        } else {
            reportScenesLabel.setVisibility(View.GONE);
            sliderContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the list by isProofList and copies it, so the viewer gets its own list. For example,
     * tapping the third proof item gives position 2 and a copy of mediaProofArrayList. isForProof
     * is passed through to the viewer unchanged.
     */
    @Override
    public void onMediaClick(int position, boolean isForProof, boolean isProofList) {
        ArrayList<Media> listClicked;
        if (isProofList)
            listClicked = new ArrayList<>(mediaProofArrayList);
        else
            listClicked = new ArrayList<>(mediaArrayList);
        MediaViewerFragment mFragment = MediaViewerFragment.newInstance(listClicked, position, isForProof);
        setCurrentFragment(mFragment);
    }


    /**
     * The slide's index is read from its bundle under "position", and the viewer opens on the
     * report-scene list at that index.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        MediaViewerFragment mFragment = MediaViewerFragment.newInstance(new ArrayList<>(mediaArrayList),
                slider.getBundle().getInt("position"), false);
        setCurrentFragment(mFragment);
    }

    /**
     * The single-image view always opens the viewer at the first report-scene item.
     */
    @OnClick(R.id.single_media_iv)
    public void onClickMedia() {
        MediaViewerFragment mFragment = MediaViewerFragment.newInstance(new ArrayList<>(mediaArrayList),
                0, false);
        setCurrentFragment(mFragment);
    }

    /**
     * Clicks from the embedded slider fragment are routed as clicks on the report-scene list, not
     * the proof list.
     */
    @Override
    public void onSliderItemClick(int position) {
        onMediaClick(position, false, false);
    }

    /**
     * Required by the view interface and left empty on this screen.
     */
    @Override
    public void hideLoadingDimmed() {

    }

    @Override
    public void showLoadingDimmed() {

    }

    @Override
    public void showNoInternet() {

    }

    @Override
    public void showDelegatedDialog() {

    }
}
