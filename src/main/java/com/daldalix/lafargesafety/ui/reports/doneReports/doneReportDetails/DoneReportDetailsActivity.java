/*
 * Shows one solved report, fetched by the id that buildIntent puts into the launching Intent and
 * setup reads back. Once a PendingReportPresenter is supplied, onPresenterAvailable registers this
 * activity as its view and requests the details if network use is allowed. The presenter then
 * drives the screen through the view callbacks: showLoading and hideLoading swap the progress bar
 * and the content, setReport fills every field and both media lists, and showReportNotFound or
 * showNoDataAvailable reveal placeholder views. The media lists held in fields are shared by the
 * recycler adapters, the embedded slider and the click handlers, which copy them into a
 * full-screen MediaViewerFragment pushed on the back stack.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.daldalix.lafargesafety.ui.reports.pendingReport.PendingReportPresenter;
import com.daldalix.lafargesafety.ui.views.MediaViewerFragment.MediaViewerFragment;
import com.daldalix.lafargesafety.ui.views.MediaViewerFragment.OnSliderItemClicked;
import com.daldalix.lafargesafety.utils.Utils;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DoneReportDetailsActivity extends BaseActivity implements PendingReportPresenter.PendingReportView, OnDoneMediaClick, BaseSliderView.OnSliderClickListener, OnSliderItemClicked {
    /**
     * Intent extra key written by buildIntent and read by setup, so both sides agree on where the
     * report id travels.
     */
    private static final String REPORT_ID_KEY = "report_id";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.screen_title_tv)
    TextView screenTitleTv;
    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar_btn)
    Button toolbarBtn;
    @BindView(R.id.category_description_tv)
    TextView categoryDescriptionTv;
    @BindView(R.id.category_tite_tv)
    TextView categoryTitleTv;
    @BindView(R.id.report_description_tv)
    TextView reportDescriptionTv;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;
    @BindView(R.id.report_solution_description_tv)
    TextView reportSolutionDescriptionTv;
    @BindView(R.id.report_solution_description_title_et)
    TextView repSolutionDescTitleTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.sub_area_tv)
    TextView subAreaTv;
    @BindView(R.id.supervisor_label)
    TextView supervisorLabel;
    @BindView(R.id.supervisor_tv)
    TextView supervisorTv;
    @BindView(R.id.priority_tv)
    TextView priorityTv;
    @BindView(R.id.report_specification_tv)
    TextView specificationTv;
    @BindView(R.id.pattern_number_tv)
    TextView patternNumberTv;
    @BindView(R.id.submitted_by_tv)
    TextView submittedByTv;
    @BindView(R.id.submitted_by_iv)
    CircleImageView submittedByIv;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.content_container)
    LinearLayout contentContainer;
    @BindView(R.id.media_files_rv)
    RecyclerView mediaFilesRv;
    @BindView(R.id.media_proof_files_rv)
    RecyclerView mediaProofFilesRv;
    @BindView(R.id.no_report_view)
    RelativeLayout noReportContainer;
    @BindView(R.id.single_media_container)
    RelativeLayout singleMediaContainer;
    @BindView(R.id.single_media_iv)
    ImageView singleMediaIv;
    @BindView(R.id.mentioned_rv)
    RecyclerView mentionedRv;
    @BindView(R.id.no_mentioned_tv)
    TextView noMentionedTv;
    @BindView(R.id.container)
    RelativeLayout sliderContainer;
    @BindView(R.id.report_scenes_label)
    TextView reportScenesLabel;
    @BindView(R.id.action_evidence_label)
    TextView actionEvidenceLabel;
    boolean sliderInitialized = false;
    /**
     * Stays 0 when the Intent carries no id extra; only the value -1 makes onPresenterAvailable
     * skip the request.
     */
    private int mReportId;
    private PendingReportPresenter mPresenter;
    /**
     * Null until setReport runs, which is why setupToolbar leaves the title unset on first
     * creation.
     */
    private ReportDetail mReport;
    /**
     * Both lists start empty, so the click handlers can copy them before any report arrives;
     * setReport replaces them with the report's own lists.
     */
    private ArrayList<Media> mediaArrayList = new ArrayList<>();
    private ArrayList<Media> mediaProofArrayList = new ArrayList<>();

    /**
     * Packs the report id into an explicit Intent; callers start the activity with the result.
     */
    public static Intent buildIntent(Context context, int reportId) {
        Intent intent = new Intent(context, DoneReportDetailsActivity.class);
        intent.putExtra(REPORT_ID_KEY, reportId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_report_details);
        ButterKnife.bind(this);
        setup();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Assigned before super.attachBaseContext because the saved language is needed to wrap the
        // base context, and this runs before onCreate, so onPresenterAvailable and setReport can
        // rely on mLocalSettings being set.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    private void setup() {
        setupToolbar();
        Intent intent = getIntent();
        // Without the extra the id keeps its field default instead of being read.
        if (intent.hasExtra(REPORT_ID_KEY)) {
            mReportId = intent.getIntExtra(REPORT_ID_KEY, -1);
        }
    }

    /**
     * The title is set only if a report is already held when this runs. setReport does not call
     * this method again; it sets the title itself.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbarBtn.setVisibility(View.GONE);
        if (mReport != null) {
            String type = getString(R.string.view_report) + " " + getString(R.string.solved);
            screenTitleTv.setText(type);
        }
    }

    /**
     * Opens the full-screen media viewer; if one already occupies home_fragment_container the call
     * is ignored, so repeated taps never stack viewers. The transaction is begun first but simply
     * dropped uncommitted on that early return.
     */
    private void setCurrentFragment(Fragment fragment) {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        if (currentFragment instanceof MediaViewerFragment) {
            return;
        }
        fm.replace(R.id.home_fragment_container, fragment);
        // Putting the viewer on the back stack lets the back button pop it and return to the
        // report instead of finishing the activity.
        fm.addToBackStack("media");
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, at the cost that the viewer may not be restored with that state.
        fm.commitAllowingStateLoss();
    }

    @OnClick(R.id.toolbar_back)
    public void onCLickBack() {
        onBackPressed();
    }

    @OnClick(R.id.close_no_connection_iv)
    public void onClickCloseNoConnection() {
        Utils.hideNoInternetView(noInternetView);
    }

    /**
     * Builds the horizontal strip of report media over whatever mediaArrayList holds at that
     * moment, so setReport must assign the field before calling this.
     */
    private void initReportMediaRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        mediaFilesRv.setLayoutManager(layoutManager);
        mediaFilesRv.setNestedScrollingEnabled(false);
        DoneReportViewingRecyclerAdapter adapter = new DoneReportViewingRecyclerAdapter
                (mediaArrayList, this, this, false);
        mediaFilesRv.setAdapter(adapter);
    }

    /**
     * Same set-up as initReportMediaRv, but over the proof list and with the flag set to true.
     */
    private void initProofRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        mediaProofFilesRv.setLayoutManager(layoutManager);
        mediaProofFilesRv.setNestedScrollingEnabled(false);
        DoneReportViewingRecyclerAdapter adapter = new DoneReportViewingRecyclerAdapter
                (mediaProofArrayList, this, this, true);
        mediaProofFilesRv.setAdapter(adapter);
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.PendingReport;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (PendingReportPresenter) presenter;
        mPresenter.setView(this);
        if (mReportId != -1) {
            // When network use is not allowed, no request is made; handleNetworkPermissions is
            // given the parent view and settings, and the no-data view stays visible until a retry
            // succeeds.
            if (Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) {
                mPresenter.getReportDetails(mLocalSettings.getLang(), mLocalSettings.getAuthorization(), mReportId);
                noDataView.setVisibility(View.GONE);
            } else {
                Utils.handleNetworkPermissions(parentView, mLocalSettings, this);
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void update(boolean available) {
        if (!available) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }
    }

    @Override
    public void showLoadingDimmed() {

    }

    @Override
    public void showLoading() {
        // Content is hidden while loading and shown again by hideLoading or showError(int).
        contentContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDimmed() {

    }

    @Override
    public void hideLoading() {
        contentContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showDelegatedDialog() {

    }

    @Override
    public void showNoInternet() {

    }

    @Override
    public void setReport(ReportDetail report) {
        mReport = report;
        screenTitleTv.setText(getString(R.string.view_report) + " " + getString(R.string.solved));

        mediaArrayList = mReport.getMedia();
        initReportMediaRv();

        mediaProofArrayList = mReport.getMediaProof();

        // With no proof media only the label is hidden; initProofRv still runs over the same list.
        if (mediaProofArrayList == null || mediaProofArrayList.size() == 0) {
            actionEvidenceLabel.setVisibility(View.GONE);
        }

        initProofRv();
        categoryTitleTv.setText(mReport.getCategory().getName());
        categoryDescriptionTv.setText(mReport.getCategory().getDesc());
        // A null or empty body falls back to the no_description string rather than leaving the
        // view blank.
        if (mReport.getBody() != null && !mReport.getBody().isEmpty()) {
            reportDescriptionTv.setText(mReport.getBody());
        } else {
            reportDescriptionTv.setText(getString(R.string.no_description));
        }
        // Without a solution text both its title and its text view are hidden instead of showing
        // an empty section.
        if (mReport.getSolutionDesc() != null && !mReport.getSolutionDesc().isEmpty()) {
            reportSolutionDescriptionTv.setText(mReport.getSolutionDesc());
        } else {
            repSolutionDescTitleTv.setVisibility(View.GONE);
            reportSolutionDescriptionTv.setVisibility(View.GONE);
        }
        // The date is cast to long and formatted together with the saved language.
        reportDateTv.setText(Utils.getFullDateString((long) mReport.getDate(), mLocalSettings.getLang()));
        areaTv.setText(mReport.getLocation());
        subAreaTv.setText(mReport.getDepartment());
        // With no supervisor both the label and the value are hidden.
        if (mReport.getSupervisor() != null) {
            supervisorTv.setText(mReport.getSupervisor().getName());
        } else {
            supervisorTv.setVisibility(View.GONE);
            supervisorLabel.setVisibility(View.GONE);
        }

        // Maps priority 0, 1 and 2 to normal, medium and urgent text with low, normal and high
        // colours; for example priority 2 shows urgent in report_priority_high. Any other value
        // leaves the text view as the layout defines it.
        switch (mReport.getPriority()) {
            case 0:
                priorityTv.setText(R.string.normal);
                priorityTv.setTextColor(getResources().getColor(R.color.report_priority_low));
                break;
            case 1:
                priorityTv.setText(R.string.medium);
                priorityTv.setTextColor(getResources().getColor(R.color.report_priority_normal));
                break;
            case 2:
                priorityTv.setText(R.string.urgent);
                priorityTv.setTextColor(getResources().getColor(R.color.report_priority_high));
                break;
        }
        specificationTv.setText(mReport.getSpecification());
        // The pattern number is only written when the category and the number are both present;
        // otherwise the layout's text stays.
        if (mReport.getCategory() !=null && mReport.getCategory().getPatternNumber() != null) {
            patternNumberTv.setText(mReport.getCategory().getPatternNumber());
        }
        submittedByTv.setText(mReport.getReporterName());

        // Glide is given the application context, so the avatar load is tied to the application's
        // lifecycle rather than this activity's.
        Glide.with(getApplicationContext()).load(mReport.getReporterImage()).into(submittedByIv);

        // A null or empty mention list hides the recycler and shows the no-mentions text instead.
        if (mReport.getMentionedUsers() == null || mReport.getMentionedUsers().isEmpty()) {
            mentionedRv.setVisibility(View.GONE);
            noMentionedTv.setVisibility(View.VISIBLE);
        } else {
            Utils.initMentionedRv(this, mentionedRv, mReport.getMentionedUsers());
        }

        initImagesSlider(mReport.getMedia());
    }

    /**
     * With no media the scenes label and slider container are hidden and no fragment is added.
     * Otherwise a MediaViewerFragment starting at position 0 is placed in R.id.container, outside
     * the back stack, so back does not remove it; its item clicks arrive in onSliderItemClick.
     */
    private void initImagesSlider(ArrayList<Media> mediaArrayList) {
        if (mediaArrayList == null || mediaArrayList.isEmpty()) {
            reportScenesLabel.setVisibility(View.GONE);
            sliderContainer.setVisibility(View.GONE);
            return;
        }
        MediaViewerFragment fragment = MediaViewerFragment.newInstance(mediaArrayList, 0, this::onSliderItemClick, false, true);
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(R.id.container, fragment);
        fm.commitAllowingStateLoss();
    }

    @Override
    public void showError(String errorMessage) {
        // Empty messages are ignored, so no blank toast is shown.
        if (!errorMessage.isEmpty()) {
            Utils.showToast(this, errorMessage);
        }
    }

    @Override
    public void showSuccessMessage(String message) {
        Utils.showToast(this, message);
    }

    @Override
    public void uploadNotify() {

    }

    @Override
    public void showUploadSuccess(String message) {

    }

    @Override
    public void navigateToLanding() {
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showReportNotFound() {
        // Replaces both the spinner and the content with the not-found view.
        progressBar.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        noReportContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUploadError(String errorMessage) {

    }

    @Override
    public void updateGps(boolean status) {

    }

    @Override
    public void showError(int errorMessage) {
        Utils.showToast(this, getString(errorMessage));
        hideLoading();
    }

    @Override
    public void showNoDataAvailable() {
        noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick(R.id.retry_view)
    public void onRetry() {
        if (mPresenter != null) {
            onPresenterAvailable(mPresenter);
        }
    }

    @Override
    public void onMediaClick(int position, boolean disableSlider, boolean isProof) {
        ArrayList<Media> list;
        if (isProof) {
            list = new ArrayList<>(mediaProofArrayList);
        } else {
            list = new ArrayList<>(mediaArrayList);
        }
        setCurrentFragment(MediaViewerFragment.newInstance(list, position, disableSlider));
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        setCurrentFragment(MediaViewerFragment.newInstance(new ArrayList<>(mediaArrayList), slider.getBundle().getInt("position"), false));
    }

    @OnClick(R.id.single_media_iv)
    public void onClickMedia() {
        setCurrentFragment(MediaViewerFragment.newInstance(new ArrayList<>(mediaArrayList), 0, false));
    }

    @Override
    public void onSliderItemClick(int position) {
        onMediaClick(position, false, false);
    }
}
