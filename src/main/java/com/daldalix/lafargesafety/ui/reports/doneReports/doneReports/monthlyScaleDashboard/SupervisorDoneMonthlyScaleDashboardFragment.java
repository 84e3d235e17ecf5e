/*
 * Shows the supervisor's monthly done-reports dashboard: a pie chart of objectives with a matching
 * legend list, a points progress ring with days left, and a list of done reports. When the
 * presenter becomes available, it either requests dashboard data or reuses the data cached in this
 * fragment. showUserDashboard fills the legend adapter at once and builds the chart and ring 300
 * ms later. Slice index and legend row index refer to the same item in mMonthlyDoneReports. Chart
 * taps and legend taps each update the other view and the objective header, through the listener
 * methods at the end of the class.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReports.monthlyScaleDashboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.dashboard.model.DashboardData;
import com.daldalix.lafargesafety.repositories.dashboard.model.DoneReportsProgressDetails;
import com.daldalix.lafargesafety.repositories.dashboard.model.ReportProgress;
import com.daldalix.lafargesafety.repositories.supervisor.DoneReport;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.home.dashboard.DashboardPresenter;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReports.DoneReportsRecyclerAdapter;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnPieChartDetailsClicked;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnReportItemClicked;
import com.daldalix.lafargesafety.utils.Utils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class SupervisorDoneMonthlyScaleDashboardFragment extends BaseFragment implements DashboardPresenter.DashboardView, OnChartValueSelectedListener, OnPieChartDetailsClicked,
        OnReportItemClicked {

    /**
     * Slice and legend colours. The second nine entries repeat the first nine, and indexes past
     * the end wrap around using modulo the array length.
     */
    public static final int[] PIE_CHART_COLORS =
            {
                    ColorTemplate.rgb("#E4A45D"),
                    ColorTemplate.rgb("#D75732"),
                    ColorTemplate.rgb("#762627"),
                    ColorTemplate.rgb("#422527"),
                    ColorTemplate.rgb("#3F7C7E"),
                    ColorTemplate.rgb("#417505"),
                    ColorTemplate.rgb("#F5A623"),
                    ColorTemplate.rgb("#176FB0"),
                    ColorTemplate.rgb("#D0021B"),
                    ColorTemplate.rgb("#E4A45D"),
                    ColorTemplate.rgb("#D75732"),
                    ColorTemplate.rgb("#762627"),
                    ColorTemplate.rgb("#422527"),
                    ColorTemplate.rgb("#3F7C7E"),
                    ColorTemplate.rgb("#417505"),
                    ColorTemplate.rgb("#F5A623"),
                    ColorTemplate.rgb("#176FB0"),
                    ColorTemplate.rgb("#D0021B")
            };

    @BindView(R.id.scroll_view_dashboard)
    ScrollView scrollViewDashboard;
    @BindView(R.id.view_container)
    LinearLayout viewContainer;
    @BindView(R.id.pieChart_view)
    PieChart pieChartView;
    @BindView(R.id.chart_details_rv)
    RecyclerView chartDetailsRecycler;

    @BindView(R.id.report_progress_pb)
    CircularProgressBar circularProgressBar;

    @BindView(R.id.done_points_tv)
    TextView donePointsTv;
    @BindView(R.id.total_points_tv)
    TextView totalPointsTv;
    @BindView(R.id.days_left_tv)
    TextView daysLeftTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.objective_percentage_tv)
    TextView objectivePercentageTv;

    @BindView(R.id.objective_name_tv)
    TextView objectiveNameTv;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private DonePieChartDetailsRecyclerAdapter mDonePieChartDetailsRecyclerAdapter;
    private DoneReportsRecyclerAdapter mDoneReportsAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private DashboardPresenter mPresenter;
    private boolean isMonthlyScale = true;

    @BindView(R.id.done_reports_rv)
    RecyclerView doneReportsRv;

    /**
     * The detail list currently shown. The selection handlers look up the objective name and
     * percentage here by slice index.
     */
    private ArrayList<DoneReportsProgressDetails> mMonthlyDoneReports = null;
    /**
     * Rebuilt on each setData call in the same order as the details, so entries.indexOf(e) gives
     * the row index for a tapped slice.
     */
    private ArrayList<PieEntry> entries;
    private DashboardData dashboardData;
    private ArrayList<DoneReport> mDoneReports;

    /**
     * The list is kept in a field rather than in fragment arguments, and it feeds the done-reports
     * list built in setup.
     */
    public static SupervisorDoneMonthlyScaleDashboardFragment getInstance(ArrayList<DoneReport> doneReports) {
        SupervisorDoneMonthlyScaleDashboardFragment fragment = new SupervisorDoneMonthlyScaleDashboardFragment();
        fragment.mDoneReports = doneReports;
        return fragment;
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Dashboard;
    }

    /**
     * Runs on first attachment and again from onRetry. It shows the network-permission prompt only
     * when the parent view exists and network use is not allowed.
     */
    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (DashboardPresenter) presenter;
        mPresenter.setView(this);
        if (getActivity() != null && getActivity().findViewById(R.id.parent_view) != null) {
            if (!Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings)) {
                Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view), mLocalSettings, getActivity());
            }
        }
        // Data from an earlier showUserDashboard is reused for the chart without a new request.
        // Only the chart is rebuilt in that branch, not the legend adapter or the progress ring.
        if (localDashboardData == null) {
            mPresenter.getDoneDashboard(mLocalSettings.getAuthorization());
        } else {
            setupPieChartView(localDashboardData.getUserDashboardMonthlyScale().getDoneReportsProgressDetails());
        }
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        // Settings are read before super.onAttach because the preferred language is needed to wrap
        // the context that is passed up.
        mLocalSettings = Injector.provideLocalSettings(getActivity());
        super.onAttach(MyContextWrapper.wrap(context, mLocalSettings.getPrefLang()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_supervisor_done_monthly_dashboard, container, false);

        ButterKnife.bind(this, rootView);
        setup();

        return rootView;
    }

    /**
     * The legend adapter starts with a null list, so it shows no rows until showUserDashboard
     * calls setData. Each RecyclerView has nested scrolling turned off because both sit inside the
     * dashboard ScrollView.
     */
    private void setup() {
        showLoading();
        dateTv.setText(Utils.getFullDateString(System.currentTimeMillis() / 1000));
        mDonePieChartDetailsRecyclerAdapter = new DonePieChartDetailsRecyclerAdapter(getActivity(), null, this);
        layoutManager = new LinearLayoutManager(getActivity());
        chartDetailsRecycler.setAdapter(mDonePieChartDetailsRecyclerAdapter);
        chartDetailsRecycler.setLayoutManager(layoutManager);
        chartDetailsRecycler.setNestedScrollingEnabled(false);

        mDoneReportsAdapter = new DoneReportsRecyclerAdapter(mDoneReports, getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity());
        doneReportsRv.setAdapter(mDoneReportsAdapter);
        doneReportsRv.setLayoutManager(layoutManager);
        doneReportsRv.setNestedScrollingEnabled(false);

    }

    /**
     * Returns early when the fragment is detached, because setData reads resources and the chart
     * needs a live view.
     */
    private void setupPieChartView(ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails) {
        if (getActivity() == null) {
            return;
        }
        pieChartView.setUsePercentValues(false);
        pieChartView.getDescription().setEnabled(false);
        pieChartView.setExtraOffsets(0, 0, 0, 0);
        pieChartView.setDragDecelerationFrictionCoef(0.95f);
        pieChartView.setCenterText("");
        pieChartView.setDrawHoleEnabled(true);
        pieChartView.setHoleColor(Color.TRANSPARENT);
        pieChartView.setTransparentCircleColor(Color.WHITE);
        pieChartView.setTransparentCircleAlpha(110);
        pieChartView.setHoleRadius(58f);
        pieChartView.setTransparentCircleRadius(61f);
        pieChartView.setDrawCenterText(true);
        pieChartView.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChartView.setRotationEnabled(true);
        pieChartView.setHighlightPerTapEnabled(true);
        // if user click on chart get the details.
        pieChartView.setOnChartValueSelectedListener(this);

        // One slice is created for every detail item. The range argument is not read by setData.
        setData(doneReportsProgressDetails.size(), 100, doneReportsProgressDetails);
        pieChartView.animateY(2500, Easing.EasingOption.EaseInOutQuad);

        Legend l = pieChartView.getLegend();
        l.setEnabled(false);


        // entry label styling
        pieChartView.setEntryLabelColor(Color.WHITE);
        pieChartView.setEntryLabelTextSize(12f);

    }

    /**
     * Builds one slice per item, using its percentage as the value, with an empty label. Each
     * entry gets an icon, but icons are switched off on the dataset, so none is drawn.
     */
    private void setData(int count, float range, ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails) {

        entries = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry((float) doneReportsProgressDetails.get(i).getPercentage(),
                    "",
                    getResources().getDrawable(R.drawable.common_google_signin_btn_icon_dark)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0f, 40f));
        dataSet.setDrawIcons(false);
        dataSet.setSelectionShift(5f);


        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();
        // The chart picks slice colours by index, wrapping around the list. This matches the
        // colour that showUserDashboard stores on each detail, so a legend dot matches its slice.
        for (int mPIE_CHART_COLOR : PIE_CHART_COLORS) colors.add(mPIE_CHART_COLOR);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(null);
        // A value text size of 0 hides the numbers on the slices. The percentages are shown in the
        // header and legend instead.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        pieChartView.setData(data);

        // undo all highlights
        pieChartView.highlightValues(null);

        pieChartView.invalidate();

        // The header defaults to the first objective. It is left unchanged when the list is empty
        // or the first item has no name.
        if (doneReportsProgressDetails.size() > 0
                && doneReportsProgressDetails.get(0) != null
                && doneReportsProgressDetails.get(0).getObjectiveName() != null) {
            objectiveNameTv.setText(doneReportsProgressDetails.get(0).getObjectiveName());
            String txt = Utils.localizeNumbers(null, doneReportsProgressDetails.get(0).getPercentage()) + " %";
            objectivePercentageTv.setText(txt);
        }
        // Selects slice 0 without firing onValueSelected, and marks row 0 in the legend. The
        // legend is marked only if it already holds rows, which showUserDashboard ensures by
        // calling setData on the adapter before the delayed chart setup.
        if (entries != null && entries.size() > 0) {
            Highlight h = new Highlight(0, entries.get(0).getY(), 0);
            pieChartView.highlightValue(h, false);
            if (mDonePieChartDetailsRecyclerAdapter != null && mDonePieChartDetailsRecyclerAdapter.getItemCount() > 0) {
                mDonePieChartDetailsRecyclerAdapter.selectedItems.clear();
                mDonePieChartDetailsRecyclerAdapter.selectedItems.put(0, true);
                mDonePieChartDetailsRecyclerAdapter.notifyItemChanged(0);
            }

        }
    }


    /**
     * Fills the points ring and texts. The remaining-days text is the localized number followed by
     * the days_left string.
     */
    private void setupUserPointsProgressView(ReportProgress reportProgress) {
        if (getContext() == null) {
            return;
        }
        // The ring is reset to 0 so the animation always runs from empty, even when the view
        // already showed a value.
        circularProgressBar.setProgress(0);
        donePointsTv.setText(Utils.localizeNumbers(null, reportProgress.getCiPoints()));
        String totalPointsText = Utils.getPoints(getActivity(), reportProgress.getTotalPoints());
        totalPointsTv.setText(totalPointsText);
        String daysLeftText = Utils.localizeNumbers(null, reportProgress.getRemainingDays()) + " " + getString(R.string.days_left);
        daysLeftTv.setText(daysLeftText);

        // The denominator is cast to float, so the division is fractional. For example, 30 of 120
        // points gives 0.25 × 100 = 25, animated over 2500 ms.
        circularProgressBar.setProgressWithAnimation((float) (reportProgress.getCiPoints() / (float) reportProgress.getTotalPoints()) * 100f, 2500);
    }

    /**
     * Cached copy of the last dashboard response. onPresenterAvailable checks it to skip a new
     * request.
     */
    DashboardData localDashboardData;

    /**
     * Presenter callback with fetched data. Views are made visible and loading is hidden first,
     * then the chart and ring are filled.
     */
    @Override
    public void showUserDashboard(final DashboardData dashboardData) {

        this.dashboardData = dashboardData;
        localDashboardData = dashboardData;

        viewContainer.setVisibility(View.VISIBLE);

        pieChartView.setVisibility(View.VISIBLE);

        circularProgressBar.setVisibility(View.VISIBLE);

        hideLoading();

        if (dashboardData.getUserDashboardMonthlyScale() != null && dashboardData.getUserDashboardMonthlyScale().getDoneReportsProgressDetails() != null) {
            mMonthlyDoneReports = dashboardData.getUserDashboardMonthlyScale().getDoneReportsProgressDetails();

            for (DoneReportsProgressDetails monthlyReportProgressDetails : mMonthlyDoneReports) {
                // Stores the slice colour on each detail. For example, the item at index 20 gets
                // PIE_CHART_COLORS[20 % 18], the colour at index 2.
                monthlyReportProgressDetails.setColor(PIE_CHART_COLORS[mMonthlyDoneReports.indexOf(monthlyReportProgressDetails) % PIE_CHART_COLORS.length]);
            }
        }
        // When the monthly scale or its details are missing, mMonthlyDoneReports keeps its earlier
        // value, which may be null. In that case the adapter shows no rows.
        mDonePieChartDetailsRecyclerAdapter.setData(mMonthlyDoneReports);
        // The chart and ring are built 300 ms later. The runnable checks for a missing monthly
        // scale again, and skips the chart when there are no details.
        viewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dashboardData.getUserDashboardMonthlyScale() == null) {
                    return;
                }
                if (mMonthlyDoneReports != null) {
                    setupPieChartView(mMonthlyDoneReports);
                }
                setupUserPointsProgressView(dashboardData.getUserDashboardMonthlyScale().getReportProgress());
            }
        }, 300);
    }

    @Override
    public void hideLoading() {

        progressBar.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int messageResId) {
        if (getActivity() == null) {
            return;
        }
        hideLoading();
        viewContainer.setVisibility(View.VISIBLE);
        Utils.showToast(getActivity(), getString(messageResId));
    }

    /**
     * Unlike the resource-id overload, an empty message shows no toast, and there is no
     * detached-activity check.
     */
    @Override
    public void showError(String message) {
        viewContainer.setVisibility(View.VISIBLE);
        hideLoading();
        if (!message.isEmpty())
            Utils.showToast(getActivity(), message);
    }

    @Override
    public void showNoInternet() {

    }

    /**
     * Both login navigation callbacks go to the landing page.
     */
    @Override
    public void navToLogin() {
        mNavigator.navigateToLandingPage();

    }


    @Override
    public void showSuccessMessage(String message) {
        hideLoading();
        viewContainer.setVisibility(View.VISIBLE);
        Utils.showToast(getActivity(), message);
    }

    @Override
    public void navigateToLogin() {
        mNavigator.navigateToLandingPage();
    }

    /**
     * Chart tap: marks the matching legend row and updates the header. The legend mark is skipped
     * when the entry is not in entries.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        mDonePieChartDetailsRecyclerAdapter.selectedItems.clear();

        if (entries.indexOf(e) >= 0) {
            mDonePieChartDetailsRecyclerAdapter.selectedItems.put(entries.indexOf(e), true);

        }
        mDonePieChartDetailsRecyclerAdapter.notifyDataSetChanged();

        objectiveNameTv.setText(mMonthlyDoneReports.get(entries.indexOf(e)).getObjectiveName());
        String txt = Utils.localizeNumbers(null, mMonthlyDoneReports.get(entries.indexOf(e)).getPercentage()) + " %";
        objectivePercentageTv.setText(txt);
    }

    /**
     * Fires when a tap clears the chart highlight. It unmarks every legend row but leaves the
     * header text unchanged.
     */
    @Override
    public void onNothingSelected() {
        if (mDonePieChartDetailsRecyclerAdapter != null) {
            mDonePieChartDetailsRecyclerAdapter.selectedItems.clear();
            mDonePieChartDetailsRecyclerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Legend tap: highlights the slice at the same index. callListener is false, so
     * onValueSelected is not called back. It also updates the header, and does nothing before the
     * chart has entries.
     */
    @Override
    public void onChartItemClick(int position) {
        if (entries != null && entries.size() > 0) {
            Highlight h = new Highlight(position, entries.get(position).getY(), 0);
            pieChartView.highlightValue(h, false);
            objectiveNameTv.setText(mMonthlyDoneReports.get(position).getObjectiveName());
            String txt = Utils.localizeNumbers(null, mMonthlyDoneReports.get(position).getPercentage()) + " %";
            objectivePercentageTv.setText(txt);
        }
    }

    /**
     * Reruns the whole presenter setup, so it reuses cached data when present and otherwise
     * fetches again.
     */
    @OnClick(R.id.retry_btn)
    public void onRetry() {
        if (mPresenter != null)
            onPresenterAvailable(mPresenter);
    }

    @Override
    public void showSupervisorReports(SupervisorReport supervisorReport) {

    }

    /**
     * A tap in the done-reports list opens that report's details.
     */
    @Override
    public void onClick(int reportId) {
        mNavigator.navigateToDoneReportDetails(reportId);
    }
}
