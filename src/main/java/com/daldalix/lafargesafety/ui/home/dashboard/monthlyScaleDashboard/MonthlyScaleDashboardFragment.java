/*
 * Shows the user's monthly dashboard: a pie chart of done-report percentages per objective with a
 * matching details list, a circular points ring, performance cards with weighted bars, and a
 * nested ranking fragment. onAttach wraps the context in the saved language, onCreateView binds
 * the views, and onViewCreated calls setup, which shows the spinner and attaches an empty adapter.
 * When the presenter arrives, onPresenterAvailable either requests data or replays the cached
 * payload through showUserDashboard. That method fills the cards, colours and lists the details,
 * swaps in the ranking, and after 300 ms draws the pie and the ring. Chart taps and list clicks
 * stay in step because entries and mMonthlyDoneReports share index order.
 */
package com.daldalix.lafargesafety.ui.home.dashboard.monthlyScaleDashboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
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

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.dashboard.model.DashboardData;
import com.daldalix.lafargesafety.repositories.dashboard.model.DoneReportsProgressDetails;
import com.daldalix.lafargesafety.repositories.dashboard.model.ReportProgress;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.home.dashboard.DashboardPresenter;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnPieChartDetailsClicked;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.PieChartDetailsRecyclerAdapter;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance;
import com.daldalix.lafargesafety.ui.views.RankingFragment.RankingFragment;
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

/**
 * Serves as the presenter's dashboard view, as the pie chart's selection listener and as the click
 * callback of the details list, so the same selection state is updated from three directions.
 */
public class MonthlyScaleDashboardFragment
        extends BaseFragment
        implements DashboardPresenter.DashboardView,
        OnChartValueSelectedListener,
        OnPieChartDetailsClicked {

    @BindView(R.id.pieChart_view)
    PieChart pieChartView;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.done_points_tv)
    TextView donePointsTv;
    @BindView(R.id.total_points_tv)
    TextView totalPointsTv;
    @BindView(R.id.days_left_tv)
    TextView daysLeftTv;
    @BindView(R.id.report_progress_pb)
    CircularProgressBar circularProgressBar;
    @BindView(R.id.chart_details_rv)
    RecyclerView chartDetailsRecycler;
    @BindView(R.id.view_container)
    LinearLayout viewContainer;
    @BindView(R.id.objective_name_tv)
    TextView objectiveNameTv;
    @BindView(R.id.objective_percentage_tv)
    TextView objectivePercentageTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.care_index_view)
    RelativeLayout careIndexView;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.scroll_view_dashboard)
    ScrollView scrollViewDashboard;
    @BindView(R.id.care_index_name_tv)
    TextView careIndexNameTv;
    @BindView(R.id.care_index_percentage)
    TextView careIndexPercentage;
    @BindView(R.id.care_index_label_tv)
    TextView careIndexLabelTv;
    @BindView(R.id.care_index_bottom_percent_tv)
    TextView ciBottomPercentTv;
    @BindView(R.id.ac_bottom_percent)
    TextView acBottomPercentTv;
    @BindView(R.id.ac_percentage_tv)
    TextView acPercentageTv;
    @BindView(R.id.ac_name_tv)
    TextView acNameTv;
    @BindView(R.id.ac_label_tv)
    TextView acLabelTv;
    @BindView(R.id.si_name_tv)
    TextView siNameTv;
    @BindView(R.id.si_percentage)
    TextView siPercentageTv;
    @BindView(R.id.si_label)
    TextView siLabelTv;
    @BindView(R.id.si_bottom_percent)
    TextView siBottomPercentTv;
    @BindView(R.id.total_name_tv)
    TextView totalNameTv;
    @BindView(R.id.total_label)
    TextView totalLabelTv;
    @BindView(R.id.total_bottom_percent)
    TextView totalBottomPercentTv;
    /**
     * Each bar is a container holding a filled part and a remainder part, and showUserDashboard
     * sizes the two parts with layout weights rather than pixel widths.
     */
    @BindView(R.id.ci_progress_container)
    LinearLayout ciProgressContainer;
    @BindView(R.id.ac_progress_container)
    LinearLayout acProgressContainer;
    @BindView(R.id.si_progress_container)
    LinearLayout siProgressContainer;
    @BindView(R.id.ci_reminder_progress)
    LinearLayout ciReminderProgress;
    @BindView(R.id.ci_progress)
    LinearLayout ciProgress;
    @BindView(R.id.ac_progress)
    LinearLayout acProgress;
    @BindView(R.id.ac_reminder_progress)
    LinearLayout acReminderProgress;
    @BindView(R.id.si_progress)
    LinearLayout siProgress;
    @BindView(R.id.si_reminder_progress)
    LinearLayout siReminderProgress;
    @BindView(R.id.total_progress_container)
    LinearLayout totalProgressContainer;
    @BindView(R.id.total_progress)
    LinearLayout totalProgress;
    @BindView(R.id.total_reminder_progress)
    LinearLayout totalReminderProgress;
    @BindView(R.id.ac_card)
    CardView acCard;
    @BindView(R.id.si_card)
    CardView siCard;
    @BindView(R.id.ac_description_tv)
    TextView acDescriptionTv;
    @BindView(R.id.si_description_tv)
    TextView siDescriptionTv;

    /**
     * Both fields are created in setup, and the adapter is later filled by showUserDashboard and
     * read for its selection state by the chart callbacks.
     */
    private RecyclerView.LayoutManager layoutManager;
    private PieChartDetailsRecyclerAdapter mPieChartDetailsRecyclerAdapter;

    private DashboardPresenter mPresenter;
    /**
     * Done-report details from the last showUserDashboard; non-null means data has arrived, which
     * lets onPresenterAvailable skip a new request, and its size sets how many pie slices
     * setupPieChartView builds.
     */
    ArrayList<DoneReportsProgressDetails> localDashboardData;
    /**
     * Full payload kept so onPresenterAvailable can replay it through showUserDashboard when the
     * presenter is attached again.
     */
    private DashboardData mDashboardData;

    public static MonthlyScaleDashboardFragment getInstance() {
        return new MonthlyScaleDashboardFragment();
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Dashboard;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        // The cast relies on getPresenterType asking for the Dashboard type; the view is set
        // before any request so the presenter has somewhere to deliver results.
        mPresenter = (DashboardPresenter) presenter;

        mPresenter.setView(this);

        // The network handling is only shown when use is not allowed and parent_view exists in the
        // activity; either way the flow continues to the request below.
        if (getActivity() != null && getActivity().findViewById(R.id.parent_view) != null &&
                !Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings)) {
            Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view),
                    mLocalSettings, getActivity());
        }
        // A null list means nothing has loaded yet. Otherwise the cached data from the last
        // showUserDashboard is shown again and no new request is sent.
        if (localDashboardData == null) {
            mPresenter.getUserDashboard(mLocalSettings.getAuthorization());
        } else {
            showUserDashboard(mDashboardData);
        }
    }


    @Override
    public void onAttach(Context context) {
        // Settings must be loaded before super.onAttach because the wrapped context needs the
        // preferred language from them.
        mLocalSettings = Injector.provideLocalSettings(getActivity());
        super.onAttach(MyContextWrapper.wrap(context, mLocalSettings.getPrefLang()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supervisor_monthly_dashboard, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setup();
    }

    private void setup() {
        showLoading();
        // System time is divided by 1000 to turn milliseconds into the seconds that
        // getFullDateString receives.
        dateTv.setText(Utils.getFullDateString(System.currentTimeMillis() / 1000));
        // The adapter starts with null data and gets its list in showUserDashboard; nested
        // scrolling is turned off so the list moves with the outer ScrollView instead of scrolling
        // on its own.
        mPieChartDetailsRecyclerAdapter = new PieChartDetailsRecyclerAdapter(getActivity(), null, this);
        layoutManager = new LinearLayoutManager(getActivity());
        chartDetailsRecycler.setAdapter(mPieChartDetailsRecyclerAdapter);
        chartDetailsRecycler.setLayoutManager(layoutManager);
        chartDetailsRecycler.setNestedScrollingEnabled(false);

    }

    /**
     * One PieEntry per done-report detail, built in setData in list order, so an entry's index is
     * also its row in the details list and in mMonthlyDoneReports; null until setData first runs.
     */
    private ArrayList<PieEntry> entries;

    /**
     * Restyles the chart on each call, then builds its data; the slice count comes from
     * localDashboardData while the values come from the argument, so the argument must hold at
     * least that many items.
     */
    private void setupPieChartView(ArrayList<DoneReportsProgressDetails> dashboardData) {
        if (getActivity() != null) {
            pieChartView.setUsePercentValues(false);
            pieChartView.getDescription().setEnabled(false);
            pieChartView.setExtraOffsets(0.f, 0.f, 0.f, 0.f);
            pieChartView.setDragDecelerationFrictionCoef(0.95f);
            pieChartView.setCenterText("");
            pieChartView.setDrawHoleEnabled(true);
            pieChartView.setHoleColor(Color.TRANSPARENT);
            pieChartView.setTransparentCircleColor(Color.WHITE);
            pieChartView.setTransparentCircleAlpha(110);
            // A hole of 58% of the radius inside a 61% translucent white circle leaves a thin ring
            // between the slices and the hole.
            pieChartView.setHoleRadius(58f);
            pieChartView.setTransparentCircleRadius(61f);
            pieChartView.setDrawCenterText(true);
            pieChartView.setRotationAngle(0);
            pieChartView.setRotationEnabled(true);
            pieChartView.setHighlightPerTapEnabled(true);

            pieChartView.setOnChartValueSelectedListener(this);

            setData(localDashboardData.size(), 100f, dashboardData);

            // The 2500 ms pie animation runs for the same time as the circular progress animation
            // started in setupUserPointsProgressView.
            pieChartView.animateY(2500, Easing.EasingOption.EaseInOutQuad);
            Legend l = pieChartView.getLegend();
            l.setEnabled(false);
            pieChartView.setEntryLabelColor(Color.WHITE);
            pieChartView.setEntryLabelTextSize(12f);
        }
    }

    /**
     * Nine colours listed twice, 18 in all; the data set cycles through them by slice index and
     * showUserDashboard gives each detail the colour at its index modulo 18, so a list swatch
     * matches its slice, e.g. item 20 gets 20 % 18 = 2, the third colour.
     */
    public static final int[] PIE_CHART_COLORS = {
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

    /**
     * Builds one slice per detail from its percentage with an empty label; slice values are
     * hidden, so the chosen objective's name and percentage show in the header text views instead,
     * and the first slice and list row are then selected as the default.
     */
    private void setData(int count, float range, ArrayList<DoneReportsProgressDetails> dashboardData) {
        entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each entry carries a drawable icon, but setDrawIcons(false) below keeps it from
            // being drawn.
            entries.add(new PieEntry((float) dashboardData.get(i).getPercentage(), "",
                    getResources().getDrawable(R.drawable.common_google_signin_btn_icon_dark)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setDrawIcons(false);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : PIE_CHART_COLORS)
            colors.add(c);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(null);
        // A value text size of 0 hides the numbers on the slices.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);

        pieChartView.setData(data);

        // Clearing any old highlight before setting the data's default keeps a previous selection
        // from surviving a reload.
        pieChartView.highlightValues(null);
        pieChartView.invalidate();

        // The header starts on the first objective, matching the default highlight set below.
        if (dashboardData != null && !dashboardData.isEmpty() && dashboardData.size() > 0 && dashboardData.get(0) != null && dashboardData.get(0).getObjectiveName() != null) {
            objectiveNameTv.setText(dashboardData.get(0).getObjectiveName());
            String percentageTitle = Utils.localizeNumbers(null, dashboardData.get(0).getPercentage());
            percentageTitle += " %";
            objectivePercentageTv.setText(percentageTitle);
        }
        if (entries != null && entries.size() > 0) {
            // In a pie chart the Highlight x is the entry index, so x = 0 marks the first slice in
            // data set 0; passing false skips onValueSelected, which is why the list row is
            // selected by hand below.
            Highlight highlight = new Highlight(0, entries.get(0).getY(), 0);
            pieChartView.highlightValue(highlight, false);

            // The adapter already holds its list because showUserDashboard sets it before posting
            // the delayed call that reaches this method.
            if (mPieChartDetailsRecyclerAdapter != null && mPieChartDetailsRecyclerAdapter.getItemCount() > 0) {
                mPieChartDetailsRecyclerAdapter.selectedItems.clear();
                mPieChartDetailsRecyclerAdapter.selectedItems.put(0, true);
                mPieChartDetailsRecyclerAdapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Fills the points ring and its texts; the ring target is ciPoints / totalPoints * 100, e.g.
     * 30 of 120 points animates to 25.
     */
    private void setupUserPointsProgressView(ReportProgress reportsProgress) {
        if (getContext() != null) {
            // Resetting to 0 makes every call animate from empty instead of from the last value.
            circularProgressBar.setProgress(0f);
            donePointsTv.setText(Utils.localizeNumbers(null, reportsProgress.getCiPoints()));
            String totalPointsTitle = Utils.getPoints(getActivity(), reportsProgress.getTotalPoints());
            totalPointsTv.setText(totalPointsTitle);
            String daysLeftStr = Utils.localizeNumbers(null, reportsProgress.getRemainingDays()) + " " + getString(R.string.days_left);
            daysLeftTv.setText(daysLeftStr);
            // The float cast keeps the division from truncating; with a total of 0 the float
            // division gives a non-finite value instead of throwing.
            circularProgressBar.setProgressWithAnimation((float) reportsProgress.getCiPoints() / reportsProgress.getTotalPoints() * 100, 2500);

        }
    }

    /**
     * Details list shown both in the adapter and in the pie; row i matches entry i of entries.
     */
    private ArrayList<DoneReportsProgressDetails> mMonthlyDoneReports = null;

    @Override
    public void showUserDashboard(DashboardData dashboardData) {
        localDashboardData = dashboardData.getUserDashboardMonthlyScale().getDoneReportsProgressDetails();
        mDashboardData = dashboardData;
        if (getActivity() != null) {
            viewContainer.setVisibility(View.VISIBLE);
            pieChartView.setVisibility(View.VISIBLE);
            circularProgressBar.setVisibility(View.VISIBLE);
            hideLoading();
            ArrayList<Performance> performanceTypes = dashboardData.getUserDashboardMonthlyScale().getPerformanceTypes();
            if (performanceTypes != null && !performanceTypes.isEmpty()) {
                for (Performance performanceData : performanceTypes) {
                    // Types other than the four handled are skipped; the care index card is never
                    // made visible here, while the ae, si and total branches make their cards or
                    // bars visible.
                    switch (performanceData.getType()) {
                        case "ci":
                            careIndexNameTv.setText(performanceData.getName());

                            // Values are converted with Double.valueOf and rounded up before
                            // localizing, e.g. 72.3 becomes 73, and a non-numeric value throws
                            // before the text is set.
                            careIndexPercentage.setText(getString(R.string.progress, Utils.localizeNumbers(getContext(), Math.ceil(Double.valueOf(performanceData.getPercentage())))));
                            careIndexLabelTv.setVisibility(View.VISIBLE);
                            careIndexLabelTv.setText(performanceData.getName());
                            ciBottomPercentTv.setVisibility(View.VISIBLE);
                            ciBottomPercentTv.setText(getString(R.string.progress, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(performanceData.getTypePercentage())))));
                            // Both parts get width 0 and height 30 px so the LinearLayout splits
                            // the width by weight: a type percentage of 40 gives 40 filled to 60
                            // remaining, while 100 or more gives weights 1 and 0 so the bar is
                            // full.
                            if (Float.valueOf(performanceData.getTypePercentage()) < 100) {
                                ciProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, Float.valueOf(performanceData.getTypePercentage())));
                                ciReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 100 - Float.valueOf(performanceData.getTypePercentage())));
                            } else {
                                ciProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 1));
                                ciReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 0));
                            }
                            break;
                        case "ae":
                            acCard.setVisibility(View.VISIBLE);
                            acNameTv.setText(performanceData.getName());
                            acPercentageTv.setText(getString(R.string.progress, Utils.localizeNumbers(getContext(), Math.ceil(Double.valueOf(performanceData.getPercentage())))));
                            acLabelTv.setVisibility(View.VISIBLE);
                            acLabelTv.setText(performanceData.getName());
                            acBottomPercentTv.setVisibility(View.VISIBLE);
                            acBottomPercentTv.setText(getString(R.string.progress, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(performanceData.getTypePercentage())))));
                            acProgressContainer.setVisibility(View.VISIBLE);
                            if (Float.valueOf(performanceData.getTypePercentage()) < 100) {
                                acProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, Float.valueOf(performanceData.getTypePercentage())));
                                acReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 100 - Float.valueOf(performanceData.getTypePercentage())));
                            } else {
                                acProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 1));
                                acReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 0));
                            }

                            // Commitment and efficiency share the description, one per line.
                            acDescriptionTv.setText(performanceData.getCommitment());
                            acDescriptionTv.append("\n");
                            acDescriptionTv.append(performanceData.getEfficiency());
                            break;
                        case "si":
                            siCard.setVisibility(View.VISIBLE);
                            siNameTv.setText(performanceData.getName());
                            siPercentageTv.setText(getString(R.string.progress, Utils.localizeNumbers(getContext(), Math.ceil(Double.valueOf(performanceData.getPercentage())))));
                            siLabelTv.setVisibility(View.VISIBLE);
                            siLabelTv.setText(performanceData.getName());
                            siBottomPercentTv.setVisibility(View.VISIBLE);
                            siBottomPercentTv.setText(getString(R.string.progress, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(performanceData.getTypePercentage())))));
                            siProgressContainer.setVisibility(View.VISIBLE);
                            if (Float.valueOf(performanceData.getTypePercentage()) < 100) {
                                siProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, Float.valueOf(performanceData.getTypePercentage())));
                                siReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 100 - Float.valueOf(performanceData.getTypePercentage())));
                            } else {
                                siProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 1));
                                siReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 0));
                            }

                            // The si description formats the points, rounded up, into a string
                            // resource.
                            siDescriptionTv.setText(getString(R.string.si_performance_description, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(performanceData.getPoints())))));
                            break;
                        case "total":
                            totalNameTv.setText(performanceData.getName());
                            totalLabelTv.setVisibility(View.VISIBLE);
                            totalLabelTv.setText(performanceData.getName());
                            totalBottomPercentTv.setVisibility(View.VISIBLE);
                            totalBottomPercentTv.setText(getString(R.string.progress, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(performanceData.getTypePercentage())))));
                            totalProgressContainer.setVisibility(View.VISIBLE);
                            if (Float.valueOf(performanceData.getTypePercentage()) < 100) {
                                totalProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, Float.valueOf(performanceData.getTypePercentage())));
                                totalReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 100 - Float.valueOf(performanceData.getTypePercentage())));
                            } else {
                                totalProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 1));
                                totalReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 0));
                            }
                            break;
                    }
                }
            }

            // Colours are handed out by list position modulo the palette length so the adapter
            // rows use the same colour as their pie slices.
            if (dashboardData.getUserDashboardMonthlyScale() != null && dashboardData.getUserDashboardMonthlyScale().getDoneReportsProgressDetails() != null) {
                mMonthlyDoneReports = dashboardData.getUserDashboardMonthlyScale().getDoneReportsProgressDetails();
                for (DoneReportsProgressDetails details : mMonthlyDoneReports)
                    details.setColor(PIE_CHART_COLORS[mMonthlyDoneReports.indexOf(details) % PIE_CHART_COLORS.length]);
                if (dashboardData.getUserDashboardMonthlyScale().getPerformanceTypes() != null)
                    dashboardData.getUserDashboardMonthlyScale().getPerformanceTypes().size();
            }
            mPieChartDetailsRecyclerAdapter.setData(mMonthlyDoneReports);
            // The ranking fragment is replaced on each call so a replay does not stack copies;
            // commitAllowingStateLoss lets the commit go through even after the activity saved its
            // state, at the cost of dropping it on restore.
            RankingFragment rankingFragment = RankingFragment.newInstance(dashboardData.getUserDashboardMonthlyScale().getRanking(), dashboardData.getUserDashboardMonthlyScale().getBusinessUnitRanking());

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.frag_container, rankingFragment);
            transaction.commitAllowingStateLoss();

            // Runs on the UI thread 300 ms later; the fragment may be detached by then, which is
            // why both called methods check for an activity or context themselves.
            viewContainer.postDelayed(() -> {
                if (mMonthlyDoneReports != null && localDashboardData != null)
                    setupPieChartView(mMonthlyDoneReports);
                setupUserPointsProgressView(dashboardData.getUserDashboardMonthlyScale().getReportProgress());
            }, 300);


        }
    }

    @Override
    public void hideLoading() {
        // Both checks are needed because this can run from presenter callbacks after the fragment
        // is detached.
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(int message) {
        if (getActivity() != null) {
            hideLoading();
            viewContainer.setVisibility(View.VISIBLE);
            Utils.showToast(getActivity(), getString(message));
        }
    }

    @Override
    public void showError(String message) {
        if (getActivity() != null && isAdded()) {
            viewContainer.setVisibility(View.VISIBLE);
            hideLoading();
            // An empty message hides the spinner without a toast; a null message would throw here.
            if (!message.isEmpty())
                Utils.showToast(getActivity(), message);
        }
    }

    @Override
    public void navToLogin() {
        // Both login navigation callbacks lead to the same landing page.
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void showSuccessMessage(String successMessage) {
        if (getActivity() != null && isAdded()) {
            hideLoading();
            viewContainer.setVisibility(View.VISIBLE);
            Utils.showToast(getActivity(), successMessage);
        }
    }

    @Override
    public void navigateToLogin() {
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (getActivity() != null && isAdded()) {
            mPieChartDetailsRecyclerAdapter.selectedItems.clear();
            if (entries.indexOf(e) >= 0)
                mPieChartDetailsRecyclerAdapter.selectedItems.put(entries.indexOf(e), true);
            mPieChartDetailsRecyclerAdapter.notifyDataSetChanged();
            objectiveNameTv.setText(mMonthlyDoneReports.get(entries.indexOf(e)).getObjectiveName());
            String percentageTitle = Utils.localizeNumbers(null, mMonthlyDoneReports.get(entries.indexOf(e)).getPercentage());
            percentageTitle += " %";
            objectivePercentageTv.setText(percentageTitle);
        }
    }

    @Override
    public void onNothingSelected() {
        if (getActivity() != null && isAdded() && mPieChartDetailsRecyclerAdapter != null) {
            mPieChartDetailsRecyclerAdapter.selectedItems.clear();
            mPieChartDetailsRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChartItemClick(int pos) {
        if (getActivity() != null && isAdded() && entries != null && entries.size() > 0) {
            Highlight highlight = new Highlight(pos, entries.get(pos).getY(), 0);
            pieChartView.highlightValue(highlight, false);
            objectiveNameTv.setText(mMonthlyDoneReports.get(pos).getObjectiveName());
            String percentageTitle = Utils.localizeNumbers(null, mMonthlyDoneReports.get(pos).getPercentage());
            percentageTitle += " %";
            objectivePercentageTv.setText(percentageTitle);
        }
    }

    @Override
    public void showNoInternet() {
    }

    @Override
    public void showSupervisorReports(SupervisorReport supervisorReport) {

    }
}
