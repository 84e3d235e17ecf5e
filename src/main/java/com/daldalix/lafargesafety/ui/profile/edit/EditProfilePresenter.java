/*
 * Turns a User and an optional image file into one okhttp RequestBody per profile field, sends
 * them through UserRepository, and reports the outcome to a view that is held only weakly. setView
 * has to be called before updateProfile: with no view set, updateProfile builds the bodies but
 * never calls the repository. The repository answers through OnPostResult, either with a result (a
 * message string, or an error string or int) or by signalling token expiry, which sends the view
 * to login.
 */
package com.daldalix.lafargesafety.ui.profile.edit;

import android.support.annotation.NonNull;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.user.User;
import com.daldalix.lafargesafety.repositories.user.UserRepository;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditProfilePresenter implements BasePresenter {

    /**
     * Callbacks the presenter drives; showError has a String overload and an int overload, and the
     * failure branch chooses between them by the result's runtime type.
     */
    public interface EditProfileView {
        void showLoading(boolean loading);

        void showSuccessMessage(String message);

        void showError(String error);

        void showError(int messageResId);

        void showNoConnection();

        void navToLogin();
    }

    /**
     * A WeakReference lets the view be collected while a request is pending; get() then returns
     * null.
     */
    private WeakReference<EditProfileView> mView;
    private UserRepository mUserRepository;
    private LocalSettings mLocalSettings;

    public EditProfilePresenter(@NonNull UserRepository repository, LocalSettings localSettings) {
        // Starts with an empty reference, so mView.get() yields null instead of mView itself being
        // null.
        mView = new WeakReference<>(null);
        mUserRepository = repository;
        mLocalSettings = localSettings;
    }

    public void setView(EditProfileView editProfileView) {
        mView = new WeakReference<>(editProfileView);
    }

    public void updateProfile(String token, String imgFileType, File imgFile, User user) {

        RequestBody imageRequestFile = null;
        // The image part is built only when a file is given; otherwise the repository receives
        // null for it.
        if(imgFile != null){
            // Create RequestBody instances for file
            imageRequestFile =  RequestBody.create(MediaType.parse(imgFileType), imgFile);
        }
        // Every profile field is sent as a text/plain body, and non-string values are converted
        // with String.valueOf first.
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"),user.getName());
        RequestBody nationalId = RequestBody.create(MediaType.parse("text/plain"),String.valueOf(user.getNationalId()));
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"),user.getEmail());
        RequestBody phone = RequestBody.create(MediaType.parse("text/plain"),user.getPhone());
        RequestBody jobTitleId = RequestBody.create(MediaType.parse("text/plain"),String.valueOf(user.getJobTitleId()));
        RequestBody birthDate = RequestBody.create(MediaType.parse("text/plain"),String.valueOf(user.getBirthDate()));
        RequestBody hiringDate = RequestBody.create(MediaType.parse("text/plain"),String.valueOf(user.getHiringDate()));
        RequestBody jobFamilyId = RequestBody.create(MediaType.parse("text/plain"),String.valueOf(user.getJobFamilyId()));
        RequestBody productLineId = RequestBody.create(MediaType.parse("text/plain"),String.valueOf(user.getProductLineId()));
        RequestBody locationId = RequestBody.create(MediaType.parse("text/plain"),String.valueOf(user.getLocationId()));
        RequestBody departmentId = RequestBody.create(MediaType.parse("text/plain"),String.valueOf(user.getDepartmentId()));
        RequestBody bloodType = RequestBody.create(MediaType.parse("text/plain"),String.valueOf(user.getBloodType()));


        // The view is read once, and the callback uses this local reference for every later call.
        final EditProfileView view = mView.get();
        if (view != null) {

            boolean networkOk = NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext());
            if(!networkOk)
                view.showNoConnection();

            mUserRepository.updateProfile(token,imageRequestFile,name,nationalId,email,phone,jobTitleId,
                    birthDate,hiringDate,jobFamilyId,productLineId,locationId,departmentId,bloodType, new OnPostResult<Object>() {

                        @Override
                        public void onResult(boolean success, Object result, int code) {
                            // On success the loading indicator is hidden and the result is treated
                            // as the message string to display.
                            if(success){
                                view.showLoading(false);
                                view.showSuccessMessage((String) result);
                            }
                            else {
                                // On failure a String result is shown as text and an Integer
                                // result goes to the int overload; a result of any other type
                                // shows nothing.
                                if (result instanceof String){
                                    view.showError((String) result);
                                }
                                else if (result instanceof  Integer)
                                    view.showError((Integer) result);
                            }

                        }
                        @Override
                        public void onTokenExpired() {
                            // An expired token sends the user to login instead of reporting an
                            // error.
                            view.navToLogin();
                        }
                    });
        }
    }
}
