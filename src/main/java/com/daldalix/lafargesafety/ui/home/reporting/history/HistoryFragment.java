/*
 * Shows report history as a list that loads one page at a time while the user scrolls. When the
 * presenter arrives, the fragment requests the current page of 20 reports. The scroll listener
 * asks for the next page once the last item is in view and the presenter is not loading.
 * setReports passes each page to the adapter, which appends it, and sets page to -1 after a short
 * page, which stops further requests. Retry sets page back to 1 and runs the first load again.
 */
package com.daldalix.lafargesafety.ui.home.reporting.history;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.report.model.Report;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class HistoryFragment extends BaseFragment implements HistoryPresenter.HistoryView, OnHistoryItemClicked {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.reports_history_rv)
    RecyclerView reportHistoryRv;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.retry_view)
    LinearLayout retryView;
    /**
     * Number of the next page to request, or -1 once the last page has arrived; the scroll
     * listener, setReports and onRetry all read or change it.
     */
    Integer page = 1;
    /**
     * setReports compares the page size against a literal 20, so changing this value requires
     * changing that check too.
     */
    Integer per_page = 20;
    private LinearLayoutManager mLayoutManager;
    private HistoryPresenter mPresenter;
    private HistoryAdapter mAdapter;


    public static HistoryFragment getInstance() {
        return new HistoryFragment();
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.History;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (HistoryPresenter) presenter;
        mPresenter.setView(this);

        if (getActivity() != null) {
            if (getActivity().findViewById(R.id.parent_view) != null) {
                if (!Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings)) {
                    Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view), mLocalSettings, getActivity());
                }
            }
        }
        mPresenter.getReports(mLocalSettings.getLang(), mLocalSettings.getAuthorization(), page, per_page);
        noDataView.setVisibility(View.GONE);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        ButterKnife.bind(this, view);

        setup();

        return view;
    }

    private void setup() {
        // The adapter starts with a null list, so it reports zero rows until the first page
        // arrives.
        mAdapter = new HistoryAdapter(null, getContext(), this);
        mLayoutManager = new LinearLayoutManager(getContext());

        reportHistoryRv.setAdapter(mAdapter);
        reportHistoryRv.setLayoutManager(mLayoutManager);

        // Load the next page once the end of the list is reached
        reportHistoryRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Integer visible = mLayoutManager.getChildCount();
                Integer total = mLayoutManager.getItemCount();
                Integer firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();

                // Example: 8 rows on screen with the first at position 12 and a total of 20 gives
                // 8 + 12 = 20 >= 20, so the next page is requested. The isLoading check stops
                // repeated requests while scroll events keep firing, and page -1 stops requests
                // after the last page.
                if (visible + firstVisiblePosition >= total) {
                    if (!mPresenter.isLoading && page != -1) {
                        page++;
                        mPresenter.getReports(mLocalSettings.getLang(), mLocalSettings.getAuthorization(), page, per_page);
                    }

                }
            }
        });

    }

    @Override
    public void setReports(ArrayList<Report> reports) {
        // A short page means there is nothing more to load
        if (reports == null || reports.size()<20)
            page=-1;

        if (getActivity() != null) {
            if (reports != null && !reports.isEmpty())
                mAdapter.setData(reports);
            else if (mAdapter.getItemCount() == 0)
                noDataView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void showLoading() {
        // Presenter callbacks can arrive after the fragment is detached, so views are touched only
        // while it is added. The list is hidden while a page loads.
        if (isAdded()) {
            reportHistoryRv.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (isAdded()) {
            progressBar.setVisibility(View.GONE);
            reportHistoryRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void navigateToLandingPage() {
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void showError(String msg) {
        if (isAdded()) {
            // An empty message shows no toast.
            if (!msg.isEmpty())
                Utils.showToast(getContext(), msg);
        }
    }

    @Override
    public void showError(int resId) {
        // The int from the presenter is used as a string resource id.
        if (getActivity() != null) {
            Utils.showToast(getActivity(), getString(resId));
            hideLoading();
        }
    }

    @Override
    public void onClick(int id) {
        mNavigator.navigateToReportDetails(id);
    }

    @Override
    public void showNoInternet() {
    }


    @OnClick(R.id.retry_view)
    public void onRetry() {
        if (mPresenter != null) {
            page = 1;
            onPresenterAvailable(mPresenter);
        }
    }
}
