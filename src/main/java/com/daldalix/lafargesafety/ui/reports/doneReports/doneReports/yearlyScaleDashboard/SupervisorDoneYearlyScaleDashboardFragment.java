/*
 * Shows a supervisor's yearly progress: a pie chart of per-objective percentages, a detail list
 * beside it, a circular points gauge and a list of done reports. getInstance stores the reports,
 * onAttach applies the preferred language, and onCreateView binds the views and builds both lists
 * while showing the loading bar. When the presenter arrives, the fragment registers as its view
 * and asks for the dashboard data. showUserDashboard then colors the details and fills the detail
 * list, and after a short delay it draws the chart and the gauge. Chart slices and detail rows
 * stay in sync by index through the entries list and the adapter's selectedItems map.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReports.yearlyScaleDashboard;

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
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReports.monthlyScaleDashboard.DonePieChartDetailsRecyclerAdapter;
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
import com.github.mikephil.charting.utils.MPPointF;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class SupervisorDoneYearlyScaleDashboardFragment extends BaseFragment
    implements DashboardPresenter.DashboardView, OnChartValueSelectedListener,
    OnPieChartDetailsClicked, OnReportItemClicked {

  /**
   * Eighteen colors, the same nine listed twice; details are colored by index modulo this length,
   * and the data set gets the same list, so slice i and detail row i show the same color.
   */
  public static final int[] PIE_CHART_COLORS = {
      Color.rgb(228,164,93), Color.rgb(215,87,50), Color.rgb(118,38,39),
      Color.rgb(66,37,39), Color.rgb(63,124,126),
      Color.rgb(65,117,5), Color.rgb(245,166,35), Color.rgb(23,111,176),
      Color.rgb(208,2,27), Color.rgb(228,164,93), Color.rgb(215,87,50),
      Color.rgb(118,38,39), Color.rgb(66,37,39), Color.rgb(63,124,126),
      Color.rgb(65,117,5), Color.rgb(245,166,35), Color.rgb(23,111,176),
      Color.rgb(208,2,27)
  };

  @BindView(R.id.pieChart_view) PieChart pieChartView;
  @BindView(R.id.report_progress_pb) CircularProgressBar circularProgressBar;
  @BindView(R.id.chart_details_rv) RecyclerView chartDetailsRecycler;
  @BindView(R.id.done_reports_rv) RecyclerView doneReportsRv;
  @BindView(R.id.view_container) LinearLayout viewContainer;
  @BindView(R.id.no_data_tv) TextView noDataTv;
  @BindView(R.id.objective_name_tv) TextView objectiveNameTv;
  @BindView(R.id.objective_percentage_tv) TextView objectivePercentageTv;
  @BindView(R.id.done_points_tv) TextView donePointsTv;
  @BindView(R.id.total_points_tv) TextView totalPointsTv;
  @BindView(R.id.days_left_tv) TextView daysLeftTv;
  @BindView(R.id.date_tv) TextView dateTv;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.scroll_view_dashboard) ScrollView scrollViewDashboard;
  @BindView(R.id.no_data_view) RelativeLayout noDataView;
  /**
   * Holds the yearly per-objective details from the last showUserDashboard; positions in it match
   * positions in entries and in the detail adapter.
   */
  private ArrayList<DoneReportsProgressDetails> mYearlyDoneReports = null;
  private DonePieChartDetailsRecyclerAdapter mDonePieChartDetailsRecyclerAdapter;
  private DashboardPresenter mPresenter;
  DashboardData localDashboardData;
  /**
   * Rebuilt by setData with one entry per detail in the same order, so entries.indexOf(entry)
   * gives the detail's position.
   */
  private ArrayList<PieEntry> entries;
  /**
   * Set only through getInstance and handed to DoneReportsRecyclerAdapter in setup.
   */
  private ArrayList<DoneReport> mDoneReports;

  /**
   * Creates the fragment and stores the done reports list on it directly.
   */
  public static SupervisorDoneYearlyScaleDashboardFragment getInstance(
      ArrayList<DoneReport> doneReports) {
    SupervisorDoneYearlyScaleDashboardFragment doneYearlyScaleDashboardFragment =
        new SupervisorDoneYearlyScaleDashboardFragment();
    doneYearlyScaleDashboardFragment.mDoneReports = doneReports;
    return doneYearlyScaleDashboardFragment;
  }

  @Override
  public PresenterFactory.PresenterType getPresenterType() {
    return PresenterFactory.PresenterType.Dashboard;
  }

  /**
   * Runs when the presenter is ready and again from onRetry. The network permission check runs
   * only when the host activity has a parent_view. With no cached localDashboardData the dashboard
   * is requested using the stored authorization; otherwise the chart is rebuilt from the cache.
   */
  @Override
  public void onPresenterAvailable(BasePresenter presenter) {
    mPresenter = (DashboardPresenter) presenter;
    mPresenter.setView(this);
    if (getActivity() != null && getActivity().findViewById(R.id.parent_view) != null) {
      if (!Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings)) {
        Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view), mLocalSettings,
            getActivity());
      }
    }
    if (localDashboardData == null) {
      mPresenter.getDoneDashboard(mLocalSettings.getAuthorization());
    } else {
      setupPieChartView(
          localDashboardData.getUserDashboardYearlyScale().getDoneReportsProgressDetails());
    }
    noDataView.setVisibility(View.GONE);
  }

  @Override public void onAttach(Context context) {
    // Settings are read before super.onAttach because the wrapped context needs the preferred
    // language.
    mLocalSettings = Injector.provideLocalSettings(getActivity());
    super.onAttach(MyContextWrapper.wrap(context, mLocalSettings.getPrefLang()));
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_supervisor_done_yearly_dashboard, container, false);

    ButterKnife.bind(this, view);

    // setup must come after binding, since it writes to the bound views.
    setup();

    return view;
  }

  /**
   * Shows the loading bar until data or an error arrives, and fills the date label from the
   * current time in seconds (for example 1,700,000,000,000 ms becomes 1,700,000,000). The detail
   * adapter starts with null data until showUserDashboard supplies it. Turning off nested
   * scrolling lets both lists scroll along with the enclosing scroll view.
   */
  private void setup() {
    showLoading();

    dateTv.setText(Utils.getFullDateString(System.currentTimeMillis() / 1000L));

    mDonePieChartDetailsRecyclerAdapter = new DonePieChartDetailsRecyclerAdapter(getActivity(), null, this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    chartDetailsRecycler.setAdapter(mDonePieChartDetailsRecyclerAdapter);
    chartDetailsRecycler.setLayoutManager(layoutManager);
    chartDetailsRecycler.setNestedScrollingEnabled(false);

    DoneReportsRecyclerAdapter doneReportsRecyclerAdapter =
        new DoneReportsRecyclerAdapter(mDoneReports, getActivity(), this);
    LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
    doneReportsRv.setAdapter(doneReportsRecyclerAdapter);
    doneReportsRv.setLayoutManager(layoutManager1);
    doneReportsRv.setNestedScrollingEnabled(false);
  }

  /**
   * Does nothing once the fragment has no activity. The hole radius of 58 sits inside the
   * transparent circle of 61, both as percentages of the chart radius. The styling is applied
   * first, then the data is set and the slices are animated over 2500 ms.
   */
  private void setupPieChartView(ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails) {
    if (getActivity() != null) {
      pieChartView.setUsePercentValues(false);
      pieChartView.getDescription().setEnabled(false);
      pieChartView.setExtraOffsets(0.f, 0.f, 0.f, 0.f);

      pieChartView.setDragDecelerationFrictionCoef(0.95f);

      String centerText = "";
      pieChartView.setCenterText(centerText);

      pieChartView.setDrawHoleEnabled(true);
      pieChartView.setHoleColor(Color.TRANSPARENT);

      pieChartView.setTransparentCircleColor(Color.TRANSPARENT);
      pieChartView.setTransparentCircleAlpha(110);

      pieChartView.setHoleRadius(58f);
      pieChartView.setTransparentCircleRadius(61f);

      pieChartView.setDrawCenterText(true);

      pieChartView.setRotationAngle(0);
      // enable rotation of the chart by touch
      pieChartView.setRotationEnabled(true);
      pieChartView.setHighlightPerTapEnabled(true);
      pieChartView.setOnChartValueSelectedListener(this);

      // Passing the full size turns every detail into a slice.
      setData(doneReportsProgressDetails.size(), doneReportsProgressDetails);

      pieChartView.animateY(2500, Easing.EasingOption.EaseInOutQuad);

      Legend legend = pieChartView.getLegend();
      legend.setEnabled(false);

      pieChartView.setEntryLabelColor(Color.WHITE);
      pieChartView.setEntryLabelTextSize(12f);
    }
  }

  /**
   * Each detail becomes an unlabeled slice sized by its percentage. For example, percentages 40,
   * 35 and 25 make three slices, and objective 0 is shown as 40 followed by " %". The icon
   * drawable is never drawn because icon drawing is off, and a value text size of 0 hides the
   * numbers on the slices.
   */
  private void setData(int count, ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails) {

    entries = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      entries.add(new PieEntry((float) doneReportsProgressDetails.get(i).getPercentage(), "",
          getResources().getDrawable(R.drawable.common_google_signin_btn_icon_dark)));
    }

    PieDataSet dataSet = new PieDataSet(entries, "");

    dataSet.setSliceSpace(0f);
    dataSet.setIconsOffset(new MPPointF(0, 40));
    dataSet.setDrawIcons(false);
    dataSet.setSelectionShift(5f);

    ArrayList<Integer> colors = new ArrayList<>();
    for (int c : PIE_CHART_COLORS) {
      colors.add(c);
    }

    dataSet.setColors(colors);

    PieData data = new PieData(dataSet);
    data.setValueFormatter(null);
    data.setValueTextSize(0f);
    data.setValueTextColor(Color.WHITE);
    pieChartView.setData(data);

    // Clears any highlight from earlier data before the first slice is highlighted below.
    pieChartView.highlightValues(null);

    pieChartView.invalidate();

    // The objective labels change only when the first detail and its name are present; otherwise
    // they keep their earlier text.
    if (!doneReportsProgressDetails.isEmpty()
        && doneReportsProgressDetails.get(0) != null
        && doneReportsProgressDetails.get(0).getObjectiveName() != null) {
      objectiveNameTv.setText(doneReportsProgressDetails.get(0).getObjectiveName());
      String objectivePercentage =
          Utils.localizeNumbers(null, doneReportsProgressDetails.get(0).getPercentage()) + " %";
      objectivePercentageTv.setText(objectivePercentage);
    }

    if (entries != null && entries.size() > 0) {
      // The highlight is built from x index 0, the entry's value and data set 0. Passing false to
      // highlightValue skips onValueSelected, so the first detail row is marked selected by hand
      // right after.
      Highlight highlight = new Highlight(0, entries.get(0).getY(), 0);
      pieChartView.highlightValue(highlight, false);

      if (mDonePieChartDetailsRecyclerAdapter != null
          && mDonePieChartDetailsRecyclerAdapter.getItemCount() > 0) {
        mDonePieChartDetailsRecyclerAdapter.selectedItems.clear();
        mDonePieChartDetailsRecyclerAdapter.selectedItems.put(0, true);

        mDonePieChartDetailsRecyclerAdapter.notifyItemChanged(0);
      }
    }
  }

  /**
   * Shows collected and total points, the remaining days and an animated ring. The fill is
   * ciPoints / totalPoints * 100 in float arithmetic, so 30 of 120 points gives 25. With a total
   * of zero the float division yields Infinity or NaN, which is passed on unchanged.
   */
  private void setupUserPointsProgressView(ReportProgress reportProgress) {
    if (getContext() != null) {
      // Resetting to zero makes the 2500 ms animation start from an empty ring each time.
      circularProgressBar.setProgress(0);
      donePointsTv.setText(Utils.localizeNumbers(null, reportProgress.getCiPoints()));
      String totalPoints = Utils.getPoints(getActivity(), reportProgress.getTotalPoints());
      totalPointsTv.setText(totalPoints);

      String daysLeft = Utils.localizeNumbers(null, reportProgress.getRemainingDays()) +
          " " + getString(R.string.days_left);
      daysLeftTv.setText(daysLeft);

      float donePercentage = ((float) reportProgress.getCiPoints() /
          (float) reportProgress.getTotalPoints() * 100);

      circularProgressBar.setProgressWithAnimation(donePercentage, 2500);
    }
  }

  /**
   * Makes the content visible and stops the loading bar before the data is checked. Each detail
   * gets PIE_CHART_COLORS[index % 18], so index 20 takes color 2. When the yearly data or its
   * details are missing, mYearlyDoneReports keeps its previous value, which starts out null.
   */
  @Override public void showUserDashboard(DashboardData dashboardData) {
    pieChartView.setVisibility(View.VISIBLE);
    viewContainer.setVisibility(View.VISIBLE);
    circularProgressBar.setVisibility(View.VISIBLE);

    hideLoading();

    if (dashboardData.getUserDashboardYearlyScale() != null &&
        dashboardData.getUserDashboardYearlyScale().getDoneReportsProgressDetails() != null) {
      mYearlyDoneReports =
          dashboardData.getUserDashboardYearlyScale().getDoneReportsProgressDetails();

      for (DoneReportsProgressDetails doneReportsProgressDetails : mYearlyDoneReports) {
        doneReportsProgressDetails.setColor(
            PIE_CHART_COLORS[mYearlyDoneReports.indexOf(doneReportsProgressDetails) % PIE_CHART_COLORS.length]);
      }
    }

    mDonePieChartDetailsRecyclerAdapter.setData(mYearlyDoneReports);

    // The chart and gauge are built on the UI thread 300 ms later through the container's handler;
    // the lambda keeps dashboardData for that moment.
    viewContainer.postDelayed(() -> {
      if (mYearlyDoneReports != null) {
        setupPieChartView(mYearlyDoneReports);
      }

      if (dashboardData.getUserDashboardYearlyScale() != null) {
        setupUserPointsProgressView(dashboardData
            .getUserDashboardYearlyScale()
            .getReportProgress());
      }
    }, 300);
  }

  @Override public void showNoInternet() {

  }

  @Override public void hideLoading() {
    progressBar.setVisibility(View.GONE);
  }

  private void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Reacts only while attached, because getString and the toast need the activity.
   */
  @Override public void showError(int errorStringRes) {
    if (getActivity() != null) {
      hideLoading();
      viewContainer.setVisibility(View.VISIBLE);
      Utils.showToast(getActivity(), getString(errorStringRes));
    }
  }

  /**
   * An empty message hides the loading bar without showing a toast.
   */
  @Override public void showError(String error) {
    viewContainer.setVisibility(View.VISIBLE);
    hideLoading();
    if (!error.isEmpty()) {
      Utils.showToast(getActivity(), error);
    }
  }

  @Override public void navToLogin() {
    mNavigator.navigateToLandingPage();
  }

  /**
   * Maps the tapped slice back to its detail through its position in entries. The adapter
   * selection is then reset to that one row and the list is redrawn. The objective labels show
   * that detail's name and percentage.
   */
  @Override public void onValueSelected(Entry e, Highlight h) {
    mDonePieChartDetailsRecyclerAdapter.selectedItems.clear();
    if (entries.indexOf(e)>= 0)
      mDonePieChartDetailsRecyclerAdapter.selectedItems.put(entries.indexOf(e), true);
    mDonePieChartDetailsRecyclerAdapter.notifyDataSetChanged();

    objectiveNameTv.setText(mYearlyDoneReports.get(entries.indexOf(e)).getObjectiveName());
    String objectivePercentage =
        Utils.localizeNumbers(null, mYearlyDoneReports.get(entries.indexOf(e)).getPercentage()) + " %";
    objectivePercentageTv.setText(objectivePercentage);
  }

  /**
   * Clears the row selection when a tap removes the slice highlight.
   */
  @Override public void onNothingSelected() {
    if (mDonePieChartDetailsRecyclerAdapter != null) {
      mDonePieChartDetailsRecyclerAdapter.selectedItems.clear();
      mDonePieChartDetailsRecyclerAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Called when a detail row is tapped. It highlights the slice at the same position without
   * firing onValueSelected and updates the objective labels to match.
   */
  @Override public void onChartItemClick(int position) {
    if (entries != null && entries.size() > 0) {
      Highlight highlight = new Highlight(position, entries.get(position).getY(), 0);
      pieChartView.highlightValue(highlight, false);

      objectiveNameTv.setText(mYearlyDoneReports.get(position).getObjectiveName());
      String objectivePercentage =
          Utils.localizeNumbers(null, mYearlyDoneReports.get(position).getPercentage()) + " %";
      objectivePercentageTv.setText(objectivePercentage);
    }
  }

  /**
   * Repeats the presenter-ready path, which requests the data again or redraws from the cache.
   */
  @OnClick(R.id.retry_view) public void onRetry() {
    if (mPresenter!= null)
      onPresenterAvailable(mPresenter);
  }

  /**
   * Passes the tapped done report's position to the navigator.
   */
  @Override
  public void onClick(int position) {
    mNavigator.navigateToDoneReportDetails(position);
  }

  /**
   * Hides the loading bar and reveals the content before showing the message.
   */
  @Override public void showSuccessMessage(String s) {
    hideLoading();
    viewContainer.setVisibility(View.VISIBLE);

    Utils.showToast(getActivity(), s);
  }

  /**
   * Goes to the landing page, the same target as navToLogin.
   */
  @Override public void navigateToLogin() {
    mNavigator.navigateToLandingPage();
  }

  @Override
  public void showSupervisorReports(SupervisorReport supervisorReport) {

  }
}
