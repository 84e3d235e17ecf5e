/*
 * Sends a finished housekeeping inspection through InspectionRepository and passes the outcome to
 * an InspectionView. The view is held only through a WeakReference set with setView, so the
 * presenter does not keep an activity alive. createHouseKeeping shows the loading state and starts
 * the repository call. Each callback then fetches the view again and maps the result onto the
 * matching view method.
 */
package com.daldalix.lafargesafety.ui.inspection.add_comment;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.inspection.InspectionRepository;
import com.daldalix.lafargesafety.repositories.inspection.OnCreateHouseKeepingResult;
import com.daldalix.lafargesafety.repositories.inspection.model.CreateHouseKeepingModel;
import com.daldalix.lafargesafety.repositories.inspection.model.CreateHouseKeepingResponse;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;

public class SendInspectionPresenter implements BasePresenter {

    public interface InspectionView {

        void showError(String errorMsg);

        void showNoInternet();

        void showError(int errorMsg);

        void showLoading();

        void hideLoading();

        void onHouseKeepingSend(CreateHouseKeepingResponse response);

        void navigateToLandingPage();
    }

    Boolean isLoading = false;

    private final InspectionRepository mInspectionRepository;

    /**
     * Starts as an empty reference, so get() returns null until setView is called.
     */
    public WeakReference<InspectionView> mView = new WeakReference<>(null);

    public SendInspectionPresenter(InspectionRepository mInspectionRepository) {
        this.mInspectionRepository = mInspectionRepository;
    }

    public void setView(InspectionView view) {
        this.mView = new WeakReference<>(view);
    }

    /**
     * Both blocks need a live view; if there is none, nothing is shown and no request is made.
     */
    public void createHouseKeeping(CreateHouseKeepingModel model, String authorization) {
        InspectionView view = mView.get();
        if (view != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.showNoInternet();
            }
        }
        if (view != null) {
            view.showLoading();

            // The callbacks look the view up again through the weak reference and do nothing once it
            // has been cleared. Each callback hides the loading indicator.
            mInspectionRepository.createHouseKeepingInspection(model, new OnCreateHouseKeepingResult() {
                @Override
                public void onSuccess(CreateHouseKeepingResponse response) {
                    InspectionView view = mView.get();
                    if (view == null) {
                        return;
                    }
                    // A null response skips onHouseKeepingSend but still hides the loading state.
                    if (response != null) {
                        view.onHouseKeepingSend(response);
                    }
                    view.hideLoading();
                }

                @Override
                public void onFailure(String message) {
                    InspectionView view = mView.get();
                    if (view == null) {
                        return;
                    }
                    view.showError(message);
                    view.hideLoading();
                }

                // A numeric failure shows its message; token expiry returns to the landing page.
                @Override
                public void onFailure(int message) {
                    InspectionView view = mView.get();
                    if (view == null) {
                        return;
                    }
                    view.showError(message);
                    view.hideLoading();
                }

                @Override
                public void onTokenExpired() {
                    InspectionView view = mView.get();
                    if (view == null) {
                        return;
                    }
                    // Hiding the loading state comes first, so the save button is enabled again
                    // before navigation is attempted.
                    view.hideLoading();
                    view.navigateToLandingPage();
                }
            }, authorization);
        }
    }

}
