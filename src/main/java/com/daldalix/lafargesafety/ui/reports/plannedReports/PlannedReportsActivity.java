/*
 * Shows supervisor planned reports grouped by date. It starts from the list passed in the launch
 * intent. Once the presenter arrives, it asks the dashboard presenter for fresh supervisor
 * reports, and the answer comes back through showSupervisorReports. The filter screen returns a
 * filtered report set through onActivityResult, and upload-finished events from the bus trigger a
 * reload. Tapping a row either warns that the report is still uploading or opens it in the
 * pending-report screen.
 */
package com.daldalix.lafargesafety.ui.reports.plannedReports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.dashboard.model.DashboardData;
import com.daldalix.lafargesafety.repositories.supervisor.PlannedItem;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.home.dashboard.DashboardPresenter;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.reports.pendingReport.UploadEvent;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnReportItemClicked;
import com.daldalix.lafargesafety.utils.BusProvider;
import com.daldalix.lafargesafety.utils.Singleton;
import com.daldalix.lafargesafety.utils.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.parceler.Parcels;

public class PlannedReportsActivity extends BaseActivity implements DashboardPresenter.DashboardView, OnReportItemClicked {

    @BindView(R.id.plannedReportsRecyclerView)
    RecyclerView plannedReportsRecyclerView;
    @BindView(R.id.no_reports_placeholder_view)
    RelativeLayout noReportsView;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.loading_view)
    ProgressBar loaderView;
    @BindView(R.id.message_tv)
    TextView messageTv;
    /**
     * List read from the launch intent; it seeds the adapter only when it is non-empty.
     */
    ArrayList<PlannedItem> plannedItems;
    @BindView(R.id.toolbar_btn)
    Button toolbarButton;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBackImageView;
    @BindView(R.id.screen_title_tv)
    TextView toolbarTitleTextView;
    @BindView(R.id.filter_tv)
    TextView filterTexView;
    @BindView(R.id.filter_icon)
    ImageView filterIcon;
    private DashboardPresenter mPresenter;
    private PlannedReportsRecyclerViewAdapter mAdapter;
    /**
     * Set by onClick when the tapped report is still uploading, and reset at the start of every
     * click.
     */
    private boolean isUploading;
    /**
     * Keeps onPresenterAvailable from attaching the view and requesting reports more than once;
     * onProgressUpdate clears it to force a reload.
     */
    boolean visited = false;

    public static Intent buildIntent(Context ctx) {
        return new Intent(ctx, PlannedReportsActivity.class);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Settings are read here, before onCreate, because the base context has to be wrapped with
        // the stored language before this activity loads any resources.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Dashboard;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        if (!visited) {
            mPresenter = (DashboardPresenter) presenter;
            mPresenter.setView(this);
            mPresenter.getSupervisorReports(mLocalSettings.getAuthorization());
            // The loader is hidden right after the request is issued, not when the answer comes
            // back; showSupervisorReports hides it again when data arrives.
            loaderView.setVisibility(View.GONE);
            visited = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planned_reports);
        ButterKnife.bind(this);
        // Registers for the UploadEvent posts handled by onProgressUpdate; onDestroy unregisters.
        BusProvider.getInstance().register(this);
        toolbarButton.setVisibility(View.GONE);
        toolbarTitleTextView.setText(getResources().getString(R.string.plannedTitle));
        filterTexView.setVisibility(View.VISIBLE);
        filterIcon.setVisibility(View.VISIBLE);
        filterTexView.setText(getResources().getString(R.string.filter));
        // Requires the launching intent to carry a parcelable list under "planned"; buildIntent
        // adds no extras, so the caller has to put it there.
        plannedItems = getIntent().getExtras().getParcelableArrayList("planned");
        // With nothing to show, the placeholder replaces the list container and no adapter is
        // created; showSupervisorReports builds one later if the presenter returns data.
        if (plannedItems.isEmpty()) {
            noReportsView.setVisibility(View.VISIBLE);
            parent.setVisibility(View.GONE);
        }else{
            loaderView.setVisibility(View.VISIBLE);
            mAdapter = new PlannedReportsRecyclerViewAdapter(PlannedReportsActivity.this, plannedItems, PlannedReportsActivity.this);
            plannedReportsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            plannedReportsRecyclerView.setAdapter(mAdapter);
        }

    }

    @OnClick(R.id.filter_icon)
    void filterViewOnClick() {
        // Request code 1 is the value onActivityResult checks to recognise the filter result.
        Intent intent = new Intent(this, FilterByActivity.class);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.filter_tv)
    void filterTextViewOnClick() {
        // Sends the same request as the filter icon, so both routes end in onActivityResult.
        Intent intent = new Intent(this, FilterByActivity.class);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.toolbar_back)
    public void onToolbarBackClick() {
        finish();
    }

    /**
     * Bound to the same view as onToolbarBackClick, so one tap runs both: finish first, then
     * onBackPressed.
     */
    @OnClick(R.id.toolbar_back)
    public void backPressed() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Resets the filter screen's saved data through its static method before leaving.
        FilterByActivity.clearFilterData();
        super.onBackPressed();
    }

    @Override
    public void showNoInternet() {
    }

    @Override
    public void navigateToLogin() {

    }

    @Override
    public void showSupervisorReports(SupervisorReport reports) {
        plannedReportsRecyclerView.setVisibility(View.VISIBLE);
        // An existing adapter just receives the new date groups. Otherwise the screen started
        // empty, so the placeholder is swapped for the list and the adapter is built here.
        if (mAdapter != null) {
            loaderView.setVisibility(View.GONE);
            messageTv.setVisibility(View.GONE);
            mAdapter.setData(reports.getPlanned());
        } else {
            loaderView.setVisibility(View.GONE);
            noReportsView.setVisibility(View.GONE);
            parent.setVisibility(View.VISIBLE);
            mAdapter = new PlannedReportsRecyclerViewAdapter(PlannedReportsActivity.this, reports.getPlanned(), PlannedReportsActivity.this);
            plannedReportsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            plannedReportsRecyclerView.setAdapter(mAdapter);
        }

    }

    @Override
    public void showUserDashboard(DashboardData dashboardData) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The filter screen returns a Parceler-wrapped SupervisorReport under
                // "filteredReports"; only its planned groups are used.
                SupervisorReport supervisorReport = Parcels.unwrap(data.getParcelableExtra("filteredReports"));
                // An empty filter result hides the list and shows the message without touching the
                // adapter, so the earlier data stays loaded behind it.
                if (supervisorReport.getPlanned().isEmpty()) {
                    messageTv.setVisibility(View.VISIBLE);
                    messageTv.setText(getResources().getString(R.string.no_reports));
                    plannedReportsRecyclerView.setVisibility(View.GONE);
                } else {
                    showSupervisorReports(supervisorReport);
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(this, "cancled", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void showSuccessMessage(String message) {

    }

    @Override
    public void navToLogin() {

    }

    @Override
    public void update(boolean updating) {

    }

    @Override
    public void updateGps(boolean status) {

    }

    @Override
    public void showError(int msgResId) {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onClick(int reportId) {
        // A tapped id blocks navigation only if it is a key in the shared uploadingReports map and
        // its entry still has status 1; in every other case the report opens as a pending report.
        isUploading = false;
        if (Singleton.getInstance().uploadingReports != null && Singleton.getInstance().uploadingReports.size() > 0) {
            for (int uploadingId : Singleton.getInstance().uploadingReports.keySet()) {
                if (uploadingId == reportId) {
                    // status 1: report is still uploading
                    if (Singleton.getInstance().uploadingReports.get(reportId).getStatus() == 1) {
                        Utils.showToast(this, getString(R.string.uploading_description));
                        isUploading = true;
                    }
                }
            }
        }
        if (!isUploading) {
            mNavigator.navigateToPendingReport(reportId, true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onProgressUpdate(UploadEvent event) {
        // status 3: upload finished, reload the reports
        if (event.getStatus() == 3) {
            // mPresenter stays null until the presenter has been delivered once, so events that
            // arrive earlier are ignored.
            if (mPresenter != null) {
                // Clearing the flag lets onPresenterAvailable rerun the request with the same
                // presenter.
                visited = false;
                onPresenterAvailable(mPresenter);
            }
        }
    }

}
