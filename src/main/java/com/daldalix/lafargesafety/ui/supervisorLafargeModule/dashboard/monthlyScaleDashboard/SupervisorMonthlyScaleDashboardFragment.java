/*
 * Shows a supervisor's monthly dashboard. Once the presenter is attached, the fragment asks for
 * the user's dashboard, and results come back through the DashboardView callbacks.
 * showUserDashboard fills the ci, si, ae and total index cards from the monthly scale's
 * performance list. It then colors each done-report item and hands the list to the details
 * adapter. After a 300 ms delay it builds the pie chart and the points ring, and it swaps a
 * ranking child fragment into its container. Slice i, list row i and entries index i all refer to
 * the same report, so a tap on a slice selects the matching row and a tap on a row highlights the
 * matching slice.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard;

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
import com.daldalix.lafargesafety.ui.views.RankingFragment.RankingFragment;
import com.daldalix.lafargesafety.utils.Utils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import static com.daldalix.lafargesafety.utils.Utils.getFullDateString;
import static com.daldalix.lafargesafety.utils.Utils.localizeNumbers;
import static com.github.mikephil.charting.utils.ColorTemplate.rgb;

/**
 * Acts as the dashboard view for the presenter, as the chart's selection listener, and as the
 * row-click callback of the details list, all of which write to the same selection state.
 */
public class SupervisorMonthlyScaleDashboardFragment extends BaseFragment implements DashboardPresenter.DashboardView, OnChartValueSelectedListener, OnPieChartDetailsClicked {

    /**
     * Ring that shows ci points against total points; setupUserPointsProgressView sets it.
     */
    @BindView(R.id.report_progress_pb)
    CircularProgressBar circularProgressBar;
    //Care index card
    @BindView(R.id.ci_progress_container)
    LinearLayout ciProgressContainer;
    /**
     * Filled part of the care index bar. Together with ciReminderProgress it splits
     * ciProgressContainer by layout weight in showUserDashboard.
     */
    @BindView(R.id.ci_progress)
    LinearLayout ciProgress;
    @BindView(R.id.ci_reminder_progress)
    LinearLayout ciReminderProgress;
    @BindView(R.id.care_index_percentage)
    TextView careIndexPercentage;
    @BindView(R.id.care_index_name_tv)
    TextView careIndexNameTv;
    @BindView(R.id.care_index_bottom_percent_tv)
    TextView ciBottomPercentTv;
    @BindView(R.id.care_index_label_tv)
    TextView careIndexLabelTv;
    @BindView(R.id.care_index_view)
    RelativeLayout careIndexView;
    //AC index Card
    @BindView(R.id.ac_card)
    CardView acCard;
    @BindView(R.id.ac_progress_container)
    LinearLayout acProgressContainer;
    /**
     * Filled part of the ac bar, weighted against acReminderProgress the same way as the care
     * index bar.
     */
    @BindView(R.id.ac_progress)
    LinearLayout acProgress;
    @BindView(R.id.ac_reminder_progress)
    LinearLayout acReminderProgress;
    @BindView(R.id.ac_percentage_tv)
    TextView acPercentageTv;
    @BindView(R.id.ac_name_tv)
    TextView acNameTv;
    @BindView(R.id.ac_description_tv)
    TextView acDescriptionTv;
    @BindView(R.id.ac_bottom_percent)
    TextView acBottomPercentTv;
    @BindView(R.id.ac_label_tv)
    TextView acLabelTv;
    //SI index card
    @BindView(R.id.si_card)
    CardView siCard;
    @BindView(R.id.si_progress_container)
    LinearLayout siProgressContainer;
    /**
     * Filled part of the si bar, weighted against siReminderProgress the same way as the care
     * index bar.
     */
    @BindView(R.id.si_progress)
    LinearLayout siProgress;
    @BindView(R.id.si_reminder_progress)
    LinearLayout siReminderProgress;
    @BindView(R.id.si_description_tv)
    TextView siDescriptionTv;
    @BindView(R.id.si_percentage)
    TextView siPercentageTv;
    @BindView(R.id.si_name_tv)
    TextView siNameTv;
    @BindView(R.id.si_bottom_percent)
    TextView siBottomPercentTv;
    @BindView(R.id.si_label)
    TextView siLabelTv;
    /**
     * Made visible both when data arrives and when an error or success message is shown, so the
     * screen is not left blank.
     */
    @BindView(R.id.view_container)
    LinearLayout viewContainer;
    /**
     * Loading spinner; setup shows it and every result callback hides it.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.objective_percentage_tv)
    TextView objectivePercentageTv;
    @BindView(R.id.objective_name_tv)
    TextView objectiveNameTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.done_points_tv)
    TextView donePointsTv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.days_left_tv)
    TextView daysLeftTv;
    /**
     * Hidden each time a dashboard request starts in onPresenterAvailable.
     */
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.pieChart_view)
    PieChart pieChartView;
    @BindView(R.id.chart_details_rv)
    RecyclerView chartDetailsRecycler;
    @BindView(R.id.total_points_tv)
    TextView totalPointsTv;
    @BindView(R.id.scroll_view_dashboard)
    ScrollView scrollViewDashboard;
    @BindView(R.id.total_progress_container)
    LinearLayout totalProgressContainer;
    /**
     * Filled part of the total bar, weighted against totalReminderProgress.
     */
    @BindView(R.id.total_progress)
    LinearLayout totalProgress;
    @BindView(R.id.total_reminder_progress)
    LinearLayout totalReminderProgress;
    @BindView(R.id.total_bottom_percent)
    TextView totalBottomPercentTv;
    @BindView(R.id.total_name_tv)
    TextView totalNameTv;
    @BindView(R.id.total_label)
    TextView totalLabelTv;
    /**
     * Set in onPresenterAvailable; onRetry does nothing while this is still null.
     */
    private DashboardPresenter mPresenter;
    /**
     * Holds the latest dashboard passed to showUserDashboard.
     */
    private DashboardData dashboardData;
    /**
     * Palette read both by setData for the slices and by showUserDashboard for the rows, so
     * editing it changes both together.
     */
    public static final int[] PIE_CHART_COLORS = {
            rgb("#E4A45D"), rgb("#D75732"),
            rgb("#762627"), rgb("#422527"), rgb("#3F7C7E"),
            rgb("#417505"), rgb("#F5A623"), rgb("#176FB0"),
            rgb("#D0021B"), rgb("#E4A45D"), rgb("#D75732"),
            rgb("#762627"), rgb("#422527"), rgb("#3F7C7E"),
            rgb("#417505"), rgb("#F5A623"), rgb("#176FB0"),
            rgb("#D0021B")
    };
    /**
     * Reports shown in the chart and the list, in the same order. It stays null until a dashboard
     * with done-report details arrives, and the selection handlers index into it.
     */
    private ArrayList<DoneReportsProgressDetails> mMonthlyDoneReports = null;
    /**
     * One PieEntry per report in list order, rebuilt by each setData call. It is null before the
     * first chart is built, which onChartItemClick checks for.
     */
    private ArrayList<PieEntry> entries;
    private PieChartDetailsRecyclerAdapter mPieChartDetailsRecyclerAdapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Returns a new fragment with no arguments; all of its data comes from the presenter.
     */
    public static SupervisorMonthlyScaleDashboardFragment getInstance() {
        return new SupervisorMonthlyScaleDashboardFragment();
    }

    /**
     * Tells the base fragment which presenter to supply through onPresenterAvailable.
     */
    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Dashboard;
    }

    /**
     * Start of the load path. It runs when the presenter is supplied and again on each retry.
     */
    @Override
    public void onPresenterAvailable(BasePresenter basePresenter) {
        mPresenter = (DashboardPresenter) basePresenter;
        mPresenter.setView(this);

        // The network check only shows a prompt; the request below runs whether or not the prompt
        // appears.
        if (getActivity() != null && (getActivity().findViewById(R.id.parent_view) != null
                && !Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings))) {
            Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view),
                    mLocalSettings, getActivity());
        }
        // Sends the stored authorization. The result returns through showUserDashboard or one of
        // the showError methods.
        mPresenter.getUserDashboard(mLocalSettings.getAuthorization());
        noDataView.setVisibility(View.GONE);
    }

    /**
     * Wraps the context in the user's preferred language before attaching, so this fragment's
     * resources and strings use that language.
     */
    @Override
    public void onAttach(Context context) {
        // Must run before the super call, because the wrapped context needs the language stored in
        // these settings.
        mLocalSettings = Injector.provideLocalSettings(getActivity());
        super.onAttach(MyContextWrapper.wrap(context, mLocalSettings.getPrefLang()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before setup, since setup uses the bound views.
        View view = inflater.inflate(R.layout.fragment_supervisor_monthly_dashboard, container, false);
        ButterKnife.bind(this, view);
        setup();
        return view;
    }

    /**
     * Prepares the screen before any data arrives. The adapter starts with null data and is filled
     * later by showUserDashboard.
     */
    private void setup() {
        showLoading();
        // The date helper is given seconds, so the current milliseconds are divided by 1000; for
        // example, 1,500,000,000,000 ms becomes 1,500,000,000.
        dateTv.setText(getFullDateString(System.currentTimeMillis() / 1000));
        mPieChartDetailsRecyclerAdapter = new PieChartDetailsRecyclerAdapter(getActivity(), null, this);
        layoutManager = new LinearLayoutManager(getActivity());
        chartDetailsRecycler.setAdapter(mPieChartDetailsRecyclerAdapter);
        chartDetailsRecycler.setLayoutManager(layoutManager);
        // With nested scrolling off, the list moves with the surrounding dashboard ScrollView
        // instead of scrolling on its own.
        chartDetailsRecycler.setNestedScrollingEnabled(false);
    }


    /**
     * Configures the pie chart as a ring and registers this fragment for slice taps, then loads
     * the data and animates it in. Nothing happens if the fragment is detached.
     */
    private void setupPieChartView(ArrayList<DoneReportsProgressDetails> monthlyDoneReports) {
        if (getActivity() != null) {
            pieChartView.setUsePercentValues(false);
            pieChartView.getDescription().setEnabled(false);
            pieChartView.setExtraOffsets(0, 0, 0, 0);
            pieChartView.setDragDecelerationFrictionCoef(0.95f);
            pieChartView.setCenterText("");
            pieChartView.setDrawHoleEnabled(true);
            pieChartView.setHoleColor(Color.TRANSPARENT);
            pieChartView.setTransparentCircleColor(Color.WHITE);
            pieChartView.setTransparentCircleAlpha(110);
            // The hole takes 58 percent of the radius and the faint circle 61 percent, which
            // leaves a thin translucent band between the hole and the slices.
            pieChartView.setHoleRadius(58f);
            pieChartView.setTransparentCircleRadius(61f);
            pieChartView.setDrawCenterText(true);
            pieChartView.setRotationAngle(0);
            pieChartView.setRotationEnabled(true);
            pieChartView.setHighlightPerTapEnabled(true);
            pieChartView.setOnChartValueSelectedListener(this);

            // Count equals the list size, so every report gets one slice.
            setData(monthlyDoneReports.size(), 100f, monthlyDoneReports);
            pieChartView.animateY(2500, Easing.EasingOption.EaseInOutQuad);
            pieChartView.getLegend().setEnabled(false);
            pieChartView.setEntryLabelColor(Color.WHITE);
            pieChartView.setEntryLabelTextSize(12f);
        }
    }

    /**
     * Builds one slice per report, sized by the report's percentage with an empty label, then
     * preselects the first slice and the first row and shows that report's objective.
     */
    private void setData(int count, float range, ArrayList<DoneReportsProgressDetails> monthlyDoneReports) {

        entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each entry carries an icon, but setDrawIcons(false) below keeps the icons hidden.
            entries.add(new PieEntry((float) (monthlyDoneReports.get(i).getPercentage())
                    , "", getResources().getDrawable(R.drawable.common_google_signin_btn_icon_dark)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setDrawIcons(false);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int color : PIE_CHART_COLORS) {
            colors.add(color);
        }


        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // With a value text size of 0 and empty entry labels, the slices show no text; the
        // selected report's numbers appear in the text views instead.
        data.setValueFormatter(null);
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        pieChartView.setData(data);
        // Clears any old highlight before the first slice is highlighted below.
        pieChartView.highlightValues(null);
        pieChartView.invalidate();

        // Guards against an empty list and a null first item or name, so an empty month leaves the
        // objective text as it was.
        if (monthlyDoneReports.size() > 0 && monthlyDoneReports.get(0) != null && monthlyDoneReports.get(0).getObjectiveName() != null) {
            objectiveNameTv.setText(monthlyDoneReports.get(0).getObjectiveName());
            String percentage = localizeNumbers(null, monthlyDoneReports.get(0).getPercentage()) + " %";
            objectivePercentageTv.setText(percentage);
        }
        if (entries != null && entries.size() > 0) {
            // For a pie chart, the highlight's x value is the entry index, so 0 is the first
            // slice; the last argument picks the single data set.
            Highlight highlight = new Highlight(0, entries.get(0).getY(), 0);
            // Passing false skips onValueSelected, which is why the objective text is set above
            // instead.
            pieChartView.highlightValue(highlight, false);
            // The first row is marked only if the adapter already holds items. Clearing first
            // keeps exactly one selected position.
            if (mPieChartDetailsRecyclerAdapter != null && mPieChartDetailsRecyclerAdapter.getItemCount() > 0) {
                mPieChartDetailsRecyclerAdapter.selectedItems.clear();
                mPieChartDetailsRecyclerAdapter.selectedItems.put(0, true);
                // Only row 0 is redrawn here, unlike the full refresh in onValueSelected.
                mPieChartDetailsRecyclerAdapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Fills the points texts and animates the ring from the report progress. It is skipped if the
     * fragment is detached.
     */
    private void setupUserPointsProgressView(ReportProgress reportProgress) {
        if (getContext() != null) {
            // Resetting to 0 first means the animation always starts from an empty ring, even on a
            // reload.
            circularProgressBar.setProgress(0F);
            donePointsTv.setText(localizeNumbers(null, reportProgress.getCiPoints()));
            String totalPoints = Utils.getPoints(getActivity(), reportProgress.getTotalPoints());
            totalPointsTv.setText(totalPoints);
            String daysLeft = localizeNumbers(null, reportProgress.getRemainingDays()) + " " + getString(R.string.days_left);
            daysLeftTv.setText(daysLeft);
            // Points done as a share of all points, scaled to 0..100. For example, 30 of 120
            // points gives 25. A total of 0 leaves the ring empty.
            circularProgressBar.setProgressWithAnimation(reportProgress.getTotalPoints() > 0
                    ? (float) ((reportProgress.getCiPoints() / (double) reportProgress.getTotalPoints()) * 100) : 0F, 2500);
        }
    }


    @Override
    public void showUserDashboard(final DashboardData data) {
        // A result that arrives after the fragment has detached is ignored.
        if (getActivity() != null) {
            dashboardData = data;
            viewContainer.setVisibility(View.VISIBLE);
            pieChartView.setVisibility(View.VISIBLE);
            circularProgressBar.setVisibility(View.VISIBLE);
            hideLoading();
            // The monthly scale object is checked for null before the performance list is read.
            if (data.getUserDashboardMonthlyScale() == null) {
                return;
            }
            // Each item's type string chooses which card it fills; a type that matches no case
            // changes nothing.
            ArrayList<Performance> performanceIndication = data.getUserDashboardMonthlyScale().getPerformanceTypes();
            if (performanceIndication != null && !performanceIndication.isEmpty()) {
                for (Performance performance : performanceIndication) {
                    switch (performance.getType()) {
                        case "ci":
                            careIndexNameTv.setText(performance.getName());
                            // Math.ceil rounds the percentage up before it is localized, so 72.3
                            // is shown as 73.
                            careIndexPercentage.setText(getString(R.string.progress,
                                    localizeNumbers(getContext(),
                                            Math.ceil(Double.valueOf(performance.getPercentage())))));
                            careIndexLabelTv.setVisibility(View.VISIBLE);
                            careIndexLabelTv.setText(performance.getName());
                            ciBottomPercentTv.setVisibility(View.VISIBLE);
                            ciBottomPercentTv.setText(getString(R.string.progress, localizeNumbers(null, Math.ceil(Double.valueOf(performance.getTypePercentage())))));
                            // The two bars share the row by weight. A type percentage of 40 gives
                            // weights 40 and 60. At 100 or more, weights 1 and 0 fill the bar, so
                            // the remainder weight never goes negative; 120 would otherwise give
                            // -20.
                            if (Float.valueOf(performance.getTypePercentage()) < 100) {
                                ciProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, Float.valueOf(performance.getTypePercentage())));
                                ciReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 100 - Float.valueOf(performance.getTypePercentage())));
                            } else {
                                ciProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 1));
                                ciReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 0));
                            }

                            break;
                        case "si":
                            // The si card is made visible only when an si item is present.
                            siCard.setVisibility(View.VISIBLE);
                            siNameTv.setText(performance.getName());
                            siPercentageTv.setText(getString(R.string.progress, localizeNumbers(getContext(), Math.ceil(Double.valueOf(performance.getPercentage())))));
                            siLabelTv.setVisibility(View.VISIBLE);
                            siLabelTv.setText(performance.getName());
                            siBottomPercentTv.setVisibility(View.VISIBLE);
                            siBottomPercentTv.setText(getString(R.string.progress, localizeNumbers(null, Math.ceil(Double.valueOf(performance.getTypePercentage())))));
                            siProgressContainer.setVisibility(View.VISIBLE);
                            // Same weight split as the care index bar, with the full bar at 100 or
                            // more.
                            if (Float.valueOf(performance.getTypePercentage()) < 100) {
                                siProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, Float.valueOf(performance.getTypePercentage())));
                                siReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 100 - Float.valueOf(performance.getTypePercentage())));
                            } else {
                                siProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 1));
                                siReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 0));
                            }
                            // Points are rounded up with Math.ceil before being placed in the
                            // description string.
                            siDescriptionTv.setText(getString(R.string.si_performance_description,
                                    localizeNumbers(null, Math.ceil(Double.valueOf(performance.getPoints())))));
                            break;
                        case "ae":
                            acCard.setVisibility(View.VISIBLE);
                            acNameTv.setText(performance.getName());
                            acPercentageTv.setText(getString(R.string.progress, localizeNumbers(getContext(), Math.ceil(Double.valueOf(performance.getPercentage())))));
                            acLabelTv.setVisibility(View.VISIBLE);
                            acLabelTv.setText(performance.getName());
                            acBottomPercentTv.setVisibility(View.VISIBLE);
                            acBottomPercentTv.setText(getString(R.string.progress, localizeNumbers(null, Math.ceil(Double.valueOf(performance.getTypePercentage())))));
                            acProgressContainer.setVisibility(View.VISIBLE);
                            // Same weight split as the care index bar.
                            if (Float.valueOf(performance.getTypePercentage()) < 100) {
                                acProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, Float.valueOf(performance.getTypePercentage())));
                                acReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 100 - Float.valueOf(performance.getTypePercentage())));
                            } else {
                                acProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 1));
                                acReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 0));
                            }
                            // Puts commitment and efficiency on separate lines of one text view.
                            acDescriptionTv.setText(performance.getCommitment());
                            acDescriptionTv.append("\n");
                            acDescriptionTv.append(performance.getEfficiency());
                            break;
                        case "total":
                            totalNameTv.setText(performance.getName());
                            totalLabelTv.setVisibility(View.VISIBLE);
                            totalLabelTv.setText(performance.getName());
                            totalBottomPercentTv.setVisibility(View.VISIBLE);
                            totalBottomPercentTv.setText(getString(R.string.progress,
                                    localizeNumbers(null, Math.ceil(Double.valueOf(performance.getTypePercentage())))));
                            totalProgressContainer.setVisibility(View.VISIBLE);
                            // Same weight split as the care index bar.
                            if (Float.valueOf(performance.getTypePercentage()) < 100) {
                                totalProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, Float.valueOf(performance.getTypePercentage())));
                                totalReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 100 - Float.valueOf(performance.getTypePercentage())));
                            } else {
                                totalProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 1));
                                totalReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 0));
                            }
                            break;
                    }
                }
            }
            // Colors are set before the list reaches the adapter, so the rows draw with the same
            // colors as their slices. When the details are missing, the field keeps its earlier
            // value, which is null on the first load.
            if (data.getUserDashboardMonthlyScale() != null && data.getUserDashboardMonthlyScale().getDoneReportsProgressDetails() != null) {
                mMonthlyDoneReports = data.getUserDashboardMonthlyScale().getDoneReportsProgressDetails();
                for (DoneReportsProgressDetails doneReportsProgressDetails : mMonthlyDoneReports) {
                    // Each report gets the color at its own list position, and setData hands the
                    // same array to the chart in the same order, so slice i and list row i always
                    // share a color. The array holds 18 values (the same nine colors twice), so
                    // past 18 reports the colors wrap around, as they do in the chart.
                    doneReportsProgressDetails.setColor(PIE_CHART_COLORS[mMonthlyDoneReports.indexOf(doneReportsProgressDetails) % PIE_CHART_COLORS.length]);
                }
            }
            mPieChartDetailsRecyclerAdapter.setData(mMonthlyDoneReports);
            // The chart and ring are built 300 ms later on the UI thread, through the view's
            // message queue, rather than at once.
            viewContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mMonthlyDoneReports != null) {
                        setupPieChartView(mMonthlyDoneReports);
                    }
                    // The points ring is set up even when there are no report details.
                    setupUserPointsProgressView(data.getUserDashboardMonthlyScale().getReportProgress());
                }
            }, 300L);
            // The ranking child fragment is replaced on every load, so repeated loads or retries
            // do not stack copies in the container.
            RankingFragment fragment = RankingFragment.newInstance(data.getUserDashboardMonthlyScale().getRanking(),
                    data.getUserDashboardMonthlyScale().getBusinessUnitRanking());
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.frag_container, fragment);
            // This commit is allowed after the state has been saved; the cost is that the change
            // can be lost if the state is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Ends loading and shows a resource message, but only while the fragment is attached.
     */
    @Override
    public void showError(int errorId) {
        if (getActivity() != null) {
            hideLoading();
            viewContainer.setVisibility(View.VISIBLE);
            Utils.showToast(getActivity(), getString(errorId));
        }
    }

    /**
     * Ends loading; an empty message ends loading without a toast.
     */
    @Override
    public void showError(String errorMsg) {
        viewContainer.setVisibility(View.VISIBLE);
        hideLoading();
        if (!errorMsg.isEmpty())
            Utils.showToast(getActivity(), errorMsg);
    }

    /**
     * Both login callbacks lead to the same landing page.
     */
    @Override
    public void navToLogin() {
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void showSuccessMessage(String msg) {
        hideLoading();
        viewContainer.setVisibility(View.VISIBLE);
        Utils.showToast(getActivity(), msg);
    }

    @Override
    public void navigateToLogin() {
        mNavigator.navigateToLandingPage();
    }

    /**
     * Maps the tapped slice back to its list position with indexOf, selects only that row, and
     * shows that report's objective.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        mPieChartDetailsRecyclerAdapter.selectedItems.clear();
        if (entries.indexOf(e) >= 0) {
            mPieChartDetailsRecyclerAdapter.selectedItems.put(entries.indexOf(e), true);
        }
        // A full refresh is needed because the previously selected row is not tracked, so its
        // highlight must be redrawn as well.
        mPieChartDetailsRecyclerAdapter.notifyDataSetChanged();
        // The same index works on mMonthlyDoneReports because setData built the entries in list
        // order.
        objectiveNameTv.setText(mMonthlyDoneReports.get(entries.indexOf(e)).getObjectiveName());
        String percentage = localizeNumbers(null, mMonthlyDoneReports.get(entries.indexOf(e)).getPercentage()) + " %";
        objectivePercentageTv.setText(percentage);
    }

    /**
     * Clears the row selection when a slice is deselected; the objective text keeps the last
     * report shown.
     */
    @Override
    public void onNothingSelected() {
        if (mPieChartDetailsRecyclerAdapter != null) {
            mPieChartDetailsRecyclerAdapter.selectedItems.clear();
            mPieChartDetailsRecyclerAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Reruns the whole load path, including the network prompt and the request.
     */
    @OnClick(R.id.retry_btn)
    public void onRetry() {
        if (mPresenter != null)
            onPresenterAvailable(mPresenter);
    }

    /**
     * Nothing is done here for this screen.
     */
    @Override
    public void showNoInternet() {
    }

    /**
     * Supervisor report lists are not shown by this screen, so the callback does nothing.
     */
    @Override
    public void showSupervisorReports(SupervisorReport supervisorReport) {

    }

    /**
     * Called when a list row is tapped; it highlights the slice at the same position and shows
     * that report's objective.
     */
    @Override
    public void onChartItemClick(int position) {
        if (entries != null && entries.size() > 0) {
            // The position is used as the slice's x index, which relies on the list and the
            // entries keeping the same order.
            Highlight highlight = new Highlight(position, entries.get(position).getY(), 0);
            // Passing false keeps onValueSelected from running, so this method sets the text
            // itself and leaves the row selection to the adapter.
            pieChartView.highlightValue(highlight, false);
            objectiveNameTv.setText(mMonthlyDoneReports.get(position).getObjectiveName());
            String percentage = localizeNumbers(null, mMonthlyDoneReports.get(position).getPercentage()) + " %";
            objectivePercentageTv.setText(percentage);
        }
    }
}
