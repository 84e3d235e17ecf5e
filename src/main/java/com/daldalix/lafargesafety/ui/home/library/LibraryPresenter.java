/*
 * Fetches the list of PDF files for the library screen and reports progress and results to a view
 * that it holds only weakly. After setView, getPdfFiles shows loading, starts the repository
 * request and then checks connectivity. On success the files go to the view, while either failure
 * only hides loading.
 */
package com.daldalix.lafargesafety.ui.home.library;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.pdfFile.OnPdfFilesResult;
import com.daldalix.lafargesafety.repositories.pdfFile.PdfFile;
import com.daldalix.lafargesafety.repositories.pdfFile.PdfFileRepository;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LibraryPresenter implements BasePresenter {

    /**
     * Empty until setView is called, so getPdfFiles does nothing before then.
     */
    private WeakReference<LibraryView> mView = new WeakReference<LibraryView>(null);
    private PdfFileRepository mPdfFilesRepository;

    public LibraryPresenter(PdfFileRepository pdfFileRepository) {
        mPdfFilesRepository = pdfFileRepository;
    }

    /*******************************************************************************
     * Presenter API
     ******************************************************************************/

    public void setView(LibraryView view) {
        mView = new WeakReference<>(view);
    }

    /**
     * getPdfFiles
     */
    public void getPdfFiles() {
        final LibraryView view = mView.get();
        if (view != null) {
            view.showLoading();
            mPdfFilesRepository.getPdfFiles(new OnPdfFilesResult<PdfFile>() {
                @Override
                public void onSuccess(ArrayList<PdfFile> pdfFiles) {
                    view.hideLoading();
                    view.setLibraryContents(pdfFiles);
                }

                @Override
                public void onFailure(String e) {
                    // The error text is not passed to the view; only loading is hidden.
                    view.hideLoading();
                }

                @Override
                public void onFailure(int reason) {
                    view.hideLoading();
                }
            });

            // This check runs after the request has started, so with no connection the view is
            // told to hide loading and show the no-internet state, and the request is not
            // cancelled.
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.hideLoading();
                view.showNoInternet();
            }
        }
    }

    public interface LibraryView {
        void setLibraryContents(ArrayList<PdfFile> pdfFiles);

        void showLoading();

        void showNoInternet();

        void hideLoading();

    }
}
