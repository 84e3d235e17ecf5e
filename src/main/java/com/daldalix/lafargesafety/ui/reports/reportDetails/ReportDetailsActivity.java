/*
 * Shows one report, fetched by an id passed in the launching intent, and lets the user open its
 * media full screen. The base activity supplies the presenter, onPresenterAvailable starts the
 * load, and the presenter answers through setReport, showLoading/hideLoading, showReportNotFound
 * or showError, which switch between the content, progress, not-found and no-data views. setReport
 * fills the text fields, the priority label and its color, the mentioned-users list, a horizontal
 * media list and an embedded media viewer. Taps on the list, the slider or the single image open a
 * full MediaViewerFragment in home_fragment_container on the back stack, one at a time. The retry
 * button reruns the same load path.
 */
package com.daldalix.lafargesafety.ui.reports.reportDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.report.model.ReportDetail;
import com.daldalix.lafargesafety.repositories.supervisor.Media;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.reports.createReport.OnMediaItemClicked;
import com.daldalix.lafargesafety.ui.reports.createReport.OnRemoveMediaAction;
import com.daldalix.lafargesafety.ui.views.MediaViewerFragment.MediaViewerFragment;
import com.daldalix.lafargesafety.ui.views.MediaViewerFragment.OnSliderItemClicked;
import com.daldalix.lafargesafety.utils.Utils;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;

public class ReportDetailsActivity extends BaseActivity implements ReportDetailsPresenter.ReportDetailsView, OnRemoveMediaAction, ViewPager.OnPageChangeListener,
        OnMediaItemClicked, BaseSliderView.OnSliderClickListener, OnSliderItemClicked {

    /**
     * Extra key shared by buildIntent, which writes the id, and setup, which reads it back as an
     * int with -1 as fallback.
     */
    private static final String KEY_REPORT_ID = "report_id";
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.report_details_toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.category_description_tv)
    TextView categoryDescriptionTv;
    @BindView(R.id.report_description_tv)
    TextView reportDescriptionTv;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;
    @BindView(R.id.date_title)
    TextView dateTv;
    @BindView(R.id.priority_title)
    TextView priorityTitle;
    @BindView(R.id.report_description_title_et)
    TextView reportDescriptionTitleEt;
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
    @BindView(R.id.category_tite_tv)
    TextView categoryTiteTv;

    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;

    @BindView(R.id.media_files_rv)
    RecyclerView mediaFilesRv;
    @BindView(R.id.container)
    RelativeLayout sliderContainer;

    @BindView(R.id.mentioned_rv)
    RecyclerView mentionedRv;
    @BindView(R.id.no_mentioned_tv)
    TextView noMentionedTv;

    @BindView(R.id.no_report_view)
    RelativeLayout noReportContainer;

    @BindView(R.id.images_slider)
    SliderLayout sliderLayout;
    @BindView(R.id.custom_indicator)
    PagerIndicator indicator;

    @BindView(R.id.single_media_iv)
    ImageView singleMediaIv;
    @BindView(R.id.single_media_container)
    RelativeLayout singleMediaContainer;
    @BindView(R.id.report_scenes_label)
    TextView reportScenesLabel;

    /**
     * Holds the current report's media once setReport replaces it; each viewer opened from a click
     * gets a copy of this list, so a click before the report arrives opens a viewer over an empty
     * list.
     */
    private ArrayList<Media> mediaArrayList = new ArrayList<>();

    boolean sliderInitialized = false;

    /**
     * Set in setup from the intent; onPresenterAvailable skips the load entirely when it is -1.
     */
    private int mReportId;
    private ReportDetailsPresenter mPresenter;
    private ReportDetail mReport;

    /**
     * Launch through this so the id is stored under KEY_REPORT_ID, where setup expects it.
     */
    public static Intent buildIntent(Context context, int reportId) {
        Intent intent = new Intent(context, ReportDetailsActivity.class);
        intent.putExtra(KEY_REPORT_ID, reportId);
        return intent;
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.ReportDetails;
    }

    /**
     * Attaches this activity as the presenter's view, then loads the report when an id is known;
     * onRetry re-enters here to repeat the same steps. Language and authorization come from
     * mLocalSettings; when network use is not allowed, Utils handles the permission prompt against
     * the coordinator layout and the no-data view is shown instead.
     */
    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = ((ReportDetailsPresenter) presenter);
        mPresenter.setView(this);

        if (mReportId != -1) {
            if (Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) {
                mPresenter.getReportDetails(mLocalSettings.getLang(), mLocalSettings.getAuthorization(), mReportId);
                noDataView.setVisibility(View.GONE);
            } else {
                Utils.handleNetworkPermissions(coordinatorLayout, mLocalSettings, getApplicationContext());
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);

        // Must follow setContentView: every @BindView field stays null until the inflated layout
        // exists and is bound.
        ButterKnife.bind(this);

        setup();
    }

    /**
     * Runs after binding because setupToolbar needs the bound toolbar.
     */
    private void setup() {
        Intent intent = getIntent();
        if (intent.hasExtra(KEY_REPORT_ID)) {
            mReportId = intent.getIntExtra(KEY_REPORT_ID, -1);
        }
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the previous line, which is why it
        // is non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
    }

    @Override
    public void showLoading() {
        // The whole content area is hidden while loading, not just overlaid; hideLoading reverses
        // both views.
        coordinatorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the settings are fetched here so the
        // preferred language can be applied to the base context before any resources are read.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    private void initRv() {

        // Horizontal list with nested scrolling off, so it does not take part in the coordinator's
        // nested scroll. The adapter receives the current mediaArrayList, so setReport must
        // replace that list before calling this.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mediaFilesRv.setLayoutManager(manager);
        mediaFilesRv.setNestedScrollingEnabled(false);

        ReportMediaViewingRecyclerAdapter adapter = new ReportMediaViewingRecyclerAdapter(mediaArrayList, this, this);
        mediaFilesRv.setAdapter(adapter);
    }

    @Override
    public void onRemoveMediaAction(Media media) {

    }

    // Opens the media viewer unless one is already shown
    private void setCurrentFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Checks what home_fragment_container currently holds; while a viewer is already there,
        // repeated taps do nothing and the transaction is dropped uncommitted.
        if (!(getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof MediaViewerFragment)) {
            transaction.replace(R.id.home_fragment_container, fragment);
            // The back stack entry lets Back close the viewer and return to the report.
            transaction.addToBackStack("media");

            // Allowing state loss stops a commit after the state is saved from throwing, though
            // that commit may be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.close_no_connection_iv)
    public void onClickClose() {
        Utils.hideNoInternetView(noInternetView);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Called by the presenter with the loaded report. The media list is replaced before initRv,
     * because the adapter takes the list when it is built. VPC reports relabel the topic, date and
     * priority titles and otherwise reuse the same layout.
     */
    @Override
    public void setReport(ReportDetail report) {
        this.mReport = report;

        mediaArrayList = mReport.getMedia();

        if (mReport.isVpc()) {
            reportDescriptionTitleEt.setHint(getString(R.string.vpc_topic_name));
            reportDateTv.setHint(getString(R.string.vpc_date_name));
            dateTv.setText(getString(R.string.vpc_date_name));
            priorityTitle.setText(getString(R.string.vpc_priority));
        }

        initRv();

        collapsingToolbarLayout.setTitle(" ");

        categoryTiteTv.setText(mReport.getCategory().getName());
        categoryDescriptionTv.setText(mReport.getCategory().getDesc());

        // A null or empty body shows the no_description text instead.
        if (mReport.getBody() != null && !mReport.getBody().isEmpty()) {
            reportDescriptionTv.setText(mReport.getBody());
        } else {
            reportDescriptionTv.setText(getString(R.string.no_description));
        }

        // With no solution text, both its title and its value are hidden rather than left blank.
        if (mReport.getSolutionDesc() != null && !mReport.getSolutionDesc().isEmpty()) {
            reportSolutionDescriptionTv.setText(mReport.getSolutionDesc());
        } else {
            repSolutionDescTitleTv.setVisibility(View.GONE);
            reportSolutionDescriptionTv.setVisibility(View.GONE);
        }

        // The numeric date is widened to long and formatted in the app language.
        reportDateTv.setText((Utils.getFullDateString((long) mReport.getDate(), mLocalSettings.getLang())));
        areaTv.setText(mReport.getLocation());
        subAreaTv.setText(mReport.getDepartment());
        if (mReport.getSupervisor() != null) {
            supervisorTv.setText(mReport.getSupervisor().getName());
        } else {
            supervisorTv.setVisibility(View.GONE);
            supervisorLabel.setVisibility(View.GONE);
        }
        // Maps the priority code to a label and color: 0 gives normal in the low color, 1 gives
        // medium in the normal color, and 2 gives urgent in the high color. For example, priority
        // 1 shows the medium string in report_priority_normal. Any other value leaves the layout's
        // text and color unchanged.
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
        }

        // A null or empty mention list hides the list and shows the no-mentions text.
        if (mReport.getMentionedUsers() != null && !mReport.getMentionedUsers().isEmpty()) {
            Utils.initMentionedRv(this, mentionedRv, mReport.getMentionedUsers());
        } else {
            mentionedRv.setVisibility(View.GONE);
            noMentionedTv.setVisibility(View.VISIBLE);
        }

        initImagesSlider(mReport.getMedia());
    }

    /**
     * A non-empty list embeds a MediaViewerFragment in the slider container, starting at index 0
     * with this activity as its listener. It is not added to the back stack, so Back never removes
     * it. A null or empty list hides both the scenes label and the container.
     */
    private void initImagesSlider(ArrayList<Media> mediaArrayList) {
        if (mediaArrayList != null && !mediaArrayList.isEmpty()) {
            MediaViewerFragment fragment = MediaViewerFragment.newInstance(mediaArrayList, 0, this, false,true);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commitAllowingStateLoss();
        }
        else {
            reportScenesLabel.setVisibility(View.GONE);
            sliderContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showReportNotFound() {
        // Hides progress and content together so only the not-found view remains.
        progressBar.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.GONE);
        noReportContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        // Empty messages are dropped without a toast.
        if (!error.isEmpty()) {
            Utils.showToast(this, error);
        }
    }

    @Override
    public void showError(@StringRes int errorMessageRes) {
        Utils.showToast(this, getString(errorMessageRes));
        // Unlike the string overload, this one also restores the content view.
        hideLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the slider's automatic cycling while the activity is not visible.
        sliderLayout.stopAutoCycle();

    }

    private void applyPalette(Palette palette) {
        int primaryDark = getResources().getColor(R.color.colorPrimaryDark);
        int primary = getResources().getColor(R.color.colorPrimary);
        // The palette's vibrant and dark vibrant colors are used when present, falling back to the
        // primary and primary-dark theme colors; then the postponed enter transition is resumed.
        collapsingToolbarLayout.setContentScrimColor(palette.getVibrantColor(primary));
        collapsingToolbarLayout.setStatusBarScrimColor(palette.getDarkVibrantColor(primaryDark));
        supportStartPostponedEnterTransition();
    }

    @Override
    public void showNoInternet() {

    }

    @Override
    public void update(boolean isConnected) {
        // Shows or hides the no-internet banner to match the connectivity flag passed in.
        if (!isConnected) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }
    }

    @Override
    public void updateGps(boolean isGpsEnabled) {

    }

    @Override
    public void navigateToLandingPage() {

    }

    @OnClick(R.id.retry_view)
    public void onRetry() {
        // Before the presenter arrives there is nothing to retry, so the tap is ignored.
        if (mPresenter != null) {
            onPresenterAvailable(mPresenter);
        }
    }

    @Override
    public void onMediaClick(int position, boolean single) {

        // The viewer gets its own copy of the media list, opened at the tapped position; single is
        // passed through unchanged.
        setCurrentFragment(MediaViewerFragment.newInstance(new ArrayList<>(mediaArrayList), this,
                ReportDetailsActivity.this, position, single));
    }

    @Override
    public void onAddNewMediaClick() {
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

        // The start index comes from the slider's bundle under "position"; a missing key reads as
        // 0.
        setCurrentFragment(MediaViewerFragment.newInstance(new ArrayList<>(mediaArrayList), this,
                ReportDetailsActivity.this, slider.getBundle().getInt("position"), false));

    }

    @OnClick(R.id.single_media_iv)
    public void onClickMedia() {
        // The single-image view always opens the viewer at index 0.
        setCurrentFragment(MediaViewerFragment.newInstance(new ArrayList<>(mediaArrayList), this,
                ReportDetailsActivity.this, 0, false));
    }

    @Override
    public void onSliderItemClick(int position) {
        // Clicks from the embedded viewer take the same path as list clicks, with single set to
        // false.
        onMediaClick(position, false);
    }
}
