/*
 * Loads notification pages and marks notifications read through NotificationsRepository, then
 * reports the results to a view. The view is held weakly and is set through setView; until it is
 * set, both requests return without doing anything. isLoading is package-visible so the activity's
 * scroll listener can read it and avoid overlapping page requests.
 */
package com.daldalix.lafargesafety.ui.notifications;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.notifications.Notification;
import com.daldalix.lafargesafety.repositories.notifications.NotificationsRepository;
import com.daldalix.lafargesafety.repositories.notifications.OnNotificationsResult;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NotificationsPresenter implements BasePresenter {
    /**
     * Starting with an empty reference makes mView.get() return null instead of throwing before
     * setView is called.
     */
    private WeakReference<NotificationsView> mView = new WeakReference<>(null);
    private NotificationsRepository mNotificationsRepository;
    /**
     * Is true only from the moment the history request is issued until any of its four callbacks
     * runs.
     */
    Boolean isLoading = false;

    public interface NotificationsView {

        void showLoading();

        void hideLoading();

        void showError(int messageResId);

        void showError(String message);

        void showNoInternet();

        void navigateToLanding();

        void setNotifications(ArrayList<Notification> notificationArrayList);
    }

    public NotificationsPresenter(NotificationsRepository notificationsRepository) {
        this.mNotificationsRepository = notificationsRepository;
    }

    public void setView(NotificationsView view) {
        mView = new WeakReference<>(view);
    }

    public void getNotifications(Integer page, Integer page_size) {
        // The view is read once into a local, and each callback uses that same captured instance.
        NotificationsView view = mView.get();
        if (view != null) {
            // Being offline shows a message, and no request is issued.
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.showNoInternet();
                return;
            }
            // Set before the call. It is cleared in onSuccess, both onFailure methods and
            // onTokenExpired.
            isLoading = true;
            view.showLoading();
            // page and page_size are passed straight to the repository; this class does no paging
            // math.
            mNotificationsRepository.getNotificationsHistory(new OnNotificationsResult<ArrayList<Notification>>() {
                @Override
                public void onSuccess(ArrayList<Notification> notifications) {
                    isLoading = false;
                    view.hideLoading();
                    view.setNotifications(notifications);
                }

                @Override
                public void onFailure(String errorMessage) {
                    isLoading = false;
                    view.hideLoading();
                    view.showError(errorMessage);
                }

                @Override
                public void onFailure(int errorCode) {
                    isLoading = false;
                    view.hideLoading();
                    view.showError(errorCode);

                }

                @Override
                public void onTokenExpired() {
                    // unauthorized token
                    isLoading = false;
                    view.hideLoading();
                        view.navigateToLanding();
                }
            }, page, page_size);

        }
    }
    public void readNotification(String notificationId){
        NotificationsView view = mView.get();
        if (view != null) {
            // When offline, the read request gets the same connection toast as a page load.
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.showNoInternet();
                return;
            }

            // This callback does not touch isLoading or the loading indicator. Only an error code
            // or an expired token reaches the view; success and string failures are silent.
            mNotificationsRepository.readNotification(notificationId, new OnNotificationsResult() {
                @Override
                public void onSuccess(Object o) {

                }

                @Override
                public void onFailure(String errorMessage) {

                }

                @Override
                public void onFailure(int errorCode) {
                    view.showError(errorCode);
                }

                @Override
                public void onTokenExpired() {
                    view.navigateToLanding();

                }
            });
        }

    }
}
