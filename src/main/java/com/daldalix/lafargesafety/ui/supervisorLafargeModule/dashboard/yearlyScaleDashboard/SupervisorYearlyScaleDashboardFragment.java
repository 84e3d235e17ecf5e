/*
 * Shows a supervisor's yearly dashboard: per-type performance bars, a pie chart of
 * completed-report objectives with a matching details list, a circular points progress bar and a
 * ranking child fragment. Once the presenter is delivered, the fragment registers itself as its
 * view and requests the dashboard; the presenter answers through showUserDashboard or one of the
 * error callbacks. showUserDashboard fills the bars and the list at once, then builds the pie
 * chart and points progress 300 ms later. The chart and the list share one selection: a tapped
 * slice marks its row, a tapped row highlights its slice, and both update the objective labels
 * through matching indexes in entries and mYearlyDoneReports.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.yearlyScaleDashboard;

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
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.Performance;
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
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class SupervisorYearlyScaleDashboardFragment extends BaseFragment
        implements DashboardPresenter.DashboardView, OnChartValueSelectedListener, OnPieChartDetailsClicked {

    @BindView(R.id.days_left_tv)
    TextView daysLeftTv;

    @BindView(R.id.total_points_tv)
    TextView totalPointsTv;

    @BindView(R.id.report_progress_pb)
    CircularProgressBar circularProgressBar;

    @BindView(R.id.pieChart_view)
    PieChart pieChartView;

    @BindView(R.id.objective_percentage_tv)
    TextView objectivePercentageTv;

    @BindView(R.id.objective_name_tv)
    TextView objectiveNameTv;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.care_index_view)
    RelativeLayout careIndexView;

    @BindView(R.id.care_index_name_tv)
    TextView careIndexNameTv;

    @BindView(R.id.care_index_label_tv)
    TextView careIndexLabelTv;

    @BindView(R.id.care_index_percentage)
    TextView careIndexPercentage;

    @BindView(R.id.total_label)
    TextView totalLabelTv;

    @BindView(R.id.ci_progress)
    LinearLayout ciProgress;

    @BindView(R.id.ci_progress_container)
    LinearLayout ciProgressContainer;

    @BindView(R.id.done_points_tv)
    TextView donePointsTv;

    @BindView(R.id.chart_details_rv)
    RecyclerView chartDetailsRecycler;

    @BindView(R.id.date_tv)
    TextView dateTv;

    @BindView(R.id.view_container)
    LinearLayout viewContainer;

    @BindView(R.id.ci_reminder_progress)
    LinearLayout ciReminderProgress;

    @BindView(R.id.si_bottom_percent)
    TextView siBottomPercentTv;

    @BindView(R.id.care_index_bottom_percent_tv)
    TextView ciBottomPercentTv;

    @BindView(R.id.si_percentage)
    TextView siPercentageTv;

    @BindView(R.id.si_label)
    TextView siLabelTv;

    @BindView(R.id.si_name_tv)
    TextView siNameTv;

    @BindView(R.id.si_progress)
    LinearLayout siProgress;

    @BindView(R.id.si_progress_container)
    LinearLayout siProgressContainer;

    @BindView(R.id.si_reminder_progress)
    LinearLayout siReminderProgress;

    @BindView(R.id.si_card)
    CardView siCard;

    @BindView(R.id.total_name_tv)
    TextView totalNameTv;

    @BindView(R.id.total_progress)
    LinearLayout totalProgress;

    @BindView(R.id.total_progress_container)
    LinearLayout totalProgressContainer;

    @BindView(R.id.total_reminder_progress)
    LinearLayout totalReminderProgress;

    @BindView(R.id.total_bottom_percent)
    TextView totalBottomPercentTv;

    @BindView(R.id.si_description_tv)
    TextView siDescriptionTv;

    @BindView(R.id.ac_percentage_tv)
    TextView acPercentageTv;

    @BindView(R.id.ac_name_tv)
    TextView acNameTv;

    @BindView(R.id.ac_label_tv)
    TextView acLabelTv;

    @BindView(R.id.ac_bottom_percent)
    TextView acBottomPercentTv;

    @BindView(R.id.ac_progress)
    LinearLayout acProgress;

    @BindView(R.id.ac_progress_container)
    LinearLayout acProgressContainer;

    @BindView(R.id.ac_reminder_progress)
    LinearLayout acReminderProgress;

    @BindView(R.id.ac_description_tv)
    TextView acDescriptionTv;

    @BindView(R.id.ac_card)
    CardView acCard;

    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    @BindView(R.id.scroll_view_dashboard)
    ScrollView scrollViewDashboard;

    /**
     * Slice and row palette of 18 entries, the second nine repeating the first nine. Row colors
     * are picked by index modulo its length in showUserDashboard, and the chart cycles the same
     * list by index, so slice i and row i always get the same color.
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
     * Set in onPresenterAvailable; it stays null until then, which is why onRetry checks it.
     */
    private DashboardPresenter mPresenter;
    private boolean isMonthlyScale = true;
    private DashboardData dashboardData;
    private PieChartDetailsRecyclerAdapter mPieChartDetailsRecyclerAdapter;
    /**
     * One pie entry per item of mYearlyDoneReports, in the same order and rebuilt on each setData
     * call; its indexes map slices back to list rows and report items.
     */
    private ArrayList<PieEntry> entries;
    /**
     * Yearly done-report items from the last dashboard that had them; null until then. Used for
     * the chart, the adapter and the objective labels, all by position.
     */
    private ArrayList<DoneReportsProgressDetails> mYearlyDoneReports = null;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Takes no arguments, so the fragment carries no bundle state.
     */
    public static SupervisorYearlyScaleDashboardFragment getInstance() {

        return new SupervisorYearlyScaleDashboardFragment();
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        // Tells the presenter factory to supply the shared dashboard presenter, which
        // onPresenterAvailable casts to DashboardPresenter.
        return PresenterFactory.PresenterType.Dashboard;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        // The cast relies on getPresenterType returning the Dashboard type; the view must be set
        // before the request so the response has a target.
        mPresenter = (DashboardPresenter) presenter;
        mPresenter.setView(this);
        // The network check runs only when the activity and its parent_view exist, since the
        // permission prompt is shown against that view; the dashboard request is sent either way.
        if (getActivity() != null && getActivity().findViewById(R.id.parent_view) != null)
            if (!Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings)) {
                Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view), mLocalSettings, getActivity());
            }
        // Sends the stored authorization; the result comes back through showUserDashboard or
        // showError.
        mPresenter.getUserDashboard(mLocalSettings.getAuthorization());

        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        // Local settings are read before super.onAttach because the language preference is needed
        // to wrap the context that the fragment is attached with.
        mLocalSettings = Injector.provideLocalSettings(getActivity());
        super.onAttach(MyContextWrapper.wrap(context, mLocalSettings.getPrefLang()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supervisor_yearly_dashboard, container, false);
        // Views must be bound before setup, which touches the date label, the progress bar and the
        // recycler.
        ButterKnife.bind(this, view);

        setup();

        return view;
    }


    private void setup() {
        // The spinner stays visible until hideLoading runs from a dashboard or error callback.
        showLoading();
        // The current time is passed in seconds, not milliseconds.
        dateTv.setText(Utils.getFullDateString(System.currentTimeMillis() / 1000));
        // The adapter starts without data and gets its list in showUserDashboard; this fragment is
        // passed as the row-click listener.
        mPieChartDetailsRecyclerAdapter = new PieChartDetailsRecyclerAdapter(getActivity(), null, this);
        layoutManager = new LinearLayoutManager(getActivity());
        chartDetailsRecycler.setAdapter(mPieChartDetailsRecyclerAdapter);
        chartDetailsRecycler.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list scrolls with the surrounding scroll view instead of
        // on its own.
        chartDetailsRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Configures the pie chart as a ring with a transparent center, then loads the slices and
     * animates them in. Skipped when the fragment is no longer attached, because the delayed call
     * from showUserDashboard can arrive after detach.
     */
    private void setupPieChartView(ArrayList<DoneReportsProgressDetails> data) {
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

            // The hole radius of 58 and the translucent ring at 61 leave a thin light band inside
            // the slices.
            pieChartView.setHoleRadius(58f);
            pieChartView.setTransparentCircleRadius(61f);

            pieChartView.setDrawCenterText(true);

            pieChartView.setRotationAngle(0);
            pieChartView.setRotationEnabled(true);
            // Tap highlighting must stay on for onValueSelected and onNothingSelected to be
            // called.
            pieChartView.setHighlightPerTapEnabled(true);


            pieChartView.setOnChartValueSelectedListener(this);
            // The slice count comes from the list size; the range of 100 is passed along with it.
            setData(data.size(), 100f, data);
            pieChartView.animateY(2500, Easing.EasingOption.EaseInOutQuad);
            pieChartView.getLegend().setEnabled(false);
            pieChartView.setEntryLabelColor(Color.WHITE);
            pieChartView.setEntryLabelTextSize(12f);
        }
    }

    /**
     * Builds one slice per item from its percentage, applies the palette and installs the data,
     * then preselects the first slice and the first list row so the labels, chart and list start
     * in step.
     */
    private void setData(int count, float range, ArrayList<DoneReportsProgressDetails> data) {
        entries = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // Slices carry an empty label and an icon, but icons are turned off below, so only the
            // colored slice is drawn.
            entries.add(new PieEntry((float) data.get(i).getPercentage(), "", getResources().getDrawable(R.drawable.common_google_signin_btn_icon_dark)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setDrawIcons(false);
        // A highlighted slice is pushed out by 5 units.
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : PIE_CHART_COLORS)
            colors.add(c);

        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(null);
        // A text size of 0 hides the value numbers on the slices; the objective labels show the
        // value instead.
        pieData.setValueTextSize(0f);
        pieData.setValueTextColor(Color.WHITE);
        pieChartView.setData(pieData);

        // undo all highlights
        pieChartView.highlightValues(null);

        pieChartView.invalidate();

        // The labels start with the first item, matching the slice highlighted just below; an
        // empty list or a null first item or name leaves them as they were.
        if (!data.isEmpty() && data.get(0) != null && data.get(0).getObjectiveName() != null) {
            objectiveNameTv.setText(data.get(0).getObjectiveName());
            String percentage = Utils.localizeNumbers(null, data.get(0).getPercentage()) + " %";
            objectivePercentageTv.setText(percentage);
        }


        if (entries != null && entries.size() > 0) {
            // For a pie chart the x value of a highlight is the slice index, so x 0 with data set
            // 0 selects the first slice. The false argument keeps onValueSelected from running, so
            // the list row is marked here by hand.
            Highlight highlight = new Highlight(0, entries.get(0).getY(), 0);
            pieChartView.highlightValue(highlight, false);

            // This relies on the adapter already holding the list, which showUserDashboard ensures
            // by calling setData on the adapter before scheduling the chart.
            if (mPieChartDetailsRecyclerAdapter != null && mPieChartDetailsRecyclerAdapter.getItemCount() > 0) {
                mPieChartDetailsRecyclerAdapter.selectedItems.clear();
                mPieChartDetailsRecyclerAdapter.selectedItems.put(0, true);
                mPieChartDetailsRecyclerAdapter.notifyItemChanged(0);
            }
        }


    }

    /**
     * Shows completed points against the total and the remaining days, then animates the ring from
     * 0 to the completed share over 2.5 seconds.
     */
    private void setupUserPointsProgressView(ReportProgress mReportProgress) {
        if (getContext() != null) {
            // Resetting to 0 first makes the animation always start from empty, even on a reload.
            circularProgressBar.setProgress(0f);

            donePointsTv.setText(Utils.localizeNumbers(null, mReportProgress.getCiPoints()));

            String points = Utils.getPoints(getActivity(), mReportProgress.getTotalPoints());
            totalPointsTv.setText(points);

            String daysLeft = Utils.localizeNumbers(null, mReportProgress.getRemainingDays()) + " " + getString(R.string.days_left);
            daysLeftTv.setText(daysLeft);

            // Float division turns points into a percentage: 30 of 120 points gives 0.25 × 100 =
            // 25. A total of 0 gives Infinity or NaN rather than an exception.
            circularProgressBar.setProgressWithAnimation(((float) mReportProgress.getCiPoints() / (float) mReportProgress.getTotalPoints()) * 100, 2500);
        }
    }

    @Override
    public void showUserDashboard(final DashboardData dashboardData) {
        if (getActivity() != null) {
            // Skipped entirely if the fragment is detached when the presenter answers, because
            // getString and the views need it attached.
            this.dashboardData = dashboardData;
            viewContainer.setVisibility(View.VISIBLE);
            pieChartView.setVisibility(View.VISIBLE);
            circularProgressBar.setVisibility(View.VISIBLE);
            hideLoading();

            ArrayList<Performance> performanceTypes = dashboardData.getUserDashboardYearlyScale().getPerformanceTypes();
            //show views for performance progresses
            if (performanceTypes != null && !performanceTypes.isEmpty()) {

                // Each type string fills its own card; any type other than ci, si, ae or total is
                // ignored. The percentages arrive as strings, so a value that is not a number
                // throws NumberFormatException.
                for (Performance performance : performanceTypes) {
                    switch (performance.getType()) {
                        case "ci":
                            careIndexNameTv.setText(performance.getName());
                            // Math.ceil rounds the shown value up, so 72.3 appears as 73.
                            careIndexPercentage.setText(getString(R.string.progress, Utils.localizeNumbers(getContext(), Math.ceil(Double.valueOf(performance.getPercentage())))));
                            careIndexLabelTv.setVisibility(View.VISIBLE);
                            careIndexLabelTv.setText(performance.getName());
                            ciBottomPercentTv.setVisibility(View.VISIBLE);
                            ciBottomPercentTv.setText(getString(R.string.progress, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(performance.getTypePercentage())))));
                            //below 100 the bar is split by weight between the progress and the reminder layout
                            if (Float.valueOf(performance.getTypePercentage()) < 100) {
                                ciProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, Float.valueOf(performance.getTypePercentage())));
                                ciReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, 100 - Float.valueOf(performance.getTypePercentage())));
                            } else {
                                //full progress
                                ciProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, 1));
                                ciReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, 0));
                            }
                            break;
                        case "si":
                            // The si card, unlike the ci view, is made visible only when an si
                            // entry arrives.
                            siCard.setVisibility(View.VISIBLE);
                            siNameTv.setText(performance.getName());
                            siPercentageTv.setText(getString(R.string.progress, Utils.localizeNumbers(getContext(), Math.ceil(Double.valueOf(performance.getPercentage())))));
                            siLabelTv.setVisibility(View.VISIBLE);
                            siLabelTv.setText(performance.getName());
                            siBottomPercentTv.setVisibility(View.VISIBLE);
                            siBottomPercentTv.setText(getString(R.string.progress, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(performance.getTypePercentage())))));
                            siProgressContainer.setVisibility(View.VISIBLE);
                            //below 100 the bar is split by weight between the progress and the reminder layout
                            if (Float.valueOf(performance.getTypePercentage()) < 100) {
                                siProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, Float.valueOf(performance.getTypePercentage())));
                                siReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, 100 - Float.valueOf(performance.getTypePercentage())));
                            } else {
                                //full progress
                                siProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, 1));
                                siReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, 0));
                            }
                            // The points value is rounded up like the percentages before it is put
                            // into the description text.
                            siDescriptionTv.setText(getString(R.string.si_performance_description, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(performance.getPoints())))));
                            break;
                        case "ae":
                            acCard.setVisibility(View.VISIBLE);
                            acNameTv.setText(performance.getName());
                            acPercentageTv.setText(getString(R.string.progress, Utils.localizeNumbers(getContext(), Math.ceil(Double.valueOf(performance.getPercentage())))));
                            acLabelTv.setVisibility(View.VISIBLE);
                            acLabelTv.setText(performance.getName());
                            acBottomPercentTv.setVisibility(View.VISIBLE);
                            acBottomPercentTv.setText(getString(R.string.progress, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(performance.getTypePercentage())))));
                            acProgressContainer.setVisibility(View.VISIBLE);
                            //below 100 the bar is split by weight between the progress and the reminder layout
                            if (Float.valueOf(performance.getTypePercentage()) < 100) {
                                acProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, Float.valueOf(performance.getTypePercentage())));
                                acReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, 100 - Float.valueOf(performance.getTypePercentage())));
                            } else {
                                //full progress
                                acProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, 1));
                                acReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, 0));
                            }
                            // The description is the commitment text, a line break, then the
                            // efficiency text.
                            acDescriptionTv.setText(performance.getCommitment());
                            acDescriptionTv.append("\n");
                            acDescriptionTv.append(performance.getEfficiency());
                            break;
                        // The total entry fills only the bottom bar and its labels; it has no
                        // card.
                        case "total":
                            totalNameTv.setText(performance.getName());
                            totalLabelTv.setVisibility(View.VISIBLE);
                            totalLabelTv.setText(performance.getName());
                            totalBottomPercentTv.setVisibility(View.VISIBLE);
                            totalBottomPercentTv.setText(getString(R.string.progress, Utils.localizeNumbers(null, Math.ceil(Double.valueOf(performance.getTypePercentage())))));
                            totalProgressContainer.setVisibility(View.VISIBLE);
                            //below 100 the bar is split by weight between the progress and the reminder layout
                            if (Float.valueOf(performance.getTypePercentage()) < 100) {
                                totalProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, Float.valueOf(performance.getTypePercentage())));
                                totalReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, 100 - Float.valueOf(performance.getTypePercentage())));
                            } else {
                                //full progress
                                totalProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, 1));
                                totalReminderProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        30, 0));
                            }

                            break;
                    }

                }
            }

            //setup completed reports progress pie chart
            if (dashboardData.getUserDashboardYearlyScale() != null && dashboardData.getUserDashboardYearlyScale().getDoneReportsProgressDetails() != null) {
                // Colors are stored on the items so each list row can show the color its slice
                // will get. Index modulo the palette length wraps long lists: index 19 gets 19 %
                // 18 = 1, the second color.
                mYearlyDoneReports = dashboardData.getUserDashboardYearlyScale().getDoneReportsProgressDetails();

                for (DoneReportsProgressDetails details : mYearlyDoneReports)
                    details.setColor(PIE_CHART_COLORS[mYearlyDoneReports.indexOf(details) % PIE_CHART_COLORS.length]);

                if (dashboardData.getUserDashboardYearlyScale().getPerformanceTypes() != null) {
                    dashboardData.getUserDashboardYearlyScale().getPerformanceTypes().size();
                }
            }
            // Runs even when no details arrived; the adapter then gets null, or the list kept from
            // an earlier response.
            mPieChartDetailsRecyclerAdapter.setData(mYearlyDoneReports);

            //add ranking fragment
            RankingFragment rankingFragment = RankingFragment.newInstance(dashboardData.getUserDashboardYearlyScale().getRanking(), dashboardData.getUserDashboardYearlyScale().getBusinessUnitRanking());
            // The ranking is shown in a child fragment placed in frag_container; replace swaps out
            // any ranking from an earlier load.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frag_container, rankingFragment);
            // commitAllowingStateLoss does not throw when the activity has already saved its
            // state.
            fragmentTransaction.commitAllowingStateLoss();

            // Runs on the UI thread after 300 ms, after the adapter was given its list above; the
            // final dashboardData parameter is captured for the points view.
            viewContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mYearlyDoneReports != null)
                        setupPieChartView(mYearlyDoneReports);
                    setupUserPointsProgressView(dashboardData.getUserDashboardYearlyScale().getReportProgress());
                }
            }, 300);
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
     * Tied to the retry label; it repeats the presenter setup, which checks the network again and
     * requests the dashboard again. Does nothing before a presenter is delivered.
     */
    @OnClick(R.id.retry_tv)
    public void onRetry() {
        if (mPresenter != null)
            onPresenterAvailable(mPresenter);
    }

    @Override
    public void showNoInternet() {

    }

    @Override
    public void showError(int strRes) {
        // Guarded because getString fails once the fragment is detached.
        if (getActivity() != null) {
            hideLoading();
            viewContainer.setVisibility(View.VISIBLE);
            Utils.showToast(getActivity(), getString(strRes));
        }
    }

    @Override
    public void showError(String error) {
        viewContainer.setVisibility(View.VISIBLE);
        hideLoading();
        // An empty message only hides the spinner and shows the content, with no toast.
        if (!error.isEmpty()) {
            Utils.showToast(getActivity(), error);
        }
    }

    @Override
    public void navToLogin() {
        // Same action as navigateToLogin.
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void showSuccessMessage(String message) {
        // Also reveals the content container, as the error callbacks do.
        hideLoading();
        viewContainer.setVisibility(View.VISIBLE);
        Utils.showToast(getActivity(), message);
    }

    @Override
    public void showSupervisorReports(SupervisorReport reports) {

    }

    @Override
    public void navigateToLogin() {
        // Same action as navToLogin.
        mNavigator.navigateToLandingPage();
    }


    /**
     * Called when a pie slice gets selected; syncs the details list and the objective labels.
     */

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // Single selection: the whole map is cleared before the tapped slice's row is marked.
        mPieChartDetailsRecyclerAdapter.selectedItems.clear();

        // indexOf finds the entry the chart passes back in this fragment's own list; a result of
        // -1 marks no row.
        if (entries.indexOf(e) >= 0) {
            mPieChartDetailsRecyclerAdapter.selectedItems.put(entries.indexOf(e), true);
        }

        // A full refresh is used because both the old and the new selected rows may need
        // redrawing.
        mPieChartDetailsRecyclerAdapter.notifyDataSetChanged();


        // The slice index doubles as the item index, because setData built one entry per item in
        // list order.
        objectiveNameTv.setText(mYearlyDoneReports.get(entries.indexOf(e)).getObjectiveName());
        String percentage = Utils.localizeNumbers(null, mYearlyDoneReports.get(entries.indexOf(e)).getPercentage()) + " %";
        objectivePercentageTv.setText(percentage);

    }

    /**
     * Called when a tap clears the highlight, for example a second tap on the selected slice; the
     * row marks are cleared, but the objective labels keep showing the last objective.
     */
    @Override
    public void onNothingSelected() {
        if (mPieChartDetailsRecyclerAdapter != null) {
            mPieChartDetailsRecyclerAdapter.selectedItems.clear();
            mPieChartDetailsRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A tap on a list row highlights the matching slice. The false argument stops onValueSelected
     * from running, so the labels are set here directly. The row selection itself is left to the
     * adapter.
     */
    @Override
    public void onChartItemClick(int position) {
        if (entries != null && entries.size() > 0) {
            // The position must be within entries; no bounds check is made beyond the list not
            // being empty.
            Highlight highlight = new Highlight(position, entries.get(position).getY(), 0);
            pieChartView.highlightValue(highlight, false);

            objectiveNameTv.setText(mYearlyDoneReports.get(position).getObjectiveName());
            String percentage = Utils.localizeNumbers(null, mYearlyDoneReports.get(position).getPercentage()) + " %";
            objectivePercentageTv.setText(percentage);
        }
    }
}
