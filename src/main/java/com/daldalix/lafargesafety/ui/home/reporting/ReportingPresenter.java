/*
 * Keeps the reporting screen's view by weak reference. ReportingView declares no methods, so
 * setView is the only exchange between presenter and fragment.
 */
package com.daldalix.lafargesafety.ui.home.reporting;

import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.home.HomeRepository;

import java.lang.ref.WeakReference;

public class ReportingPresenter implements BasePresenter {

    /**
     * An empty reference until setView runs, so get returns null before then.
     */
    private WeakReference<ReportingView> mView = new WeakReference<>(null);
    private HomeRepository mHomeRepository;

    public void setView(ReportingView view) {
        mView = new WeakReference<>(view);
    }

    public interface ReportingView {

    }
}
