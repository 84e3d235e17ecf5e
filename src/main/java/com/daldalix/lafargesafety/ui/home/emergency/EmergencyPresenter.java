/*
 * Loads nearby locations for an emergency screen and passes the outcome to a view that it holds
 * only weakly. The caller first attaches a view with setView and then calls getLocations with
 * coordinates. The presenter checks connectivity, shows loading and asks the area repository for
 * locations. The repository's callback either hands the list to the view or reports an error, and
 * loading is hidden in every branch.
 */
package com.daldalix.lafargesafety.ui.home.emergency;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.area.AreaRepository;
import com.daldalix.lafargesafety.repositories.area.Location;
import com.daldalix.lafargesafety.repositories.area.OnAreasResult;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class EmergencyPresenter implements BasePresenter {

    /**
     * Starts as an empty weak reference, so getLocations does nothing until setView is called; the
     * weak hold lets a discarded view be collected.
     */
    private WeakReference<EmergencyView> mView = new WeakReference<EmergencyView>(null);
    private AreaRepository mAreaRepository;

    public EmergencyPresenter(AreaRepository areaRepository) {
        mAreaRepository = areaRepository;
    }

    /*******************************************************************************
     * Presenter API
     ******************************************************************************/

    public void setView(EmergencyView view) {
        mView = new WeakReference<>(view);
    }

    /**
     * getLocations
     *
     * @param latitude  current latitude
     * @param longitude current longitude
     */
    public void getLocations(double latitude, double longitude) {
        // The view is read once into a local, and the callbacks below use that local, so they
        // report to the same view for this request even if setView is called again meanwhile.
        final EmergencyView view = mView.get();
        if (view != null) {
            // Check if there is internet connection
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.hideLoading();
                view.showNoInternet();
                return;
            }

            view.showLoading();
            mAreaRepository.getLocations(latitude, longitude, new OnAreasResult<Location>() {
                @Override
                public void onSuccess(ArrayList<Location> areas) {
                    view.hideLoading();
                    view.setLocations(areas);
                }

                @Override
                public void onFailure(String e) {
                    view.hideLoading();
                    view.showError(e);
                }

                @Override
                public void onFailure(int reason) {
                    view.hideLoading();
                    // This failure carries a string resource id, which is resolved to text through
                    // the application instance before it is shown.
                    view.showError(MApplication.getInstance().getString(reason));
                }
            });
        }
    }

    interface EmergencyView {
        void setLocations(ArrayList<Location> areas);

        void showError(String error);

        void showLoading();

        void hideLoading();

        void showNoInternet();
    }
}
