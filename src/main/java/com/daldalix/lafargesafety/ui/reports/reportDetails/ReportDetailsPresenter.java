/*
 * Loads one report's details for a screen that implements ReportDetailsView. setView stores the
 * view weakly, and getReportDetails checks connectivity, shows loading and asks ReportRepository
 * for the report. Each repository callback is routed to one view method: the report itself, an
 * error string, an error resource id, or a not-found state.
 */
package com.daldalix.lafargesafety.ui.reports.reportDetails;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.report.OnReportDetailsResult;
import com.daldalix.lafargesafety.repositories.report.ReportRepository;
import com.daldalix.lafargesafety.repositories.report.model.ReportDetail;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;

public class ReportDetailsPresenter implements BasePresenter {

    private ReportRepository mReportRepository;
    /**
     * Starts as an empty weak reference so mView.get() returns null, rather than throwing, before
     * setView is called; the weak reference does not keep the view from being garbage collected.
     */
    private WeakReference<ReportDetailsView> mView = new WeakReference<>(null);

    public ReportDetailsPresenter(ReportRepository reportRepository) {
        this.mReportRepository = reportRepository;
    }

    /**
     * Replaces any earlier view, so later requests report to the most recently set one.
     */
    public void setView(ReportDetailsView view) {
        mView = new WeakReference<>(view);
    }

    /**
     * Does nothing when no view is attached. While offline, the no-internet state is shown and
     * no repository request is issued.
     */
    public void getReportDetails(String authorization, String reportId, int reportType) {
        // Read once into a local so the callbacks below reach the view that was attached when the
        // request started, even if mView changes later.
        final ReportDetailsView view = mView.get();
        if (view != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.hideLoading();
                view.showNoInternet();
                return;
            }
            view.showLoading();
            // The authorization, id and type go to the repository unchanged; the presenter neither
            // checks nor transforms them.
            mReportRepository.getReportDetails(authorization, reportId, reportType,
                    new OnReportDetailsResult<ReportDetail>() {
                        @Override
                        public void onSuccess(ReportDetail report) {
                            view.hideLoading();
                            view.setReport(report);
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            view.hideLoading();
                            view.showError(errorMessage);
                        }

                        @Override
                        public void onFailure(int stringResId) {
                            view.showError(stringResId);
                        }

                        @Override
                        public void onReportNotFound() {
                            view.showReportNotFound();
                        }
                    }
            );
        }
    }

    public interface ReportDetailsView {
        void setReport(ReportDetail report);

        void showReportNotFound();

        void showLoading();

        void hideLoading();

        void showError(String errorMessage);

        void showError(int stringResId);

        void showNoInternet();

        void navigateToLandingPage();
    }
}
