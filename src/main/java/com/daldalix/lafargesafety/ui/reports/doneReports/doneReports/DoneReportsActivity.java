/*
 * Screen that lists finished reports passed to it in the "done" Intent extra. Either a placeholder
 * or a tabbed pager built from those reports is shown. A no-internet banner is shown or hidden
 * from a connection flag that update sets. Tapping a report forwards its id to the navigator,
 * which opens the report details. The order in onCreate matters: bind views, read the extra, build
 * the pager, then apply the banner state.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import com.daldalix.lafargesafety.repositories.supervisor.DoneReport;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.home.dashboard.DashboardPresenter;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnReportItemClicked;
import com.daldalix.lafargesafety.utils.Utils;
import com.duolingo.open.rtlviewpager.RtlViewPager;

import java.util.ArrayList;

import org.parceler.Parcels;

public class DoneReportsActivity extends BaseActivity implements OnReportItemClicked {
    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.toolbar_btn)
    Button toolbarButton;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTextView;

    @BindView(R.id.view_pager)
    RtlViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.no_reports_placeholder_view)
    RelativeLayout noReportsView;

    @BindView(R.id.parent)
    RelativeLayout parent;

    private DashboardPresenter mPresenter;
    private DoneReportsRecyclerAdapter mDoneReportsAdapter;
    /**
     * Starts false and only changes through update, so the banner state in onCreate depends on
     * whether update ran first.
     */
    private boolean isInternetConnectionExist;

    private RecyclerView.LayoutManager layoutManager;
    /**
     * Replaced in onCreate by the list unwrapped from the Intent.
     */
    private ArrayList<DoneReport> doneReports = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context context) {
        // Local settings must be read here, before onCreate, because the wrapped base context is
        // built from the preferred language.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(context, mLocalSettings.getPrefLang()));
    }


    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Dashboard;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        // The cast relies on the factory supplying a DashboardPresenter for the Dashboard type
        // returned above.
        mPresenter = (DashboardPresenter) presenter;
    }

    /**
     * Adds no extras, so callers must put the "done" list into the Intent before starting the
     * activity.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, DoneReportsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_reports);

        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);

        toolbarButton.setVisibility(View.GONE);

        toolbarTitleTextView.setText(getResources().getString(R.string.done));

        // Expects the extras to be present with a Parceler-wrapped list under "done"; onCreate
        // reads them without a null check.
        doneReports = Parcels.unwrap(getIntent().getExtras().getParcelable("done"));

        setup();
        initRV();
    }

    private void setup() {
        // An empty list shows the placeholder and hides the whole content container instead of
        // building an empty pager.
        if (doneReports.isEmpty()) {
            noReportsView.setVisibility(View.VISIBLE);
            parent.setVisibility(View.GONE);
        } else {
            // The pager adapter receives the activity and the full report list, and the tabs are
            // then generated from the pager's pages.
            SupervisorDoneDashboardPagerAdapter previousPager = new SupervisorDoneDashboardPagerAdapter(getSupportFragmentManager(), this, doneReports);
            viewPager.setAdapter(previousPager);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    private void initRV() {
        // Applies the current connection flag; while update has not reported a connection, the
        // banner is shown.
        if (!isInternetConnectionExist) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }
    }

    @OnClick(R.id.toolbar_back)
    public void backPressed() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.close_no_connection_iv)
    public void onClickClose() {
        // Only hides the banner; the stored connection flag is unchanged.
        Utils.hideNoInternetView(noInternetView);
    }

    @Override
    public void update(boolean internetConnectionStatus) {
        this.isInternetConnectionExist = internetConnectionStatus;
        // Only a lost connection changes the banner here; a restored connection updates the flag
        // but leaves the banner as it is.
        if (!internetConnectionStatus) {
            Utils.showNoInternetView(noInternetView);
        }
    }

    @Override
    public void onClick(int doneReportId) {
        // Passes the report id straight to the navigator to open its details screen.
        mNavigator.navigateToDoneReportDetails(doneReportId);
    }

    @Override
    public void updateGps(boolean status) {

    }
}
