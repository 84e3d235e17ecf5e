/*
 * Fetches nearby areas and the housekeeping inspection from the repositories and passes the
 * results to a view held through a weak reference. Each fetch reads the view once at the start,
 * and requests nothing if no view is set or it has been collected. When the device is offline the
 * view is told so, but the request is still made, so callbacks can follow showNoInternet.
 * Callbacks use the view captured at the start rather than reading the reference again.
 */
package com.daldalix.lafargesafety.ui.inspection;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.area.Area;
import com.daldalix.lafargesafety.repositories.area.AreaRepository;
import com.daldalix.lafargesafety.repositories.area.OnAreasResult;
import com.daldalix.lafargesafety.repositories.inspection.InspectionRepository;
import com.daldalix.lafargesafety.repositories.inspection.OnHouseKeepingResult;
import com.daldalix.lafargesafety.repositories.inspection.model.HouseKeepingResponse;
import com.daldalix.lafargesafety.ui.views.Item;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InspectionPresenter implements BasePresenter {

    public interface InspectionView {
        void showLoading();

        void hideLoading();

        void showError(String message);

        void showError(int errorMessage);

        void navigateToLandingPage();

        void setChoices(List<? extends Item> choices, int choiceType);

        void showNoInternet();

        void onHouseKeepingReceived(HouseKeepingResponse questionsItemResponse);


    }


    /**
     * Starts empty, so fetches made before setView do nothing.
     */
    public WeakReference<InspectionView> mView = new WeakReference<>(null);

    private final InspectionRepository mInspectionRepository;
    private AreaRepository mAreaRepository;
    Boolean isLoading =false;


    public InspectionPresenter(InspectionRepository inspectionRepository, AreaRepository areaRepository) {
        mInspectionRepository = inspectionRepository;
        mAreaRepository = areaRepository;
    }

    public void setView(InspectionView view) {
        mView = new WeakReference<>(view);
    }

    public void getNearbyAreas(String token, double lat, double lon, boolean isForceRefresh) {
        InspectionView view = mView.get();

        if (view != null && !NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
            view.showNoInternet();
        }
        if (view != null) {
            mAreaRepository.getAreas(token, lat, lon, isForceRefresh, new OnAreasResult<Area>() {
                @Override
                public void onSuccess(ArrayList list) {
                    // A null or empty result leaves the current choices as they are. A string
                    // failure passes null choices, so the view must accept null. Integer error
                    // codes are ignored.
                    if (list != null && !list.isEmpty()) {
                        view.setChoices(list, 1);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    view.setChoices(null, 1);
                }

                @Override
                public void onFailure(int errorCode) {

                }
            });

        }
    }

    public void getHouseKeeping( String token) {
        InspectionView view = mView.get();

        if (view != null && !NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
            view.showNoInternet();
        }
        if (view != null) {
            mInspectionRepository.getHouseKeepingInspection(new OnHouseKeepingResult() {
                @Override
                public void onSuccess(HouseKeepingResponse houseKeepingResponse) {
                    // A null response is dropped without a call. String failures go to showError.
                    // Error codes and token expiry have no effect here.
                    if (houseKeepingResponse!=null){
                        view.onHouseKeepingReceived(houseKeepingResponse);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    view.showError(msg);
                }

                @Override
                public void onFailure(int errorCode) {

                }

                @Override
                public void onTokenExpired() {

                }
            },token);
        }
    }

}
