/*
 * Links the home screen to the home repository for two actions: reading the notification count and
 * logging out. The view is held weakly and supplied through setView, and until then both methods
 * do nothing. Each method reports back through HomeView callbacks. Each also checks connectivity,
 * so the offline state is shown alongside the request.
 */
package com.daldalix.lafargesafety.ui.home;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.home.HomeRepository;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;

public class MainPresenter implements BasePresenter {

    public interface HomeView {
        void setCounter(Double counter);

        void showError(String message);

        void showError(int title);

        void logout();

        void navigateToLanding();

        void showNoInternet();
    }

    private WeakReference<HomeView> mView;
    private HomeRepository mHomeRepository;

    public MainPresenter(HomeRepository mHomeRepository) {
        // An empty reference makes get() return null, so calls made before setView are skipped
        // rather than failing.
        mView = new WeakReference<>(null);
        this.mHomeRepository = mHomeRepository;
    }

    public void setView(HomeView view) {
        mView = new WeakReference<>(view);
    }

    public void getNotificationsCount(String userId) {
        final HomeView view = mView.get();
        if (view != null) {
            // The callbacks use the view read above, captured as a strong reference, not a fresh
            // read of mView.
            mHomeRepository.getNotificationsCount(userId, new OnPostResult() {
                @Override
                public void onResult(boolean successful, Object object, int errorCode) {
                    if (successful) {
                        // A successful result is cast to Double; an unsuccessful one leaves the
                        // counter as it was.
                        Double count = ((Double) object);
                        view.setCounter(count);
                    }
                }

                @Override
                public void onTokenExpired() {
                    view.navigateToLanding();
                }
            });
            // This check runs after the request has been issued, so the request goes out either
            // way; offline only adds the no-internet view.
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext()))
                view.showNoInternet();
        }

    }

    public void logout() {
        final HomeView view = mView.get();
        if (view != null) {
            // Here the check comes first, but it does not stop the logout request that follows.
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext()))
                view.showNoInternet();
            mHomeRepository.logout(new OnPostResult<Object>() {
                @Override
                public void onResult(boolean successful, Object object, int errorCode) {
                    if (successful) {
                        view.logout();
                    } else {
                        // The error payload may be a message String or an Integer sent to the int
                        // overload; any other payload shows nothing.
                        if (object instanceof String)
                            view.showError((String) object);
                        else if (object instanceof Integer)
                            view.showError((Integer) object);
                    }
                }

                @Override
                public void onTokenExpired() {
                    view.navigateToLanding();
                }
            });
        }

    }
}
