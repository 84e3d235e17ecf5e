/*
 * Holds a report repository, local settings and a weak reference to the screen that implements
 * ReportsView, whose methods report errors, a lost connection or a need to log in.
 */
package com.daldalix.lafargesafety.ui.reports.createReport;

import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.report.ReportRepository;
import com.daldalix.lafargesafety.utils.LocalSettings;

import java.lang.ref.WeakReference;

public class CreateReportPresenter implements BasePresenter {

    private WeakReference<ReportsView> mView;
    private ReportRepository mReportRepository;
    private LocalSettings mLocalSettings;

    public CreateReportPresenter(ReportRepository reportRepository, LocalSettings localSettings) {
        // Starts as an empty reference so mView.get() gives null, not a null field, until setView
        // runs.
        mView = new WeakReference<>(null);
        mReportRepository = reportRepository;
        mLocalSettings = localSettings;
    }

    public void setView(ReportsView view) {
        mView = new WeakReference<>(view);
    }


    public interface ReportsView {
        void showError(String errorMessage);

        void showError(int errorMessageResource);

        void navigateToLogin();

        void showNoInternet();
    }
}
