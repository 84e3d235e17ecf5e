/*
 * Loads a user profile and a business unit's KPIs and performs logout for a screen that implements
 * ProfileView, turning repository callbacks into view calls. The view is held through a
 * WeakReference set by setView; until then, or once it is collected, the three request methods do
 * nothing. Each request first checks connectivity on the application context and calls
 * showNoConnection instead of the repository when offline. Only getProfile drives the loading
 * indicator and re-reads the weak reference inside its callbacks; the other two use the view
 * captured when the request started.
 */
package com.daldalix.lafargesafety.ui.profile.show;

import android.content.Context;
import android.support.annotation.NonNull;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.kpis.KpisItem;
import com.daldalix.lafargesafety.repositories.kpis.KpisRepository;
import com.daldalix.lafargesafety.repositories.kpis.OnKpisResult;
import com.daldalix.lafargesafety.repositories.user.OnUserResult;
import com.daldalix.lafargesafety.repositories.user.User;
import com.daldalix.lafargesafety.repositories.user.UserRepository;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ProfilePresenter implements BasePresenter
{

    /**
     * Weak so that the presenter does not keep a finished screen alive while requests are in
     * flight.
     */
    private WeakReference<ProfileView> mView;
    private UserRepository mUserRepository;
    private KpisRepository mKpisRepository;

    /**
     * Callbacks the screen must implement; showError has a text form and a numeric-code form, and
     * the presenter picks one by the shape of the failure.
     */
    public interface ProfileView
    {
        void showProfile(User profile);

        void navToLanding();

        void logout();

        void showError(String error);

        void showError(int errorCode);

        void showLoading();

        void hideLoading();

        void showKpis(ArrayList<KpisItem> result);

        void showNoKpis(String message);

        void showNoConnection();
    }

    public ProfilePresenter(@NonNull UserRepository userRepository, KpisRepository kpisRepository)
    {
        // Starts with an empty reference rather than null, so mView.get() can always be called and
        // yields null before setView.
        mView = new WeakReference<>(null);
        mUserRepository = userRepository;
        mKpisRepository = kpisRepository;
    }

    public void setView(ProfileView view)
    {
        // Replaces the reference, so calling this again points all later results at the new view.
        mView = new WeakReference<>(view);
    }

    public void getProfile(String userId)
    {
        final ProfileView profileView = mView.get();

        if (profileView != null)
        {
            Context context = MApplication.getInstance().getApplicationContext();
            boolean isConnectedToInternet = NetworkUtils.isConnectedToInternet(context);

            if (!isConnectedToInternet)
            {
                // The offline path never reaches the callbacks that would hide the indicator, so
                // it is hidden here in case it is still showing.
                profileView.hideLoading();
                profileView.showNoConnection();
                return;
            }

            profileView.showLoading();
            mUserRepository.getProfile(userId, new OnUserResult<User>()
            {
                @Override
                public void onSuccess(User profile)
                {
                    // Re-reads the reference because the screen may have been destroyed while the
                    // request ran; a collected view means the result is dropped.
                    ProfileView view = mView.get();
                    if (view != null)
                    {
                        view.hideLoading();
                        view.showProfile(profile);
                    }
                }

                @Override
                public void onFailure(int errCode)
                {
                    ProfileView view = mView.get();
                    if (view != null)
                    {
                        view.hideLoading();
                        view.showError(errCode);
                    }
                }

                // Every outcome, token expiry included, hides the loading indicator before the
                // view moves on.
                @Override
                public void onFailure(String errCode)
                {
                    ProfileView view = mView.get();
                    if (view != null)
                    {
                        view.hideLoading();
                        view.showError(errCode);
                    }
                }

                @Override
                public void onTokenExpired()
                {
                    ProfileView view = mView.get();
                    if (view != null)
                    {
                        view.hideLoading();
                        // An expired token sends the user back to the landing screen instead of
                        // showing an error.
                        view.navToLanding();
                    }
                }

            });

        }
    }

    public void getBusinessUnitKPIs(String businessUnitId)
    {

        final ProfileView view = mView.get();
        if (view != null)
        {
            Context context = MApplication.getInstance().getApplicationContext();
            boolean isConnectedToInternet = NetworkUtils.isConnectedToInternet(context);

            if (!isConnectedToInternet)
            {
                view.showNoConnection();
                return;
            }

            // Unlike getProfile, these callbacks call the view captured at request time without
            // checking the weak reference again, and no loading indicator is shown.
            mKpisRepository.getBusinessUnitKPIs(businessUnitId, new OnKpisResult<KpisItem>()
            {
                @Override
                public void onSuccess(ArrayList<KpisItem> result)
                {
                    // A null or empty list leaves the screen unchanged; neither showKpis nor
                    // showNoKpis is called.
                    if (result != null && !result.isEmpty())
                    {
                        view.showKpis(result);
                    }
                }

                @Override
                public void onFailure(String errorMessage, int errCode)
                {
                    // errCode 0 is treated as the no-data case, whose message goes to the no-KPIs
                    // view; any other code shows the same message as a general error. For example
                    // ("msg", 0) leads to showNoKpis("msg") and ("msg", 5) to showError("msg").
                    if (errCode == 0)
                    {
                        view.showNoKpis(errorMessage);
                    } else
                    {
                        view.showError(errorMessage);
                    }
                }

                @Override
                public void onFailure(int errCode, int statusCode)
                {
                    // statusCode is not passed on; only errCode reaches showError(int).
                    view.showError(errCode);
                }

                @Override
                public void onTokenExpired()
                {
                    view.navToLanding();
                }
            });
        }

    }

    public void logout()
    {
        final ProfileView view = mView.get();
        if (view != null)
        {
            Context context = MApplication.getInstance().getApplicationContext();
            boolean isConnectedToInternet = NetworkUtils.isConnectedToInternet(context);
            if (!isConnectedToInternet)
            {
                view.showNoConnection();
                return;
            }

            // Success hands off to the view's own logout, so any clearing of local session state
            // happens in the view.
            mUserRepository.logout(new OnPostResult<Object>()
            {
                @Override
                public void onResult(boolean success, Object result, int errCode)
                {
                    // On failure the error is chosen by the type of result: a String goes to
                    // showError(String), an Integer to showError(int); any other result, null
                    // included, shows nothing, and errCode is not used.
                    if (success)
                    {
                        view.logout();
                    } else if (result instanceof String)
                    {
                        view.showError((String) result);
                    } else if (result instanceof Integer)
                    {
                        view.showError((Integer) result);
                    }

                }

                @Override
                public void onTokenExpired()
                {
                    view.navToLanding();
                }
            });
        }
    }
}
