/*
 * Shows a paged list of notifications and opens the screen that matches each one's type when it is
 * tapped. onPresenterAvailable makes the activity the view of NotificationsPresenter and requests
 * the current page. After that, the scroll listener asks for the next page whenever the end of the
 * list is on screen. setNotifications receives each page from the presenter and passes it to
 * NotificationsAdapter. The fields page and per_page are shared by the scroll listener,
 * setNotifications and the retry path; a short page sets page to -1, which stops further requests.
 * A tap asks the presenter to mark the item read, then picks a destination from the item's type
 * string.
 */
package com.daldalix.lafargesafety.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.fcm.NotificationFcm;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.notifications.Notification;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.home.MainActivity;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.notifications.adpter.NotificationsAdapter;
import com.daldalix.lafargesafety.ui.notifications.adpter.OnNotificationItemClicked;
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails.DoneReportDetailsActivity;
import com.daldalix.lafargesafety.ui.reports.pendingReport.PendingReportDetailsActivity;
import com.daldalix.lafargesafety.ui.reports.reportDetails.ReportDetailsActivity;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class NotificationsActivity extends BaseActivity implements NotificationsPresenter.NotificationsView, OnNotificationItemClicked {
    /**
     * Holds the same text as one of the type strings that onClick switches on.
     */
    public static final String KEY_REOPEN = "RejectReportSolveNotification";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.screen_title_tv)
    TextView screenTitleTv;
    @BindView(R.id.toolbar_btn)
    Button toolbarButton;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    @BindView(R.id.notifications_rv)
    RecyclerView notificationsRv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.retry_view)
    LinearLayout retryView;
    private LinearLayoutManager mLayoutManager;
    private NotificationsPresenter mPresenter;
    private NotificationsAdapter mAdapter;
    /**
     * The page number last requested, starting at 1; -1 means the final page has arrived, and the
     * scroll listener then stops loading.
     */
    Integer page = 1;
    /**
     * setNotifications compares page length with the literal 20, not with this field, so the two
     * must agree for end-of-list detection to work.
     */
    Integer per_page = 20;

    public static Intent buildIntent(Context context) {
        return new Intent(context, NotificationsActivity.class);
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Notifications;
    }

    @Override
    public void onPresenterAvailable(BasePresenter basePresenter) {
        // setView must come before getNotifications, because the presenter reads the view from a
        // weak reference and does nothing while it is empty.
        mPresenter = (NotificationsPresenter) basePresenter;
        mPresenter.setView(this);

        // The check does not return, so the page request below is made whether or not network use
        // is allowed.
        if(!Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)){
            Utils.handleNetworkPermissions(parentView, mLocalSettings, this);

        }
        // On first delivery page is 1; onRetry calls this method again, which re-requests whatever
        // page is current.
        mPresenter.getNotifications(page, per_page);
        // setNotifications shows this view again only when both the new page and the adapter's
        // existing items are empty.
        noDataView.setVisibility(View.GONE);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // mLocalSettings must be set before the super call, because the wrapped context takes its
        // locale from the stored language preference.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // The @BindView fields stay null until this bind, so retryView and setup must come after
        // it.
        ButterKnife.bind(this);
        // The retry view starts hidden.
        retryView.setVisibility(View.GONE);
        setup();
    }

    private void setup() {
        setupToolbar();
        // Opening the screen clears the badge counter.
        NotificationFcm.removeBadgeNotificationCounter(getApplicationContext());
        // The adapter starts with no data, which is why setNotifications tests
        // mAdapter.mNotifications for null.
        mAdapter = new NotificationsAdapter(this, null, this);
        mLayoutManager = new LinearLayoutManager(this);
        notificationsRv.setAdapter(mAdapter);
        notificationsRv.setLayoutManager(mLayoutManager);
        notificationsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The load is triggered when the on-screen count plus the first visible index
                // reaches the total. For example, with 20 items, the first visible at 14 and 6
                // shown, 6 + 14 >= 20 requests page 2.
                Integer visibleItemCount = mLayoutManager.getChildCount();
                Integer totalItemCount = mLayoutManager.getItemCount();
                Integer pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                if ((visibleItemCount + pastVisibleItems) >= totalItemCount)
                    if (!mPresenter.isLoading && page != -1) {
                        // page is increased before the call, so it always holds the number of the
                        // page most recently asked for.
                        page++;
                        mPresenter.getNotifications(page, per_page);
                    }

            }
        });
    }


    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbarButton.setVisibility(View.GONE);
        screenTitleTv.setText(getString(R.string.notifications));

    }

    @OnClick(R.id.close_no_connection_iv)
    public void onClickCloseNoConnection() {
        Utils.hideNoInternetView(noInternetView);
    }

    @OnClick(R.id.toolbar_back)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void update(boolean isNetworkAvailable) {
        if (!isNetworkAvailable)
            Utils.showNoInternetView(noInternetView);
        else
            Utils.hideNoInternetView(noInternetView);
    }

    @Override
    public void updateGps(boolean isGpsEnabled) {

    }

    @Override
    public void showLoading() {
        // The list is hidden for the whole load, not only for the first page.
        notificationsRv.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoading() {
        notificationsRv.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // An empty message gives no toast.
        if (!message.isEmpty())
            Utils.showToast(this, message);

    }

    @Override
    public void showNoInternet() {
        Utils.showToast(this, getString(R.string.connection_error));
    }

    @Override
    public void navigateToLanding() {
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void setNotifications(ArrayList<Notification> notifications) {
        // A page with fewer than 20 items is taken as the last one. For example, 7 items set page
        // to -1, so further scrolling requests nothing.
        if (notifications.size() < 20) {
            page = -1;
        }
        // Data is shown if this page has items or the adapter already holds some. An empty final
        // page after earlier pages keeps the list visible instead of showing the no-data view.
        if ((notifications != null && notifications.size() > 0) || (mAdapter.mNotifications != null && mAdapter.mNotifications.size() > 0)) {

            mAdapter.setData(notifications);
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showError(int messageResId) {
        Utils.showToast(this, getString(messageResId));
        // Hides the loading state here as well, in addition to the presenter's own hideLoading
        // call.
        hideLoading();
    }


    @OnClick(R.id.retry_view)
    public void onRetry() {
        // Retry reruns the same steps as the first presenter delivery: the network check, the
        // request for the current page, and hiding the no-data view.
        if (mPresenter != null)
            onPresenterAvailable(mPresenter);
    }

    @Override
    public void onClick(Notification notification) {
        // As in onPresenterAvailable, this check does not stop the read call or the navigation
        // below.
        if(!Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)){
            Utils.handleNetworkPermissions(parentView, mLocalSettings, this);

        }
        /*to mark the notification as read*/
        mPresenter.readNotification(notification.getModelId());

        // A type not listed here leads nowhere; only the read request is sent. Report destinations
        // receive getId(), while the read call above uses getModelId().
        switch (notification.getType()) {
            case "ReceiveReport": {
                mNavigator.navigateToPendingReport(notification.getId(), false);
                break;
            }
            case "ReceiveEscalation": {
                mNavigator.navigateToPendingReport(notification.getId(), false);
                break;
            }
            case "ReceiveAcceptedEditProfileRequest": {
                mNavigator.navigateToProfileActivity();
                break;
            }
            case "Reminder":
            case "CourseCompleted":
            case "MedicalTestCompleted": {
                // Each direct startActivity launch here adds an empty "notification" extra; the
                // mNavigator calls add none.
                Intent intent = MainActivity.buildIntent(NotificationsActivity.this, "frag_flag");
                intent.putExtra("notification", "");
                startActivity(intent);
                break;
            }
            case "DelegatedReport": {
                Intent intent = PendingReportDetailsActivity.buildIntent(NotificationsActivity.this, notification.getId(), false);
                intent.putExtra("notification", "");
                startActivity(intent);
                break;
            }
            case "ReceiveFixedReportNotification": {
                mNavigator.navigateToDoneReportDetails(notification.getId());

                break;
            }
            case "Verify": {
                Intent intent = DoneReportDetailsActivity.buildIntent(NotificationsActivity.this, notification.getId());
                intent.putExtra("notification", "");

                startActivity(intent);
                break;
            }
            case "MentionNotification": {
                Intent intent = ReportDetailsActivity.buildIntent(NotificationsActivity.this, notification.getId());
                intent.putExtra("notification", "");
                startActivity(intent);
                break;
            }
            case "PlanRejection":
            case "RejectReportSolveNotification":
            case "PlanApproval": {

                // These three types open the pending report with true, where ReceiveReport,
                // ReceiveEscalation and DelegatedReport pass false.
                Intent intent = PendingReportDetailsActivity.buildIntent(NotificationsActivity.this, notification.getId(), true);
                intent.putExtra("notification", "");
                startActivity(intent);



            }

        }
    }
}
