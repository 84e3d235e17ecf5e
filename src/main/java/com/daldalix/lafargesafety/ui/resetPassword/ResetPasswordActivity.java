/*
 * Lets the user set a new password for the email passed in the launch intent, and enables the
 * toolbar button only when both password fields are non-empty and equal. onCreate binds the views
 * with ButterKnife, then reads the intent extras and attaches one text watcher to both fields.
 * mPresenter is assigned in onPresenterAvailable and must be set before the button or back is
 * used. Button clicks send the email and password to the presenter, which answers through
 * navigateToHome, showError, logout or navigateToLanding. isLoading stops repeated back presses on
 * a first login from sending more than one logout request.
 */
package com.daldalix.lafargesafety.ui.resetPassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.fcm.NotificationFcm;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.utils.Utils;
import com.github.ybq.android.spinkit.SpinKitView;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordPresenter.ResetPasswordView {

    /**
     * buildIntent and setup both use these keys, so the extras are written and read under the same
     * names.
     */
    private static final String KEY_EMAIL = "email";
    private static final String KEY_FIRST_LOGIN = "first_login";

    @BindView(R.id.password_et)
    AppCompatEditText passwordEt;
    @BindView(R.id.password_layout)
    TextInputLayout passwordLayout;
    @BindView(R.id.confirm_password_et)
    AppCompatEditText confirmPasswordEt;
    @BindView(R.id.confirm_password_layout)
    TextInputLayout confirmPasswordLayout;
    @BindView(R.id.screen_title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_btn)
    Button doneBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.toolbar_back)
    ImageView back_button;
    @BindView(R.id.spin_loader)
    SpinKitView loader;

    private String mEmail;
    private boolean isFirstLogin;
    /**
     * True from the moment a first-login back press asks for logout until a logout, landing or
     * error callback resets it.
     */
    private boolean isLoading = false;
    private boolean isInternetConnectionExist;
    private ResetPasswordPresenter mPresenter;

    /**
     * Launch with isFirstLogin true when back should log the user out rather than return to the
     * previous screen.
     */
    public static Intent buildIntent(Context context, String email, boolean isFirstLogin){
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra(KEY_EMAIL, email);
        intent.putExtra(KEY_FIRST_LOGIN,isFirstLogin);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        setup();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the settings are fetched here; wrapping the
        // base context with the saved language makes the layout and getString calls below use that
        // language.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }
    @OnClick(R.id.toolbar_back)
    public void backPressed(){
        onBackPressed();
    }

    private void setup() {

        Intent intent = getIntent();
        // Without the extras, mEmail stays null and isFirstLogin stays false, so back behaves
        // normally.
        if(intent.hasExtra(KEY_EMAIL)){
            mEmail=intent.getStringExtra(KEY_EMAIL);
        }
        if(intent.hasExtra(KEY_FIRST_LOGIN)){
            isFirstLogin=intent.getBooleanExtra(KEY_FIRST_LOGIN,false);
        }
        // The button starts disabled and only validateInput enables it.
        doneBtn.setEnabled(false);
        // Both fields share one watcher, so editing either one checks the pair again.
        passwordEt.addTextChangedListener(mTextWatcher);
        confirmPasswordEt.addTextChangedListener(mTextWatcher);
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        titleTv.setText(getString(R.string.change_password));
        doneBtn.setText(getString(R.string.done));
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence != null) {
                validateInput();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * For example, "abc" and "abc" clear both errors and enable the button, while "abc" and "ab"
     * put the same error on both layouts and disable it. Two empty fields also count as a
     * mismatch, so clearing a field shows the error at once.
     */
    private void validateInput() {
        String password = passwordEt.getText().toString();
        String confirmPassword = confirmPasswordEt.getText().toString();
        if (!password.isEmpty() && !confirmPassword.isEmpty() && password.equals(confirmPassword)) {
            passwordLayout.setError(null);
            confirmPasswordLayout.setError(null);
            doneBtn.setEnabled(true);
        } else {
            passwordLayout.setError(getString(R.string.matching_passwords));
            confirmPasswordLayout.setError(getString(R.string.matching_passwords));
            doneBtn.setEnabled(false);
        }
    }



    @Override
    public void onBackPressed() {
        // on first login, going back logs the user out instead
        if (isFirstLogin) {
            // While a logout request is pending, further back presses do nothing.
            if (!isLoading) {
                mPresenter.logout();
                isLoading=true;
            }
        }
        else{
        super.onBackPressed();
        }

    }

    @OnClick(R.id.toolbar_btn)
    public void onClickDone() {
        // The button is enabled only while the two fields match, so sending the first field is
        // enough.
        String password = passwordEt.getText().toString();
        mPresenter.resetPassword(mEmail, password);
    }

    @OnClick(R.id.close_no_connection_iv)
    public void onClickClose() {
        Utils.hideNoInternetView(noInternetView);
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.ResetPassword;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (ResetPasswordPresenter) presenter;
        mPresenter.setView(this);
    }

    @Override
    public void navigateToLanding() {
        // Reached when the logout request reports an expired token.
        isLoading=false;
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void navigateToHome() {
        mNavigator.navigateToHome();
    }

    @Override
    public void showError(String message) {
        // Empty messages reset the loading flag but show no toast.
        isLoading=false;

        if (!message.isEmpty()) {
            Utils.showToast(this, message);
        }
    }

    @Override
    public void logout() {
        // Logged-in state, authorization and user are cleared before moving to the landing page,
        // and finish removes this screen from the back stack.
        isLoading=false;
        NotificationFcm.removeBadgeNotificationCounter(getApplicationContext());
        mLocalSettings.setLoggedIn(false);
        mLocalSettings.setAuthorization("");
        mLocalSettings.setUser(null);
        mNavigator.navigateToLandingPage();
        finish();
    }

    @Override
    public void update(boolean isInternetConnectionExist) {
        // Shows the no-connection banner when connectivity is lost and hides it when it comes
        // back.
        this.isInternetConnectionExist = isInternetConnectionExist;
        if (!isInternetConnectionExist) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }

    }

    @Override
    public void updateGps(boolean isGpsEnabled) {

    }

    @Override
    public void showNoInternet() {

    }

    @Override
    public void showLoader(boolean showLoader) {
        if(showLoader)
            loader.setVisibility(View.VISIBLE);
        else
            loader.setVisibility(View.GONE);
    }

    @Override
    public void showError(int messageRes) {
        // Hides the loader as well, because this overload can end a logout request.
        isLoading=false;
        Utils.showToast(this,getString(messageRes));
        showLoader(false);
    }
}
