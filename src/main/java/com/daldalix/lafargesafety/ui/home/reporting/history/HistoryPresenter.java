/*
 * Loads one page of reports from ReportRepository for a HistoryView and passes the outcome back to
 * it. Each request sets isLoading and shows loading. Each callback clears isLoading and hides
 * loading, then delivers the list, an error, or a move to the landing page when the token has
 * expired. setView must be called before getReports, or getReports does nothing.
 */
package com.daldalix.lafargesafety.ui.home.reporting.history;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.report.OnReportResult;
import com.daldalix.lafargesafety.repositories.report.ReportRepository;
import com.daldalix.lafargesafety.repositories.report.model.Report;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HistoryPresenter implements BasePresenter {

    /**
     * Starts empty, so getReports is skipped until setView is called. The weak reference lets a
     * destroyed fragment be freed.
     */
    public WeakReference<HistoryView> mView = new WeakReference<>(null);
    /**
     * The fragment's scroll listener reads this to skip page requests while one is in flight.
     */
    Boolean isLoading = false;
    private ReportRepository mReportRepository;

    public HistoryPresenter(ReportRepository reportRepository) {
        mReportRepository = reportRepository;

    }

    public void setView(HistoryView view) {
        mView = new WeakReference<>(view);
    }

    public void getReports(String lang, String authorization, Integer page, Integer per_page) {
        // Read once; the callbacks use this local reference rather than the weak field.
        final HistoryView view = mView.get();

        if (view != null) {

            // No connection only triggers a notice; the request is still sent.
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.showNoInternet();
            }

            isLoading = true;
            view.showLoading();
            mReportRepository.getReports(lang, authorization, page, per_page, new OnReportResult<Report>() {
                @Override
                public void onSuccess(ArrayList<Report> list) {
                    isLoading = false;
                    view.hideLoading();
                    view.setReports(list);
                }

                @Override
                public void onFailure(String msg) {
                    isLoading = false;
                    view.hideLoading();
                    view.showError(msg);

                }

                @Override
                public void onFailure(int code) {
                    isLoading = false;
                    view.hideLoading();
                    view.showError(code);
                }

                @Override
                public void onTokenExpired() {
                    isLoading = false;
                    view.hideLoading();
                    view.navigateToLandingPage();
                }

            });
        }
    }


    /**
     * Calls the presenter makes on its screen. showError(int) receives the code from
     * onFailure(int), and the fragment treats that code as a string resource id.
     */
    public interface HistoryView {
        void setReports(ArrayList<Report> reports);

        void showLoading();

        void hideLoading();

        void navigateToLandingPage();

        void showNoInternet();

        void showError(String msg);

        void showError(int code);
    }
}
