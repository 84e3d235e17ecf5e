/*
 * Shows reports waiting for approval as two tabs, solving and planning. onCreate sets the layout,
 * binds views, hides the toolbar button, sets the title, and reads two Parceler-wrapped lists from
 * the intent extras "waiting" and "waiting_planned" before passing them to ApprovalPagerAdapter,
 * which is hooked up to the tabs. Connectivity changes arrive through update, which shows the
 * no-internet banner when the connection is gone; the toolbar back button and the banner's close
 * button are handled by click methods. A list item click forwards its position to the navigator
 * for the details screen. attachBaseContext wraps the base context with the stored language
 * preference.
 */
package com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.supervisor.PlannedItem;
import com.daldalix.lafargesafety.repositories.supervisor.WaitingReport;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.home.dashboard.DashboardPresenter;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnReportItemClicked;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class WaitingForApprovalReportsActivity extends BaseActivity
    implements OnReportItemClicked {

  @BindView(R.id.no_internet_view) RelativeLayout noInternetView;
  @BindView(R.id.toolbar_btn)
  Button toolbarButton;
  @BindView(R.id.toolbar_title_tv) TextView toolbarTitleTextView;
  @BindView(R.id.no_reports_placeholder_view)
  RelativeLayout noReportsView;
  @BindView(R.id.parent) RelativeLayout parentView;
  @BindView(R.id.view_pager) ViewPager viewPager;
  @BindView(R.id.tabs) TabLayout tabs;
  /**
   * Starts false and is set only by update, which keeps the latest connectivity state.
   */
  private boolean isInternetConnectionExist;

  @Override protected void attachBaseContext(Context newBase) {
    // attachBaseContext runs before onCreate, so the settings are loaded here first; wrapping the
    // context with the saved language makes resources resolve in that language.
    mLocalSettings = Injector.provideLocalSettings(this);
    super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
  }

  /**
   * The intent carries no extras; callers must add "waiting" and "waiting_planned" before
   * starting, because onCreate reads both.
   */
  public static Intent buildIntent(Context context) {
    return new Intent(context, WaitingForApprovalReportsActivity.class);
  }

  @Override public PresenterFactory.PresenterType getPresenterType() {
    return PresenterFactory.PresenterType.Dashboard;
  }

  @Override public void onPresenterAvailable(BasePresenter basePresenter) {
    DashboardPresenter presenter = (DashboardPresenter) basePresenter;
  }

  @Override public void updateGps(boolean isGpsEnabled) {

  }
  
  @BindView(R.id.waiting_for_approval_rv) RecyclerView waitingForApprovalRv;

  private WaitingReportsRecyclerAdapter rvAdapter;

  private RecyclerView.LayoutManager layoutManager;
  private ArrayList<WaitingReport> waitingReports = new ArrayList<>();
  private ArrayList<PlannedItem> waitingReportsPlanned = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_waiting_for_approval_reports);
    // Binding must follow setContentView so the annotated views exist in the layout.
    ButterKnife.bind(this);
    toolbarButton.setVisibility(View.GONE);
    toolbarTitleTextView.setText(getResources().getString(R.string.waiting_for_approval));

    // Parcels.unwrap reverses Parcels.wrap on the parcelable extra; the result is cast to the list
    // type the sender is expected to have wrapped.
    waitingReports = (ArrayList<WaitingReport>) Parcels.unwrap(getIntent().getExtras().getParcelable("waiting"));
    waitingReportsPlanned = (ArrayList<PlannedItem>) Parcels.unwrap(getIntent().getExtras().getParcelable("waiting_planned"));
    // Runs after both lists are read, so the adapter receives the unwrapped lists.
    initVP();
  }

  private void initVP() {
    ApprovalPagerAdapter pagerAdapter = new ApprovalPagerAdapter(getSupportFragmentManager(), this, waitingReports, waitingReportsPlanned);
    viewPager.setAdapter(pagerAdapter);
    // Builds one tab for each adapter page and labels it with the adapter's page title.
    tabs.setupWithViewPager(viewPager);
  }

  /**
   * Shows or hides the banner from the stored connectivity flag, then shows waitingReports in a
   * vertical list with this activity as the click callback.
   */
  private void initRV() {

    if (!isInternetConnectionExist) {
      Utils.showNoInternetView(noInternetView);
    } else {
      Utils.hideNoInternetView(noInternetView);
    }

    rvAdapter = new WaitingReportsRecyclerAdapter(waitingReports, this, this);
    layoutManager = new LinearLayoutManager(this);
    waitingForApprovalRv.setAdapter(rvAdapter);
    waitingForApprovalRv.setLayoutManager(layoutManager);
    // With nested scrolling off, the list does not take part in nested scrolling with an enclosing
    // scrolling parent.
    waitingForApprovalRv.setNestedScrollingEnabled(false);
  }

  @OnClick(R.id.toolbar_back)
  public void backPressed() {
    onBackPressed();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  @OnClick(R.id.close_no_connection_iv)
  public void onClickClose() {
    Utils.hideNoInternetView(noInternetView);
  }

  /**
   * A false value shows the banner, but a true value does not hide it; once shown, it stays until
   * the close button is pressed.
   */
  @Override
  public void update(boolean x) {
    isInternetConnectionExist = x;
    if (!isInternetConnectionExist) {
      Utils.showNoInternetView(noInternetView);
    }
  }

  /**
   * The clicked position is passed on unchanged to the navigator for the details screen.
   */
  @Override
  public void onClick(int position) {
    mNavigator.navigateToWaitingReportDetails(position);
  }

}
