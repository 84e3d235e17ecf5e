/*
 * Shows a user's yearly safety dashboard: a pie chart of done-report objectives, a detail list
 * kept in step with the chart's selection, performance cards with split progress bars, a points
 * progress ring and a ranking child fragment. Views are bound in onCreateView and setup shows the
 * loader and prepares the detail adapter; onPresenterAvailable then either asks the presenter for
 * the dashboard or redraws from the cached yearly list. The presenter answers through
 * showUserDashboard, which fills the cards, colors the reports, feeds the adapter, swaps in the
 * ranking fragment and draws the chart and ring 300 ms later. Chart taps and list clicks
 * cross-update through the shared entries and mYearlyDoneReports lists, which must stay
 * index-aligned.
 */
package com.daldalix.lafargesafety.ui.home.dashboard.yearlyScaleDashboard;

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
import butterknife.OnClick;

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
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.Top10RecyclerAdapter;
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
 * Serves as the presenter's view, the pie chart's selection listener and the detail list's click
 * callback, so three entry points all touch the same selection state in the adapter and the chart.
 */
public class YearlyScaleDashboardFragment extends BaseFragment implements DashboardPresenter.DashboardView,
        OnChartValueSelectedListener, OnPieChartDetailsClicked {
    /**
     * Eighteen colors, the first nine repeated once. Report i takes color i, and past 18 reports
     * the colors wrap around, as they do in the chart.
     */
    public static final int[] PIE_CHART_COLORS = new int[]{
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
            ColorTemplate.rgb("#D0021B")};

    protected String[] mParties = new String[]{""};
    @BindView(R.id.report_progress_pb)
    CircularProgressBar circularProgressBar;
    @BindView(R.id.days_left_tv)
    TextView daysLeftTv;
    @BindView(R.id.total_points_tv)
    TextView totalPointsTv;
    @BindView(R.id.done_points_tv)
    TextView donePointsTv;
    @BindView(R.id.objective_percentage_tv)
    TextView objectivePercentageTv;
    @BindView(R.id.objective_name_tv)
    TextView objectiveNameTv;
    @BindView(R.id.pieChart_view)
    PieChart pieChartView;
    @BindView(R.id.chart_details_rv)
    RecyclerView chartDetailsRecycler;
    @BindView(R.id.view_container)
    LinearLayout viewContainer;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.scroll_view_dashboard)
    ScrollView scrollViewDashboard;
    @BindView(R.id.care_index_name_tv)
    TextView careIndexNameTv;
    @BindView(R.id.care_index_percentage)
    TextView careIndexPercentage;
    @BindView(R.id.care_index_label_tv)
    TextView careIndexLabelTv;
    @BindView(R.id.ci_progress_container)
    LinearLayout ciProgressContainer;
    /**
     * This bar and its remainder sibling get zero width and a layout weight in showUserDashboard,
     * so their weights split the container's width into done and remaining parts; the si, ac and
     * total pairs work the same way.
     */
    @BindView(R.id.ci_progress)
    LinearLayout ciProgress;
    @BindView(R.id.ci_reminder_progress)
    LinearLayout ciReminderProgress;
    @BindView(R.id.care_index_bottom_percent_tv)
    TextView ciBottomPercentTv;
    @BindView(R.id.care_index_view)
    RelativeLayout careIndexView;
    /**
     * Set in onPresenterAvailable and null before it, which is why onRetry checks it.
     */
    private DashboardPresenter mPresenter;
    /**
     * Created in setup before any data arrives; its selectedItems map marks the highlighted row,
     * and every chart callback clears and refills it.
     */
    private PieChartDetailsRecyclerAdapter mPieChartDetailsRecyclerAdapter;
    private Top10RecyclerAdapter mTop10RecyclerAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Rebuilt by every setData call from the report list in order, so slice i stands for report i;
     * onValueSelected turns a tapped entry back into an index into mYearlyDoneReports through this
     * list.
     */
    private ArrayList<PieEntry> entries;
    private boolean isMonthlyScale = true;
    /**
     * Yearly reports from the last showUserDashboard, null until then; the chart, the detail
     * adapter and the selection callbacks all index into this same list.
     */
    private ArrayList<DoneReportsProgressDetails> mYearlyDoneReports = null;
    /**
     * Cached yearly list; once set, onPresenterAvailable redraws the chart from it instead of
     * sending a new request.
     */
    ArrayList<DoneReportsProgressDetails> localDashboardData;
    /**
     * Last dashboard received while the fragment was attached.
     */
    private DashboardData dashboardData;

    @BindView(R.id.si_card)
    CardView siCard;
    @BindView(R.id.si_name_tv)
    TextView siNameTv;
    @BindView(R.id.si_percentage)
    TextView siPercentageTv;
    @BindView(R.id.si_description_tv)
    TextView siDescriptionTv;
    @BindView(R.id.si_progress)
    LinearLayout siProgress;
    @BindView(R.id.si_reminder_progress)
    LinearLayout siReminderProgress;
    @BindView(R.id.si_bottom_percent)
    TextView siBottomPercentTv;
    @BindView(R.id.si_label)
    TextView siLabelTv;
    @BindView(R.id.si_progress_container)
    LinearLayout siProgressContainer;
    @BindView(R.id.ac_card)
    CardView acCard;
    @BindView(R.id.ac_name_tv)
    TextView acNameTv;
    @BindView(R.id.ac_percentage_tv)
    TextView acPercentageTv;
    @BindView(R.id.ac_description_tv)
    TextView acDescriptionTv;
    @BindView(R.id.ac_progress)
    LinearLayout acProgress;
    @BindView(R.id.ac_progress_container)
    LinearLayout acProgressContainer;
    @BindView(R.id.ac_reminder_progress)
    LinearLayout acReminderProgress;
    @BindView(R.id.ac_bottom_percent)
    TextView acBottomPercentTv;
    @BindView(R.id.ac_label_tv)
    TextView acLabelTv;
    @BindView(R.id.total_name_tv)
    TextView totalNameTv;
    @BindView(R.id.total_bottom_percent)
    TextView totalBottomPercentTv;
    @BindView(R.id.total_label)
    TextView totalLabelTv;
    @BindView(R.id.total_progress_container)
    LinearLayout totalProgressContainer;
    @BindView(R.id.total_progress)
    LinearLayout totalProgress;
    @BindView(R.id.total_reminder_progress)
    LinearLayout totalReminderProgress;


    /**
     * Takes no arguments, so each instance starts empty and fetches its own data.
     */
    public static YearlyScaleDashboardFragment getInstance() {
        return new YearlyScaleDashboardFragment();
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        // Tells the factory which presenter to supply; onPresenterAvailable casts what it gets to
        // DashboardPresenter, so the two must agree.
        return PresenterFactory.PresenterType.Dashboard;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (DashboardPresenter) presenter;
        mPresenter.setView(this);
        // The network check runs only when the host activity has a parent_view to anchor the
        // prompt to.
        if (getActivity() != null && getActivity().findViewById(R.id.parent_view) != null) {
            if (!Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings)) {
                Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view), mLocalSettings, getActivity());
            }
        }
        // The first call fetches with the stored authorization; after data has arrived the cached
        // list is redrawn instead, so a retry following a success does not send a new request.
        if (localDashboardData == null) {
            mPresenter.getUserDashboard(mLocalSettings.getAuthorization());
        } else {
            setupPieChartView(localDashboardData);
        }
        // Hidden on every call, including retries.
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        // Settings are read before super.onAttach because the context passed up is wrapped with
        // the stored language preference.
        mLocalSettings = Injector.provideLocalSettings(getActivity());
        super.onAttach(MyContextWrapper.wrap(context, mLocalSettings.getPrefLang()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to the container; binding must come before setup, which uses
        // the bound views.
        View view = inflater.inflate(R.layout.fragment_supervisor_yearly_dashboard, container, false);
        ButterKnife.bind(this, view);
        setup();
        return view;
    }

    private void setup() {

        showLoading();
        // Divides milliseconds by 1000, so the date helper is given seconds.
        dateTv.setText(Utils.getFullDateString(System.currentTimeMillis() / 1000));

        // Starts with no data and this fragment as the click callback; rows are supplied later by
        // showUserDashboard, and row clicks come back through onChartItemClick.
        mPieChartDetailsRecyclerAdapter = new PieChartDetailsRecyclerAdapter(getActivity(), null, this);
        layoutManager = new LinearLayoutManager(getActivity());
        chartDetailsRecycler.setAdapter(mPieChartDetailsRecyclerAdapter);
        chartDetailsRecycler.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list moves with the enclosing ScrollView rather than
        // scrolling on its own.
        chartDetailsRecycler.setNestedScrollingEnabled(false);

    }

    private void setupPieChartView(ArrayList<DoneReportsProgressDetails> list) {
        // Skipped when detached, since the delayed runnable in showUserDashboard can fire after
        // the fragment has left its activity.
        if (getActivity() != null) {
            // Slices use the raw report percentages rather than values the chart normalizes to a
            // whole.
            pieChartView.setUsePercentValues(false);
            pieChartView.getDescription().setEnabled(false);
            pieChartView.setExtraOffsets(0, 0, 0, 0);

            pieChartView.setDragDecelerationFrictionCoef(0.95f);

            pieChartView.setCenterText("");

            pieChartView.setDrawHoleEnabled(true);

            pieChartView.setTransparentCircleColor(Color.WHITE);
            pieChartView.setTransparentCircleAlpha(110);

            // A hole at 58% of the radius and a translucent ring at 61% leave a 3% white band
            // around the hole.
            pieChartView.setHoleRadius(58f);
            pieChartView.setTransparentCircleRadius(61f);

            pieChartView.setDrawCenterText(true);

            pieChartView.setRotationAngle(0);
            // enable rotation of the chart by touch
            pieChartView.setRotationEnabled(true);
            // Tap highlighting is what triggers onValueSelected, registered just below.
            pieChartView.setHighlightPerTapEnabled(true);

            // add a selection listener
            pieChartView.setOnChartValueSelectedListener(this);

            // Draws one slice for every item in the list.
            setData(list.size(), 100f, list);

            // Slices grow in over 2500 ms.
            pieChartView.animateY(2500, Easing.EasingOption.EaseInOutQuad);

            Legend l = pieChartView.getLegend();
            // The legend is off; the detail list, whose items get the same colors in
            // showUserDashboard, lists the reports instead.
            l.setEnabled(false);

            // entry label styling
            pieChartView.setEntryLabelColor(Color.WHITE);
            pieChartView.setEntryLabelTextSize(12f);
        }
    }

    private void setData(int count, float range, ArrayList<DoneReportsProgressDetails> list) {

        // A new list replaces the old one, so the selection callbacks always look up the slices
        // currently drawn.
        entries = new ArrayList<PieEntry>();

        for (int i = 0; i < count; i++) {
            // Each slice's value is the report's percentage, with an empty label; the icon is
            // attached but not drawn because setDrawIcons is false below.
            entries.add(new PieEntry((float) list.get(i).getPercentage(),
                    "",
                    getResources().getDrawable(R.drawable.common_google_signin_btn_icon_dark)));
        }


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setDrawIcons(false);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Colors are added in array order and the chart cycles them by slice index, which matches
        // the index-modulo-18 color each report gets in showUserDashboard, so slice and row colors
        // agree.
        for (int c : PIE_CHART_COLORS)
            colors.add(c);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Value text size 0 keeps slice values from being drawn on the chart.
        data.setValueFormatter(null);
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        pieChartView.setData(data);

        // Clears any earlier highlight before the first slice is highlighted below.
        pieChartView.highlightValues(null);

        pieChartView.invalidate();
        // The header shows the first report's objective, e.g. a percentage of 42 becomes "42 %"
        // after localizing; an empty list, a null first item or a null name leaves the header
        // unchanged.
        if (list != null && !list.isEmpty() && list.get(0) != null && list.get(0).getObjectiveName() != null) {
            objectiveNameTv.setText(list.get(0).getObjectiveName());
            String objectivePercentage = Utils.localizeNumbers(null, list.get(0).getPercentage()) + " %";
            objectivePercentageTv.setText(objectivePercentage);
        }
        // For a pie chart the highlight's x is the entry index, so this selects slice 0; passing
        // false does not fire onValueSelected, which is why the header and row 0 are set here
        // directly, keeping chart and list in agreement from the start.
        if (entries != null && entries.size() > 0) {
            Highlight highlight = new Highlight(0f, entries.get(0).getY(), 0);
            pieChartView.highlightValue(highlight, false);
            // Row 0 is marked only when the adapter already holds rows.
            if (mPieChartDetailsRecyclerAdapter != null && mPieChartDetailsRecyclerAdapter.getItemCount() > 0) {
                mPieChartDetailsRecyclerAdapter.selectedItems.clear();
                mPieChartDetailsRecyclerAdapter.selectedItems.put(0, true);
                mPieChartDetailsRecyclerAdapter.notifyItemChanged(0);
            }
        }
    }

    private void setupUserPointsProgressView(ReportProgress reportProgress) {
        if (getActivity() != null) {

            // Reset to empty so each call animates up from zero.
            circularProgressBar.setProgress(0f);

            donePointsTv.setText(Utils.localizeNumbers(null, reportProgress.getCiPoints()));

            String localisedTotalPoints = Utils.getPoints(getActivity(), reportProgress.getTotalPoints());

            totalPointsTv.setText(localisedTotalPoints);

            String localisedRemainingDays = Utils.localizeNumbers(null, reportProgress.getRemainingDays()) + " " + getString(R.string.days_left);

            daysLeftTv.setText(localisedRemainingDays);

            // Percentage computed in floats, e.g. 30 of 120 points gives 0.25 × 100 = 25, animated
            // over 2500 ms.
            circularProgressBar.setProgressWithAnimation(((float) reportProgress.getCiPoints() / (float) reportProgress.getTotalPoints()) * 100, 2500);
        }
    }

    /**
     * The retry button reruns onPresenterAvailable, which fetches only when no yearly list is
     * cached.
     */
    @OnClick(R.id.retry_btn)
    public void onRetry() {
        if (mPresenter != null) {
            onPresenterAvailable(mPresenter);
        }
    }

    /**
     * Called by the presenter with the full dashboard; the yearly list is cached before the
     * attachment check, so it is kept even if the fragment is no longer attached.
     */
    @Override
    public void showUserDashboard(final DashboardData dashboardData) {

        /*for this fragment i only need  yearly reports to show in pie chart*/

        localDashboardData = dashboardData.getUserDashboardYearlyScale() != null
                ? dashboardData.getUserDashboardYearlyScale().getDoneReportsProgressDetails() : null;

        // All view work happens only while attached to an activity.
        if (getActivity() != null) {
            this.dashboardData = dashboardData;
            viewContainer.setVisibility(View.VISIBLE);
            pieChartView.setVisibility(View.VISIBLE);
            circularProgressBar.setVisibility(View.VISIBLE);
            hideLoading();
            // The performance cards are filled from the monthly-scale data, while the chart and
            // ring below use the yearly scale.
            if (dashboardData.getUserDashboardMonthlyScale().getPerformanceTypes() != null && !dashboardData.getUserDashboardMonthlyScale().getPerformanceTypes().isEmpty()) {
                for (Performance p : dashboardData.getUserDashboardMonthlyScale().getPerformanceTypes()) {
                    // Chooses a card by type string; types other than ci, si, ae and total are
                    // ignored.
                    switch (p.getType()) {
                        case "ci":
                            careIndexNameTv.setText(p.getName());
                            // The percentage string is parsed and rounded up, e.g. "72.3" becomes
                            // 73, then inserted into the progress format string.
                            String localisedPercentage = getString(R.string.progress, Utils.localizeNumbers(getContext(), Math.ceil(Double.valueOf(p.getPercentage()))));
                            careIndexPercentage.setText(localisedPercentage);
                            careIndexLabelTv.setVisibility(View.VISIBLE);
                            careIndexLabelTv.setText(p.getName());
                            ciBottomPercentTv.setVisibility(View.VISIBLE);
                            ciBottomPercentTv.setText(getString(R.string.progress, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(p.getTypePercentage())))));
                            // A type percentage of 40 gives the filled part weight 40 and the
                            // remainder 60; at 100 or more the weights 1 and 0 fill the whole bar
                            // and keep the remainder's weight from going negative. Both parts are
                            // 30 px high.
                            if (Float.valueOf(p.getTypePercentage()) < 100) {
                                ciProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, Float.valueOf(p.getTypePercentage())));
                                ciReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 100 - Float.valueOf(p.getTypePercentage())));
                            } else {
                                ciProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 1));
                                ciReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 0));
                            }
                            break;
                        // Unlike the ci card, the si card and its bar container are made visible
                        // here, so they show only when this type is present.
                        case "si":
                            siCard.setVisibility(View.VISIBLE);
                            siNameTv.setText(p.getName());
                            String localisedSiPercentage = getString(R.string.progress, Utils.localizeNumbers(getContext(), Math.ceil(Double.valueOf(p.getPercentage()))));
                            siPercentageTv.setText(localisedSiPercentage);
                            siLabelTv.setVisibility(View.VISIBLE);
                            siLabelTv.setText(p.getName());
                            siBottomPercentTv.setVisibility(View.VISIBLE);
                            siBottomPercentTv.setText(getString(R.string.progress, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(p.getTypePercentage())))));
                            siProgressContainer.setVisibility(View.VISIBLE);
                            if (Float.valueOf(p.getTypePercentage()) < 100) {
                                siProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, Float.valueOf(p.getTypePercentage())));
                                siReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 100 - Float.valueOf(p.getTypePercentage())));
                            } else {
                                siProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 1));
                                siReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 0));
                            }
                            // Points are parsed and rounded up before going into the description
                            // format string.
                            String performance_description = getString(R.string.si_performance_description,
                                    Utils.localizeNumbers(null, Math.ceil(Double.valueOf(p.getPoints()))));
                            siDescriptionTv.setText(performance_description);
                            break;
                        // The ae type fills the ac views.
                        case "ae":
                            acCard.setVisibility(View.VISIBLE);
                            acNameTv.setText(p.getName());
                            String localisedAcPercentage = getString(R.string.progress, Utils.localizeNumbers(getContext(), Math.ceil(Double.valueOf(p.getPercentage()))));
                            acPercentageTv.setText(localisedAcPercentage);
                            acLabelTv.setVisibility(View.VISIBLE);
                            acLabelTv.setText(p.getName());
                            acBottomPercentTv.setVisibility(View.VISIBLE);
                            acBottomPercentTv.setText(getString(R.string.progress, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(p.getTypePercentage())))));
                            acProgressContainer.setVisibility(View.VISIBLE);
                            if (Float.valueOf(p.getTypePercentage()) < 100) {
                                acProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, Float.valueOf(p.getTypePercentage())));
                                acReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 100 - Float.valueOf(p.getTypePercentage())));
                            } else {
                                acProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 1));
                                acReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 0));
                            }
                            // Commitment and efficiency text are shown separated by one blank
                            // line.
                            acDescriptionTv.setText(p.getCommitment());
                            acDescriptionTv.append("\n");
                            acDescriptionTv.append("\n");
                            acDescriptionTv.append(p.getEfficiency());
                            break;
                        // The total type has no card of its own to reveal; only its labels and bar
                        // container are shown.
                        case "total":
                            totalNameTv.setText(p.getName());
                            totalLabelTv.setVisibility(View.VISIBLE);
                            totalLabelTv.setText(p.getName());
                            totalBottomPercentTv.setVisibility(View.VISIBLE);
                            totalBottomPercentTv.setText(getString(R.string.progress, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(p.getTypePercentage())))));
                            totalProgressContainer.setVisibility(View.VISIBLE);
                            if (Float.valueOf(p.getTypePercentage()) < 100) {
                                totalProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, Float.valueOf(p.getTypePercentage())));
                                totalReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 100 - Float.valueOf(p.getTypePercentage())));
                            } else {
                                totalProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 1));
                                totalReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 0));
                            }
                            break;
                    }

                }
            }

                /*
                for Yearly Scale , we need to show yearly scale calculation  as pie chart items data
                 */
            if (dashboardData.getUserDashboardYearlyScale() != null && dashboardData.getUserDashboardYearlyScale()
                    .getDoneReportsProgressDetails() != null) {
                // Each report's color is the palette entry at its list index modulo 18, e.g. the
                // report at index 20 gets entry 2.
                mYearlyDoneReports = dashboardData.getUserDashboardYearlyScale().getDoneReportsProgressDetails();
                for (DoneReportsProgressDetails mDone : mYearlyDoneReports) {
                    mDone.setColor(PIE_CHART_COLORS[mYearlyDoneReports.indexOf(mDone) % PIE_CHART_COLORS.length]);
                }

                if (dashboardData.getUserDashboardYearlyScale() != null && dashboardData.getUserDashboardYearlyScale()
                        .getDoneReportsProgressDetails() != null) {
                    mYearlyDoneReports = dashboardData.getUserDashboardYearlyScale().getDoneReportsProgressDetails();
                    for (DoneReportsProgressDetails doneReportsProgressDetails : mYearlyDoneReports) {
                        doneReportsProgressDetails.setColor(PIE_CHART_COLORS[mYearlyDoneReports.indexOf(doneReportsProgressDetails) % PIE_CHART_COLORS.length]);
                    }
                }
            }

            // The adapter shares the same list the chart is drawn from below; it stays null when
            // the yearly scale or its reports are missing.
            mPieChartDetailsRecyclerAdapter.setData(mYearlyDoneReports);

            if (dashboardData.getUserDashboardYearlyScale() != null) {
                // The ranking fragment is replaced on every call, so repeated results do not stack
                // fragments.
                RankingFragment fragment = RankingFragment.newInstance(dashboardData.getUserDashboardYearlyScale().getRanking(),
                        dashboardData.getUserDashboardYearlyScale().getBusinessUnitRanking());
                FragmentTransaction childFragment = getChildFragmentManager().beginTransaction();
                childFragment.replace(R.id.frag_container, fragment);
                // Commits even after the state has been saved, since this result arrives
                // asynchronously and a plain commit would throw in that case.
                childFragment.commitAllowingStateLoss();
            }

            // Chart and progress ring are drawn 300 ms later; the runnable captures the method's
            // dashboardData parameter, not the field.
            viewContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Draws from mYearlyDoneReports, the list given to the adapter, keeping slice
                    // and row indices aligned.
                    if (mYearlyDoneReports != null) {
                        setupPieChartView(mYearlyDoneReports);
                    }
                    if (dashboardData.getUserDashboardYearlyScale() != null) {
                        setupUserPointsProgressView(dashboardData.getUserDashboardYearlyScale().getReportProgress());
                    }
                }
            }, 300);
        }
    }

    /**
     * This screen shows no supervisor reports, so the callback does nothing.
     */
    @Override
    public void showSupervisorReports(SupervisorReport supervisorReport) {

    }

    @Override
    public void hideLoading() {
        // Guarded so a late presenter callback after detachment does not touch views.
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
            // An empty message still hides the loader and shows the content, but no toast appears.
            if (!message.isEmpty()) {
                Utils.showToast(getActivity(), message);
            }
        }
    }

    @Override
    public void navToLogin() {
        // Leads to the same landing page as navigateToLogin.
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void showNoInternet() {

    }

    @Override
    public void showSuccessMessage(String message) {
        if (getActivity() != null && isAdded()) {
            hideLoading();
            viewContainer.setVisibility(View.VISIBLE);
            Utils.showToast(getActivity(), message);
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
            if (entries.indexOf(e) >= 0) {
                mPieChartDetailsRecyclerAdapter.selectedItems.put(entries.indexOf(e), true);
            }
            // Rebinding every row is needed so the previously selected row loses its mark too.
            mPieChartDetailsRecyclerAdapter.notifyDataSetChanged();
            objectiveNameTv.setText(mYearlyDoneReports.get(entries.indexOf(e)).getObjectiveName());
            String objectivePercentage = Utils.localizeNumbers(null, mYearlyDoneReports.get(entries.indexOf(e)).getPercentage()) + " %";
            objectivePercentageTv.setText(objectivePercentage);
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
    public void onChartItemClick(int position) {
        if (getActivity() != null && isAdded() && entries != null && entries.size() > 0) {
            Highlight highlight = new Highlight(position, entries.get(position).getY(), 0);
            pieChartView.highlightValue(highlight, false);
            objectiveNameTv.setText(mYearlyDoneReports.get(position).getObjectiveName());
            String objectivePercentage = Utils.localizeNumbers(null, mYearlyDoneReports.get(position).getPercentage()) + " %";
            objectivePercentageTv.setText(objectivePercentage);
        }
    }
}
