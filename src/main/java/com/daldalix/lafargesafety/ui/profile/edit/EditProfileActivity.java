/*
 * Lets the user edit their profile: the User arrives wrapped in the launch Intent, is unwrapped in
 * setup to fill the form, and is changed in place before being sent to EditProfilePresenter. Date
 * pickers write birth and hiring dates into mUserProfile straight away as seconds since the epoch.
 * The photo comes from the camera or the gallery once permissions are granted, and
 * onActivityResult stores it in mediaUri and mUserProfilePhoto. On save, the phone number is
 * checked, the text fields are copied into the User, and the presenter is called with the optional
 * photo file and its MIME type. The presenter reports back through the view callbacks: success
 * finishes the screen, while an error restores the form and shows a toast.
 */
package com.daldalix.lafargesafety.ui.profile.edit;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.user.User;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcels;

public class EditProfileActivity extends BaseActivity implements EditProfilePresenter.EditProfileView, DatePickerDialog.OnDateSetListener {
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 101;
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 102;
    private static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    private static final String READ_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final int LEGAL_WORK_AGE = -375863296;
    private static final String KEY_USER_PROFILE = "user_profile";
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SELECT_IMAGE = 2;
    @BindView(R.id.name_et)
    AppCompatEditText nameEt;
    @BindView(R.id.job_title_et)
    AppCompatEditText jobTitleEt;
    @BindView(R.id.age_et)
    AppCompatEditText ageEt;
    @BindView(R.id.joining_date_et)
    AppCompatEditText joiningDateEt;
    @BindView(R.id.location_et)
    AppCompatEditText locationEt;
    @BindView(R.id.manager_et)
    AppCompatEditText managerEt;
    @BindView(R.id.job_family_et)
    AppCompatEditText jobFamilyEt;
    @BindView(R.id.phone_et)
    AppCompatEditText phoneNumberEt;
    @BindView(R.id.email_et)
    AppCompatEditText emailEt;
    @BindView(R.id.objectives_et)
    AppCompatEditText objectivesEt;
    @BindView(R.id.blood_type_et)
    AppCompatEditText bloodTypeEt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.screen_title_tv)
    TextView screenTitleTv;
    @BindView(R.id.toolbar_btn)
    Button saveBtn;
    @BindView(R.id.parent_view)
    ScrollView parent;
    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.profile_pic_iv)
    CircleImageView profilePicIv;
    @BindView(R.id.edit_iv)
    ImageView editIcon;
    @BindView(R.id.toolbar_back)
    ImageView backIcon;
    @BindView(R.id.birthDate_et)
    TextInputLayout birthDateEt;
    @BindView(R.id.joining_date_til)
    TextInputLayout joining_date_til;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private EditProfilePresenter editProfilePresenter;
    private boolean isInternetConnectionExist;
    private User mUserProfile;
    private Uri mediaUri;
    private File mUserProfilePhoto;
    private Uri mCameraUri;


    /**
     * Wraps the User with Parceler under KEY_USER_PROFILE, which is the key setup reads. setup
     * dereferences the profile without a null check, so this screen needs to be started with an
     * Intent that carries the extra.
     */
    public static Intent buildIntent(Context context, User userProfile) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra(KEY_USER_PROFILE, Parcels.wrap(userProfile));
        return intent;
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.EditProfile;
    }

    @Override
    public void onPresenterAvailable(BasePresenter basePresenter) {
        // The presenter arrives through this callback and is kept for onClickSave. The cast
        // assumes the factory honours getPresenterType, which asks for the EditProfile type.
        editProfilePresenter = (EditProfilePresenter) basePresenter;
        editProfilePresenter.setView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Views must be bound before setup, because setup writes into every bound field.
        ButterKnife.bind(this);
        setup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three permissions (camera, read storage and write storage) must be granted before a
        // result is handled. If any is missing, the result is dropped and the permissions are
        // requested under CAMERA_PERMISSION_REQUEST_CODE. onRequestPermissionsResult acts only on
        // STORAGE_PERMISSION_REQUEST_CODE, so that request leads to no further step here.
        if (ActivityCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, READ_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (resultCode == RESULT_OK) {
                // A gallery pick returns its URI in the Intent. When a capture has no data URI,
                // mediaUri takes the value stored when the camera was launched.
                if (data != null && data.getData() != null) {
                    mediaUri = data.getData();
                } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
                    mediaUri = mCameraUri;
                }
                if (mediaUri != null) {
                    // For a gallery pick, the file comes from the resolved filesystem path of the
                    // returned URI. For a capture, the switch below replaces it with the path held
                    // in Utils.filePath.
                    if (data != null && data.getData() != null) {
                        mUserProfilePhoto = new File(Utils.getRealPathFromURI(this, mediaUri));
                    }
                    switch (requestCode) {
                        case REQUEST_IMAGE_CAPTURE:
                            mUserProfilePhoto = new File(Utils.filePath);
                            Glide.with(getApplicationContext())
                                    .load(mediaUri)
                                    .apply(new RequestOptions().placeholder(R.drawable.man_place_holder))
                                    .into(profilePicIv);
                            break;
                        case REQUEST_SELECT_IMAGE:
                            String mimeType = getContentResolver().getType(mediaUri);
                            // The MIME type is matched by substring, so a type such as image/jpeg
                            // shows the bitmap and video/mp4 shows the cannot-get-media toast. A
                            // null type does neither.
                            if (mimeType != null && mimeType.contains("image")) {
                                Bitmap bitmap = Utils.getBitmapFromUri(Utils.getRealPathFromURI(this, mediaUri));
                                profilePicIv.setImageBitmap(bitmap);
                            } else if (mimeType != null && mimeType.contains("video")) {
                                Utils.showToast(this, getString(R.string.cant_get_media));
                            }
                            break;
                    }
                } else {
                    Utils.showToast(this, getString(R.string.cant_get_media));
                }
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{CAMERA_PERMISSION, READ_STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so mLocalSettings is set here first. That way,
        // setup and the date handlers can read the language from it later. The base context is
        // wrapped with the preferred language so that resources resolve in that locale.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    private void setup() {
        setupToolbar();
        Intent intent = getIntent();
        if (intent.hasExtra(KEY_USER_PROFILE)) {
            mUserProfile = Parcels.unwrap(intent.getParcelableExtra(KEY_USER_PROFILE));
        }
        // The current image URL is loaded with a placeholder. The preview is replaced only if
        // onActivityResult later gets a new photo.
        Glide.with(getApplicationContext())
                .load(mUserProfile.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.man_place_holder))
                .into(profilePicIv);
        nameEt.setText(mUserProfile.getName());
        jobTitleEt.setText(mUserProfile.getJobTitle());
        birthDateEt.setHint(getString(R.string.birth_date));
        // Birth and hiring dates are stored as epoch seconds and shown as full date strings in the
        // stored language. They are displayed here but are not read back in setUserData, because
        // the date callbacks already write them into mUserProfile.
        String birthDate = Utils.getFullDateString(mUserProfile.getBirthDate(), mLocalSettings.getLang());
        ageEt.setText(birthDate);
        joiningDateEt.setText(Utils.getFullDateString(mUserProfile.getHiringDate(), mLocalSettings.getLang()));
        locationEt.setText(mUserProfile.getLocationName());
        managerEt.setText(mUserProfile.getDirectManagerName());
        jobFamilyEt.setText(mUserProfile.getJobFamily());


        phoneNumberEt.setText(mUserProfile.getPhone());
        emailEt.setText(mUserProfile.getEmail());
        objectivesEt.setText(mUserProfile.getObjectives());
        bloodTypeEt.setText(mUserProfile.getBloodType());
        phoneNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Any error from isValidUser is cleared as soon as the field holds text, because
                // the first check alone clears it. An invalid-number error therefore disappears on
                // the next keystroke, and the number is checked again only on save.
                if (!phoneNumberEt.getText().toString().isEmpty()) {
                    phoneNumberEt.setError(null);
                }
                if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumberEt.getText().toString())) {
                    phoneNumberEt.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        screenTitleTv.setText(getString(R.string.edit_profile));
        saveBtn.setText(getString(R.string.save_settings));
        // The toolbar button doubles as the save action, which is bound through
        // @OnClick(R.id.toolbar_btn) to onClickSave.
        saveBtn.setEnabled(true);
    }

    private void showMediaDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_media, null);
        builder.setView(dialogView);
        TextView viewTv = dialogView.findViewById(R.id.view_tv);
        TextView photoTv = dialogView.findViewById(R.id.photo_tv);
        TextView videoTv = dialogView.findViewById(R.id.video_tv);
        TextView galleryTv = dialogView.findViewById(R.id.gallery_tv);
        View separatorOne = dialogView.findViewById(R.id.separator_0);
        View separatorTwo = dialogView.findViewById(R.id.separator_2);
        // The shared media dialog layout is reduced to two choices, camera and gallery, by hiding
        // the view and video entries and their separators.
        viewTv.setVisibility(View.GONE);
        videoTv.setVisibility(View.GONE);
        separatorOne.setVisibility(View.GONE);
        separatorTwo.setVisibility(View.GONE);
        photoTv.setText(getString(R.string.camera));
        final AlertDialog alertDialog = builder.create();
        photoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URI returned when the camera starts is kept in mCameraUri. onActivityResult
                // falls back to it when the capture result Intent carries no data URI.
                mCameraUri = Utils.startCameraForPhoto(EditProfileActivity.this, REQUEST_IMAGE_CAPTURE);
                alertDialog.dismiss();
            }
        });
        galleryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openGalleryProfile(EditProfileActivity.this, REQUEST_SELECT_IMAGE);
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The window attributes are changed before show() so that the entry animation uses
        // DialogAnimation.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        alertDialog.show();
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/video/");
        //allows to select data and return it
        intent.setAction(Intent.ACTION_GET_CONTENT);
        //starts new activity to select file and return data
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file)), REQUEST_SELECT_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the request made by onClickEdit is handled here. Three permissions are requested,
        // but only the first two results (camera and read storage) are checked before the dialog
        // opens. If either is denied, nothing happens.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showMediaDialog();
            }
        }
    }

    @OnClick(R.id.toolbar_btn)
    public void onClickSave() {
        // Validation runs before showLoading, so a rejected phone number leaves the form visible
        // with its error shown.
        if (!isValidUser()) {
            return;
        }
        showLoading(true);
        // Text fields are copied into mUserProfile first, so the presenter receives the edited
        // values together with the dates already set by the pickers.
        setUserData();
        if (mediaUri != null) {
            // The MIME type is resolved from mediaUri, and the photo file is taken from whatever
            // onActivityResult last stored in mUserProfilePhoto. Without a picked photo, both are
            // passed as null, so only the profile fields are sent.
            editProfilePresenter.updateProfile(mLocalSettings.getAuthorization(), getContentResolver().getType(Uri.parse(mediaUri.toString())), mUserProfilePhoto, mUserProfile);
        } else {
            editProfilePresenter.updateProfile(mLocalSettings.getAuthorization(), null, null, mUserProfile);

        }
    }

    private void setUserData() {
        mUserProfile.setName(nameEt.getText().toString());
        mUserProfile.setJobTitle(jobTitleEt.getText().toString());
        mUserProfile.setLocationName(locationEt.getText().toString());
        mUserProfile.setDirectManagerName(managerEt.getText().toString());
        mUserProfile.setJobFamily(jobFamilyEt.getText().toString());
        mUserProfile.setPhone(phoneNumberEt.getText().toString());
        mUserProfile.setEmail(emailEt.getText().toString());
        mUserProfile.setObjectives(objectivesEt.getText().toString());
        mUserProfile.setBloodType(bloodTypeEt.getText().toString());
    }

    private boolean isValidUser() {
        // An empty number gets the required-field error. A non-empty number that
        // PhoneNumberUtils.isGlobalPhoneNumber rejects gets the invalid-number error. Only a
        // number that passes both checks returns true.
        if (phoneNumberEt.getText().toString().isEmpty()) {
            phoneNumberEt.setError(getString(R.string.required_field));
            return false;
        } else if (!PhoneNumberUtils.isGlobalPhoneNumber(phoneNumberEt.getText().toString())) {
            phoneNumberEt.setError(getString(R.string.invalid_phone_num));
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.edit_iv, R.id.profile_pic_iv})
    public void onClickEdit() {
        // The same three permission checks as in onActivityResult are made here. If all pass, the
        // picker dialog opens at once. Otherwise, the dialog opens only after
        // onRequestPermissionsResult sees the grants.
        if (ActivityCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, READ_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showMediaDialog();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{CAMERA_PERMISSION, READ_STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
        }
    }


    @OnFocusChange(R.id.joining_date_et)
    public void onClickJoinDate(View view, boolean b) {
        // The dialog opens only when the field gains focus. Clearing focus right after lets a
        // later tap gain focus again and reopen the picker.
        if (b) {
            Utils.showDateDialog(this, this);
            view.clearFocus();
        }
    }

    @OnFocusChange(R.id.age_et)
    public void onFocusAge(View view, boolean b) {
        if (b) {
            Utils.showBirthDateDialog(this, (view1, year, month, dayOfMonth) -> {
                // Calendar.getInstance starts at the current moment, so only year, month and day
                // are replaced and the stored time keeps today's time of day. DatePicker months
                // are zero-based like Calendar.MONTH, so March arrives as 2. Dividing milliseconds
                // by 1000 gives seconds: for example, 1,500,000,000,000 ms becomes 1,500,000,000.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Date date = c.getTime();
                long birthDate = date.getTime() / 1000L;
                mUserProfile.setBirthDate(birthDate);
                ageEt.setText(Utils.getFullDateString(birthDate, mLocalSettings.getLang()));
            }, mUserProfile.getBirthDate());
            view.clearFocus();
        }
    }

    @OnClick(R.id.age_et)
    public void onClickAge(View view) {
        // A click on the age field opens the same birth date picker as the focus handler. This
        // callback also clears any error on the joining-date layout before storing the new birth
        // date in epoch seconds.
        Utils.showBirthDateDialog(this, (view1, year, month, dayOfMonth) -> {
            joining_date_til.setError(null);
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date date = c.getTime();
            long birthDate = date.getTime() / 1000L;
            mUserProfile.setBirthDate(birthDate);
            ageEt.setText(Utils.getFullDateString(birthDate, mLocalSettings.getLang()));
        }, mUserProfile.getBirthDate());
    }

    @OnClick(R.id.toolbar_back)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.close_iv)

    public void onClickClose() {
        // The close icon on the no-internet banner hides the banner only. It does not change the
        // connectivity state that update reports.
        Utils.hideNoInternetView(noInternetView);
    }

    @Override
    public void showSuccessMessage(String message) {
        Utils.showToast(this, message);
        // A successful update closes the screen. The edited User is not returned to the caller
        // through a result Intent.
        finish();
    }

    @Override
    public void showError(int message) {
        Utils.showToast(this, getString(message));
        showLoading(false);
    }

    @Override
    public void showError(String message) {
        // An empty server message shows no toast, but the form is still restored from the loading
        // state.
        if (!message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        showLoading(false);
    }

    @Override
    public void navToLogin() {
        // mNavigator comes from BaseActivity. The presenter calls this method to send the user to
        // the landing page.
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void update(boolean isExist) {
        // This is a connectivity callback from the presenter. The no-internet banner is shown when
        // the connection is lost and hidden when it returns.
        if (!isExist) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }
    }

    @Override
    public void showNoConnection() {
        Utils.showToast(this, getString(R.string.connection_error));
    }

    @Override
    public void updateGps(boolean isEnabled) {

    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // This is the joining-date picker callback, registered by onClickJoinDate. It uses the
        // same conversion as the birth date, so the hiring date is stored in epoch seconds with
        // the current time of day, and the error on the joining-date layout is cleared.
        joining_date_til.setError(null);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, i);
        c.set(Calendar.MONTH, i1);
        c.set(Calendar.DAY_OF_MONTH, i2);
        Date date = c.getTime();
        long hiringDate = date.getTime() / 1000L;
        mUserProfile.setHiringDate(hiringDate);
        joiningDateEt.setText(Utils.getFullDateString(hiringDate, mLocalSettings.getLang()));
    }

    @Override
    public void showLoading(boolean b) {
        // While a request is in flight, the whole scrollable form is hidden so that save cannot be
        // pressed again. showError and the success path end this state.
        if (b) {
            parent.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            parent.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
