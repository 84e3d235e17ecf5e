/*
 * Fetches data for the new-report screen from six injected repositories and passes results to a
 * NewReportView held by weak reference. Each request method first reads the current view, shows a
 * no-internet notice when offline, and still issues the request. Repository callbacks then call
 * loading, data, error or navigateToLanding on the view. getCategories, getNearbyAreas,
 * getCountryKpis and getProfile do nothing until setView has supplied a live view.
 */
package com.daldalix.lafargesafety.ui.home.reporting;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.area.Area;
import com.daldalix.lafargesafety.repositories.area.AreaRepository;
import com.daldalix.lafargesafety.repositories.area.OnAreasResult;
import com.daldalix.lafargesafety.repositories.home.HomeRepository;
import com.daldalix.lafargesafety.repositories.home.OnReportCategoriesResult;
import com.daldalix.lafargesafety.repositories.home.ReportCategory;
import com.daldalix.lafargesafety.repositories.kpis.KpisItem;
import com.daldalix.lafargesafety.repositories.kpis.KpisRepository;
import com.daldalix.lafargesafety.repositories.kpis.OnKpisResult;
import com.daldalix.lafargesafety.repositories.report.OnReportResult;
import com.daldalix.lafargesafety.repositories.report.ReportRepository;
import com.daldalix.lafargesafety.repositories.report.ReportSpecification;
import com.daldalix.lafargesafety.repositories.supervisor.OnSupervisorsResult;
import com.daldalix.lafargesafety.repositories.supervisor.Supervisor;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorRepository;
import com.daldalix.lafargesafety.repositories.user.OnUserResult;
import com.daldalix.lafargesafety.repositories.user.User;
import com.daldalix.lafargesafety.repositories.user.UserRepository;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewReportPresenter implements BasePresenter {

    /**
     * Starts as an empty reference so get returns null before setView. The weak reference also
     * lets the screen be collected without the presenter clearing it.
     */
    private WeakReference<NewReportView> mView = new WeakReference<>(null);

    private HomeRepository mHomeRepository;
    private KpisRepository mKpisRepository;
    private UserRepository mUserRepository;
    private SupervisorRepository mSupervisorRepository;
    private AreaRepository mAreaRepository;
    private ReportRepository mReportRepository;

    /**
     * All repositories come from the caller, and the presenter never creates them.
     */
    public NewReportPresenter(HomeRepository mHomeRepository, KpisRepository mKpisRepository, UserRepository mUserRepository,
                              SupervisorRepository supervisorRepository, AreaRepository areaRepository, ReportRepository reportRepository) {
        this.mHomeRepository = mHomeRepository;
        this.mKpisRepository = mKpisRepository;
        this.mUserRepository = mUserRepository;
        this.mSupervisorRepository = supervisorRepository;
        this.mAreaRepository = areaRepository;
        this.mReportRepository = reportRepository;
    }

    /**
     * Replaces the earlier reference, so only the last view set receives later results.
     */
    public void setView(NewReportView view) {
        mView = new WeakReference<>(view);
    }


    /**
     * The offline check only notifies the view, and the request is still sent. Loading is shown
     * before the call and hidden on success and on both failure forms, while token expiry
     * navigates to the landing screen instead.
     */
    public void getCategories(String clientToken) {
        NewReportView view = mView.get();
        if (view != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.showNoInternet();
            }
            view.showLoading();
            // The callback holds the view read above as a strong local, so results go to that view
            // even if setView changes it meanwhile.
            mHomeRepository.getReportCategories(clientToken, new OnReportCategoriesResult<ReportCategory>() {
                @Override
                public void onSuccess(ArrayList<ReportCategory> data) {
                    view.hideLoading();
                    view.setCategories(data);
                }

                @Override
                public void onFailure(String message) {
                    view.hideLoading();
                    view.showError(message);
                }

                @Override
                public void onFailure(int stringId) {
                    view.hideLoading();
                    view.showError(stringId);
                }

                @Override
                public void onTokenExpired() {
                    view.navigateToLanding();
                }
            });
        }
    }

    public void getMentionedUsers(String clientToken, String keyword) {
        NewReportView view = mView.get();
        // The offline notice needs a live view.
        if (view != null && !NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
            view.showNoInternet();
        }
        if (mView != null) {
            mUserRepository.getUsers(clientToken, keyword, new OnPostResult<Object>() {
                @Override
                public void onResult(boolean success, Object data, int message) {
                    if (success) {
                        if (data instanceof List) {
                        }
                    }
                }

                @Override
                public void onTokenExpired() {

                }
            });
        }
    }

    public void getSupervisors(String token, String query, int page, boolean isPagination) {
        NewReportView view = mView.get();
        if (view != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.showNoInternet();
            }
        }
        // The page number and isPagination flag are passed to the repository unchanged.
        mSupervisorRepository.getSupervisors(token, query, page, isPagination,
                new OnSupervisorsResult<Supervisor>() {
                    @Override
                    public void onSuccess(ArrayList<Supervisor> data) {

                    }

                    @Override
                    public void onSuccess(Supervisor data) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onFailure(int message) {

                    }

                    @Override
                    public void onTokenExpired() {

                    }
                });
    }

    public void getReportSpecifications(String clientToken, int id) {
        NewReportView view = mView.get();
        if (view != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.showNoInternet();
            }
        }

        // id is passed unchanged to the repository with the client token.
        mReportRepository.getReportSpecifications(clientToken, id,
                new OnReportResult<ReportSpecification>() {
                    @Override
                    public void onSuccess(ArrayList<ReportSpecification> data) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onFailure(int message) {

                    }

                    @Override
                    public void onTokenExpired() {

                    }
                });
    }

    public void getNearbyAreas(String clientToken, double lat, double lng, final boolean isRoadObservation) {
        // Declared final so the anonymous callback can use it.
        final NewReportView view = mView.get();
        if (view != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.showNoInternet();
            }
        }

        // The request is only sent when a view exists to receive the result.
        if (view != null) {
            mAreaRepository.getAreas(clientToken, lat, lng, isRoadObservation,
                    new OnAreasResult<Area>() {
                        @Override
                        public void onSuccess(ArrayList<Area> data) {
                            // Areas go to getSupervisorsPerLocation only when isRoadObservation is
                            // false. A road-observation request therefore gets nothing on success,
                            // and only failures reach the view.
                            if (!isRoadObservation) {
                                view.getSupervisorsPerLocation(data);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            view.showError(message);
                        }

                        @Override
                        public void onFailure(int stringId) {
                            view.showError(stringId);
                        }
                    });
        }
    }

    /**
     * No loading indicator is shown for this request. A success hands the full KPI list to
     * setCountryKpis.
     */
    public void getCountryKpis(String token, double lat, double lng) {
        NewReportView view = mView.get();
        if (view != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.showNoInternet();
            }

            mKpisRepository.getCountryKpis(token, lat, lng,
                    new OnKpisResult<KpisItem>() {
                        @Override
                        public void onSuccess(ArrayList<KpisItem> data) {
                            view.setCountryKpis(data);
                        }

                        // Text failures branch on code. For example, code 0 calls
                        // showNoKpis(message), and code 500 calls showError(message).
                        @Override
                        public void onFailure(String message, int code) {
                            // code 0 means the country has no KPIs
                            if (code == 0) {
                                view.showNoKpis(message);
                            } else {
                                view.showError(message);
                            }
                        }

                        // A failure given as a string resource id always calls showError, whatever
                        // the code.
                        @Override
                        public void onFailure(int message, int code) {
                            view.showError(message);
                        }

                        @Override
                        public void onTokenExpired() {
                            view.navigateToLanding();
                        }
                    });
        }
    }

    /**
     * Loading is shown on profileView, the view read at call time. Each callback re-reads mView,
     * so data and errors go to whichever view is current when the result arrives, while
     * hideLoading always goes to profileView. On token expiry the callback only hides loading and
     * does not navigate.
     */
    public void getProfile(String token) {
        final NewReportView profileView = mView.get();
        if (profileView != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                profileView.showNoInternet();
            }
            profileView.showLoading();
            mUserRepository.getProfile(token, new OnUserResult<User>() {
                @Override
                public void onSuccess(User data) {
                    NewReportView view = mView.get();
                    if (view != null) {
                        profileView.hideLoading();
                        view.showProfile(data);
                    }
                }

                @Override
                public void onFailure(int message) {
                    NewReportView view = mView.get();
                    if (view != null) {
                        profileView.hideLoading();
                        view.showError(message);
                    }
                }

                @Override
                public void onFailure(String message) {
                    NewReportView view = mView.get();
                    if (view != null) {
                        profileView.hideLoading();
                        view.showError(message);
                    }
                }

                @Override
                public void onTokenExpired() {
                    NewReportView view = mView.get();
                    if (view != null) {
                        profileView.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Callbacks the presenter makes on the screen. The showError overloads take either a message
     * string or a string resource id.
     */
    public interface NewReportView {

        void showLoading();

        void hideLoading();

        void setCategories(ArrayList<ReportCategory> categories);

        void showError(String message);

        void showError(int stringId);

        void showNoKpis(String message);

        void showNoInternet();

        void navigateToLanding();

        void showProfile(User data);

        /**
         * Receives nearby areas for non-road observations, from getNearbyAreas.
         */
        void getSupervisorsPerLocation(ArrayList<Area> data);

        /**
         * Receives the country KPI list, from getCountryKpis.
         */
        void setCountryKpis(ArrayList<KpisItem> data);
    }
}
