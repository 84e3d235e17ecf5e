/*
 * Loads dashboard data and supervisor reports through two repositories and passes each outcome to
 * a weakly held DashboardView. Each public method reads the view once and does nothing while it is
 * null. Token expiry leads to navToLogin, and each failure goes to the showError overload that
 * matches its payload type. Only the two dashboard loads check connectivity; when offline they
 * hide the loading indicator and show the offline state.
 */
package com.daldalix.lafargesafety.ui.home.dashboard;

import android.support.annotation.NonNull;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.dashboard.DashboardRepository;
import com.daldalix.lafargesafety.repositories.dashboard.OnDashboardResult;
import com.daldalix.lafargesafety.repositories.dashboard.model.DashboardData;
import com.daldalix.lafargesafety.repositories.supervisor.OnSupervisorsResult;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorRepository;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DashboardPresenter implements BasePresenter {

    public interface DashboardView {
        void showSuccessMessage(String message);

        void showError(int title);

        void showError(String message);

        void navToLogin();
        void showSupervisorReports(SupervisorReport supervisorReport);

        void navigateToLogin();

        void showNoInternet();

        void showUserDashboard(DashboardData dashboardData);

        void hideLoading();
    }

    /**
     * A weak reference lets a destroyed screen be collected while a request is pending; a null
     * value means there is no screen to update.
     */
    private WeakReference<DashboardView> mView;
    private DashboardRepository mDashboardRepository;
    private SupervisorRepository mSupervisorRepository;
    private LocalSettings mLocalSettings;

    public DashboardPresenter(@NonNull DashboardRepository dashboardRepository
            , @NonNull SupervisorRepository supervisorRepository
            , LocalSettings localSettings) {
        // Empty until setView, so early calls are skipped.
        mView = new WeakReference<>(null);
        this.mDashboardRepository = dashboardRepository;
        this.mSupervisorRepository = supervisorRepository;
        this.mLocalSettings = localSettings;
    }

    public void setView(DashboardView view) {
        mView = new WeakReference<DashboardView>(view);
    }

    /**
     * Requests the personal dashboard for userId; a null body is treated as a failure, not shown
     * as an empty dashboard.
     */
    public void getUserDashboard(String userId) {
        final DashboardView view = mView.get();
        if (view != null) {
            mDashboardRepository.getUserDashboard(userId, new OnDashboardResult<DashboardData>() {

                @Override
                public void onTokenExpired() {
                    DashboardView view = mView.get();
                    if (view != null)
                        view.navToLogin();
                }

                @Override
                public void onSuccess(DashboardData dashboardData) {
                    DashboardView view = mView.get();
                    if (view != null) {
                        if (dashboardData != null) {
                            view.showUserDashboard(dashboardData);
                        } else {
                            // Sends the null case down the String failure path, so the view
                            // receives "No Data To Show" through showError.
                            onFailure("No Data To Show");
                        }
                    }
                }

                @Override
                public void onFailure(int message) {
                    DashboardView view = mView.get();
                    if (view != null) {
                        view.showError(message);
                    }
                }

                @Override
                public void onFailure(String message) {
                    DashboardView view = mView.get();
                    if (view != null) {
                        view.showError(message);
                    }
                }
            });
            // The request is already issued by this point, and this check does not cancel it;
            // offline only stops the loader and shows the no-internet state.
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.hideLoading();
                view.showNoInternet();
            }

        }
    }
    /**
     * Same flow as getUserDashboard, including the null-body failure and the offline check, but it
     * calls the repository's getDoneDashboard.
     */
    public void getDoneDashboard(String userId){
        final DashboardView view = mView.get();
        if(view != null) {
            mDashboardRepository.getDoneDashboard(userId, new OnDashboardResult<DashboardData>() {
                @Override
                public void onSuccess(DashboardData dashboardData) {
                    DashboardView view = mView.get();
                    if (view != null) {
                        if (dashboardData != null) {
                            view.showUserDashboard(dashboardData);
                        } else {
                            onFailure("No Data To Show");
                        }
                    }

                }

                @Override
                public void onFailure(int message) {
                    DashboardView view = mView.get();
                    if (view != null) {
                        view.showError(message);
                    }
                }

                @Override
                public void onFailure(String message) {
                    DashboardView view = mView.get();
                    if (view != null) {
                        view.showError(message);
                    }
                }

                @Override
                public void onTokenExpired() {
                    DashboardView view = mView.get();
                    if (view != null)
                        view.navToLogin();
                }
            });
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.hideLoading();
                view.showNoInternet();
            }
        }
    }

    /**
     * Passes the date strings and answer ids to the repository unchanged; unlike the dashboard
     * loads, there is no connectivity check, so offline shows no banner here.
     */
    public void getSupervisorReportsFiltered(String fromDate, String toDate, String userId, ArrayList<Integer> answersIds) {
        final DashboardView view = mView.get();
        if (view != null) {
            mSupervisorRepository.getSupervisorReportsFiltered(fromDate, toDate, userId, answersIds, new OnSupervisorsResult<SupervisorReport>() {
                @Override
                public void onSuccess(ArrayList<SupervisorReport> supervisors) {
                }

                @Override
                public void onSuccess(SupervisorReport supervisor) {
                    // Like the dashboard callbacks, these read the weak reference again, so a
                    // screen that is gone when the response arrives is skipped.
                    DashboardView view = mView.get();
                    if (view != null)
                        view.showSupervisorReports(supervisor);
                }


                @Override
                public void onFailure(int message) {
                    DashboardView view = mView.get();
                    if (view != null)
                        view.showError(message);
                }

                @Override
                public void onFailure(String message) {
                    DashboardView view = mView.get();
                    if (view != null)
                        view.showError(message);
                }

                @Override
                public void onTokenExpired() {
                    DashboardView view = mView.get();
                    if (view != null)
                        view.navToLogin();
                }
            });
        }
    }

    /**
     * The unfiltered form of getSupervisorReportsFiltered for one user, with the same callback
     * handling.
     */
    public void getSupervisorReports(String userId) {
        final DashboardView view = mView.get();
        if (view != null) {
            mSupervisorRepository.getSupervisorReports(userId, new OnSupervisorsResult<SupervisorReport>() {
                @Override
                public void onSuccess(ArrayList<com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport> reports) {

                }

                @Override
                public void onSuccess(SupervisorReport supervisorReport) {
                    DashboardView view = mView.get();
                    if (view != null)
                        view.showSupervisorReports(supervisorReport);
                }

                @Override
                public void onFailure(int message) {
                    DashboardView view = mView.get();
                    if (view != null)
                        view.showError(message);
                }

                @Override
                public void onFailure(String message) {
                    DashboardView view = mView.get();
                    if (view != null)
                        view.showError(message);
                }

                @Override
                public void onTokenExpired() {
                    DashboardView view = mView.get();
                    if (view != null)
                        view.navToLogin();
                }
            });
        }
    }


}
