/*
 * Shows the supervisor's report dashboard: counts of done, planned, waiting and pending reports, a
 * list of pending reports, and taps that open each category. Data comes from DashboardPresenter,
 * which calls showSupervisorReports. The last result is kept in supervisorReports so the click
 * handlers and a re-delivered presenter can reuse it. Reports are fetched when the presenter
 * arrives with nothing cached, on every resume once a presenter exists, and when an Otto
 * UploadEvent with status 3 arrives; the fragment stays on the bus from onCreate to onDestroy.
 */
package com.daldalix.lafargesafety.ui.reports.statisticsPage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.daldalix.lafargesafety.repositories.supervisor.DoneReport;
import com.daldalix.lafargesafety.repositories.supervisor.PlannedItem;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.home.dashboard.DashboardPresenter;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.reports.pendingReport.PendingReportsRecyclerAdapter;
import com.daldalix.lafargesafety.ui.reports.pendingReport.UploadEvent;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnReportItemClicked;
import com.daldalix.lafargesafety.utils.BusProvider;
import com.daldalix.lafargesafety.utils.Singleton;
import com.daldalix.lafargesafety.utils.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class StatisticsPageFragment extends BaseFragment implements DashboardPresenter.DashboardView, OnReportItemClicked {

    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_pending_ll)
    LinearLayout no_pending_ll;
    @BindView(R.id.statistics_container)
    LinearLayout statisticsContainer;
    @BindView(R.id.planned_reports_container)
    RelativeLayout plannedReportsContainer;
    @BindView(R.id.done_reports_container)
    RelativeLayout done_reports_container;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.plannedArrowImageView)
    ImageView plannedArrowImageView;
    @BindView(R.id.doneArrowImageView)
    ImageView doneArrowImageView;
    @BindView(R.id.scroll_view_dashboard)
    ScrollView scrollViewDashboard;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.no_reports_placeholder_view)
    RelativeLayout placeholder;
    @BindView(R.id.done_count_tv)
    TextView doneCountTv;
    @BindView(R.id.planned_count_tv)
    TextView plannedCountTv;
    @BindView(R.id.waiting_count_tv)
    TextView waitingCountTv;
    @BindView(R.id.pending_count_tv)
    TextView pendingCountTv;
    /**
     * Set only in onPresenterAvailable; until then onResume and upload events skip fetching.
     */
    private DashboardPresenter mPresenter;
    private RecyclerView.LayoutManager mPendingLayoutManager;
    private PendingReportsRecyclerAdapter mPendingReportsAdapter;
    @BindView(R.id.pending_rv)
    RecyclerView pendingRecycler;
    /**
     * Set while scanning the uploading map in onClick; true means the tapped pending report must
     * not be opened.
     */
    private boolean isUploading;
    /**
     * Guards onClick against repeated taps; a delayed task clears it 500 ms after each accepted
     * tap.
     */
    private boolean isStressClick = false;
    private Handler handler = new Handler();


    /**
     * Last reports received; null until the first load, which decides whether onPresenterAvailable
     * fetches or re-renders.
     */
    SupervisorReport supervisorReports;
    /**
     * Replaced with the done list of each received report set, so doneReportsContainer works from
     * the latest data.
     */
    private ArrayList<DoneReport> doneReports = new ArrayList<>();

    public static StatisticsPageFragment getInstance(){

        return new StatisticsPageFragment();
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Dashboard;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        // The factory is expected to supply a DashboardPresenter for the Dashboard type returned
        // above; any other presenter class would fail this cast.
        mPresenter = (DashboardPresenter) presenter;
        mPresenter.setView(this);

        if (getActivity() != null) {
            // Only when parent_view exists and the local settings do not allow network use is that
            // view handed to Utils to deal with network permissions.
            if (getActivity().findViewById(R.id.parent_view) != null && !Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings)) {
                Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view), mLocalSettings, getActivity());
            }
        }

        // Fetch only when nothing is cached; otherwise redraw the cached reports at once, for
        // example when onRetry calls this again after data has arrived.
        if(supervisorReports==null){
            mPresenter.getSupervisorReports(mLocalSettings.getAuthorization());
        }
        else {
            showSupervisorReports(supervisorReports);
        }
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void showUserDashboard(DashboardData responseData) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Skipped until a presenter has been delivered; after that, each resume refetches the
        // reports.
        if (mPresenter != null)
            mPresenter.getSupervisorReports(mLocalSettings.getAuthorization());
    }

    @Override
    public void onAttach(Context context) {
        // Settings are read before super.onAttach because the context passed up is wrapped with
        // the stored preferred language.
        mLocalSettings = Injector.provideLocalSettings(getActivity());
        super.onAttach(MyContextWrapper.wrap(context, mLocalSettings.getPrefLang()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_page, container, false);
        ButterKnife.bind(this, view);
        setup();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);

    }

    /**
     * Runs right after binding: the progress bar shows until the first result or error, and the
     * pending adapter starts with null data until showSupervisorReports supplies a list.
     */
    private void setup() {
        showLoading();
        statisticsContainer.setVisibility(View.VISIBLE);
        mPendingReportsAdapter = new PendingReportsRecyclerAdapter(null,getActivity(),this);
        mPendingLayoutManager = new LinearLayoutManager(getActivity());
        pendingRecycler.setAdapter(mPendingReportsAdapter);
        pendingRecycler.setLayoutManager(mPendingLayoutManager);
        pendingRecycler.setNestedScrollingEnabled(false);

    }


    @OnClick(R.id.planned_reports_container)
    public void onPlannedReportsContainer() {
        // Opens the planned list only with cached data, a non-null planned list and an attached
        // activity; an empty list shows the noPlanned toast, and missing data does nothing.
        if (supervisorReports!= null && this.supervisorReports.getPlanned() != null &&
                getActivity()!= null) {
            if (this.supervisorReports.getPlanned().size() > 0) {
                mNavigator.navigateToPlannedReports(supervisorReports.getPlanned());
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.noPlanned), Toast.LENGTH_LONG).show();
            }

        }
    }
    @OnClick(R.id.waiting_reports_container)
    public void onWaitingReportsContainer() {
        // Either waiting list may be null; navigation happens when at least one has items, and
        // both are passed on as they are, possibly with one null.
        if (supervisorReports!= null && (supervisorReports.getWaitingReports() != null ||
                supervisorReports.getPlannedWaitingApproval() !=null) &&
                getActivity()!= null) {
            if ((supervisorReports.getWaitingReports() != null && supervisorReports.getWaitingReports().size() > 0) ||
                    (supervisorReports.getPlannedWaitingApproval() != null && supervisorReports.getPlannedWaitingApproval().size() > 0)) {
                mNavigator.navigateToWaitingReports( supervisorReports.getWaitingReports(), supervisorReports.getPlannedWaitingApproval());
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.noWaiting), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void showSupervisorReports(SupervisorReport mReports) {
        // A null result is ignored and the cached reports stay; counts are drawn only while an
        // activity is attached, though the cache is updated even without one.
        if (mReports!=null){
            supervisorReports = mReports;
            doneReports = supervisorReports.getDone();
            if (getActivity()!= null){
                String doneReportsCount =getString(R.string.open_curved_bracket)+ mReports.getDone().size() + getString(R.string.close_curved_bracket);
                int plannedReportCount = 0;
                // Planned shows the total reports across all planned items, not the number of
                // items: items holding 2 and 3 reports give 5 between the bracket strings.
                for (PlannedItem i : mReports.getPlanned()) {
                    plannedReportCount += i.getReports().size();
                }
                String plannedReportsCount =getString(R.string.open_curved_bracket)+ plannedReportCount + getString(R.string.close_curved_bracket);
                // Waiting adds both waiting lists, so 4 waiting reports plus 1 planned report
                // awaiting approval shows 5.
                String waitingReportsCount =getString(R.string.open_curved_bracket)+ ( mReports.getWaitingReports().size() + mReports.getPlannedWaitingApproval().size()) + getString(R.string.close_curved_bracket);
                // A null pending list counts as 0.
                String pendingReportsCount =getString(R.string.open_curved_bracket)+ (mReports.getPending() != null ? mReports.getPending().size() : 0) + getString(R.string.close_curved_bracket);

                doneCountTv.setText(doneReportsCount);
                plannedCountTv.setText(plannedReportsCount);
                waitingCountTv.setText(waitingReportsCount);
                pendingCountTv.setText(pendingReportsCount);
                hideLoading();
                // Both branches hand the pending list to the adapter, null included; only the
                // visibility of the no-pending message differs.
                if (mReports.getPending() != null && !mReports.getPending().isEmpty()) {
                    no_pending_ll.setVisibility(View.GONE);
                    mPendingReportsAdapter.setData(mReports.getPending());
                } else {
                    no_pending_ll.setVisibility(View.VISIBLE);
                    mPendingReportsAdapter.setData(mReports.getPending());
                }

                // The planned arrow depends on the number of planned items, not on the summed
                // report count above.
                if ((mReports.getPlanned().size() == 0 )) {
                    plannedArrowImageView.setVisibility(View.GONE);
                } else {
                    plannedArrowImageView.setVisibility(View.VISIBLE);
                }

                if (mReports.getDone().size() == 0) {
                    doneArrowImageView.setVisibility(View.GONE);
                } else {
                    doneArrowImageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoInternet() {

    }

    @Override
    public void showError(int messageResId) {
        if (getActivity() != null) {
            hideLoading();
            Utils.showToast(getActivity(), getString(messageResId));
        }
    }

    /**
     * The message must not be null; an empty one hides loading without showing a toast.
     */
    @Override
    public void showError(String message) {
        hideLoading();
        if (!message.isEmpty())
            Utils.showToast(getActivity(), message);
    }

    @OnClick(R.id.done_reports_container)
    public void doneReportsContainer() {
        // Uses doneReports, the list from the last received reports; an empty list shows the
        // no_reports toast.
        if (doneReports != null && getActivity() != null) {
            if (doneReports.size() > 0) {
                mNavigator.navigateToDoneReports(doneReports);
            } else {
                Utils.showToast(getActivity(), getString(R.string.no_reports));
            }
        }
    }

    @Override
    public void navToLogin() {
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void showSuccessMessage(String message) {
        hideLoading();
        Utils.showToast(getActivity(),message);
    }

    @Override
    public void navigateToLogin() {
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void onClick(int position) {
        // Taps are accepted once per 500 ms window; later taps inside that window are dropped.
        if (!isStressClick) {
            isStressClick = true;
            isUploading = false;
            // uploadingReports is keyed by pending list position; a tapped position whose entry
            // has status 1 shows uploading_description and blocks navigation to that report.
            if (Singleton.getInstance().uploadingReports!=null &&
                    Singleton.getInstance().uploadingReports.size()>0 ){
                for ( Integer i : Singleton.getInstance().uploadingReports.keySet()){
                    if (i == position && Singleton.getInstance().uploadingReports.get(position).getStatus() == 1){
                        Utils.showToast(getActivity(),getString(R.string.uploading_description));
                        isUploading = true;
                    }
                }
            }
            if (!isUploading){
                mNavigator.navigateToPendingReport(position, false);
            }
            // The flag is cleared through handler after 500 ms, which reopens the guard.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isStressClick = false;
                }
            }, 500);
        }
    }
    @OnClick(R.id.retry_view)
    public void onRetry(){
        // Retry reruns the presenter setup, which refetches only when no reports are cached.
        if (mPresenter!= null)
        onPresenterAvailable(mPresenter);
    }
    @Subscribe
    public void onProgressUpdate(UploadEvent event) {
        // Only events with status 3 trigger a refetch, and only once a presenter exists.
        if (event.getStatus() == 3 && mPresenter != null) {
            mPresenter.getSupervisorReports(mLocalSettings.getAuthorization());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering upload events to a
        // destroyed fragment.
        BusProvider.getInstance().unregister(this);

    }
}
