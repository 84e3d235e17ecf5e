/*
 * Drives the sign-in form for the user type received in the intent. onCreate shapes the form for
 * that type, the click handler validates input and either calls LoginPresenter or navigates
 * directly, and the presenter answers through the LoginView callbacks. showLoading and hideLoading
 * bracket every request: each callback hides the progress bar and enables the button again.
 */
package com.daldalix.lafargesafety.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.splash.SplashActivity;
import com.daldalix.lafargesafety.utils.CommonConstants;
import com.daldalix.lafargesafety.utils.Utils;

/**
 * Sign-in for one kind of user. A national employee gives an e-mail or national id and a
 * password; an international employee gives an e-mail, to which a passing code is sent unless the
 * account has a password; a contractor or guest gives the identifier and goes on to the password.
 */
public class LoginActivity extends BaseActivity implements LoginPresenter.LoginView {

    private static final String KEY_USER_TYPE = "user_type";
    /**
     * A password of 7 characters is rejected, one of 8 is accepted; the length is counted before
     * any trim.
     */
    private static final int MIN_PASSWORD_LENGTH = 8;

    private LoginPresenter mLoginPresenter;
    private int mUserType;
    private EditText identifierEt;
    private EditText passwordEt;
    private Button loginBtn;
    private ProgressBar progressBar;

    public static Intent buildIntent(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_USER_TYPE, type);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the inherited mLocalSettings is set here and the stored
        // language applies to the resources used by the layout.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // An intent without the extra falls back to the employee type.
        mUserType = getIntent().getIntExtra(KEY_USER_TYPE, CommonConstants.TYPE_EMPLOYEE);
        identifierEt = findViewById(R.id.identifier_et);
        passwordEt = findViewById(R.id.password_et);
        loginBtn = findViewById(R.id.login_btn);
        progressBar = findViewById(R.id.progress_bar);
        TextView titleTv = findViewById(R.id.screen_title_tv);

        // Only the title, hint, password field and button text differ by type; the button listener
        // is the same for all.
        switch (mUserType) {
            case CommonConstants.TYPE_INTERNATIONAL_EMPLOYEE:
                titleTv.setText(R.string.international_employee);
                identifierEt.setHint(R.string.email);
                break;
            case CommonConstants.TYPE_PERMANENT_CONTRACTOR:
                titleTv.setText(R.string.contractor);
                break;
            case CommonConstants.TYPE_GUEST:
                titleTv.setText(R.string.guest);
                break;
            // Any type not listed above, including an unknown value, gets the employee form and is
            // the only one to show the password field.
            default:
                titleTv.setText(R.string.employee);
                passwordEt.setVisibility(View.VISIBLE);
                loginBtn.setText(R.string.login);
        }
        loginBtn.setOnClickListener(v -> onClickLogin());
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Login;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        // The presenter comes from the base class through getPresenterType, so mLoginPresenter is
        // null until this runs.
        mLoginPresenter = (LoginPresenter) presenter;
        mLoginPresenter.setView(this);
    }

    private void onClickLogin() {
        // Trimmed, so input made only of spaces counts as empty.
        String identifier = identifierEt.getText().toString().trim();
        if (identifier.isEmpty()) {
            identifierEt.setError(getString(R.string.required_field));
            return;
        }
        switch (mUserType) {
            case CommonConstants.TYPE_INTERNATIONAL_EMPLOYEE:
                // Only this type checks the e-mail format before contacting the server.
                if (!Utils.checkEmail(identifier)) {
                    identifierEt.setError(getString(R.string.invalid_email));
                    return;
                }
                // Shown before the request; onEmailExist, onCodeSent or an error callback hides it
                // again.
                showLoading();
                mLoginPresenter.verify(CommonConstants.IDENTIFIER_TYPE_EMAIL, identifier);
                break;
            case CommonConstants.TYPE_PERMANENT_CONTRACTOR:
            // Contractors and guests skip the presenter and loading state: the identifier goes
            // straight to the next screen, unchecked beyond being non-empty.
            case CommonConstants.TYPE_GUEST:
                mNavigator.navigateToVerificationGuest(mUserType, identifier);
                break;
            default:
                String password = passwordEt.getText().toString();
                if (password.length() < MIN_PASSWORD_LENGTH) {
                    passwordEt.setError(getString(R.string.password_error));
                    return;
                }
                // Any text Utils.checkEmail accepts is sent as an e-mail; everything else is sent
                // as a national id without further checks.
                int identifierType = Utils.checkEmail(identifier)
                        ? CommonConstants.IDENTIFIER_TYPE_EMAIL : CommonConstants.IDENTIFIER_TYPE_NATIONAL_ID;
                showLoading();
                mLoginPresenter.login(mUserType, identifier, identifierType, password);
        }
    }

    /**
     * Disabling the button keeps a second click from sending another request while one is pending.
     */
    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        loginBtn.setEnabled(false);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        loginBtn.setEnabled(true);
    }

    @Override
    public void navigateToCategories() {
        // Starts the service only when the speed alert is enabled and SplashActivity has kept an
        // intent for it.
        if (mLocalSettings.isSpeedAlertEnabled() && SplashActivity.mServiceIntent != null)
            startService(SplashActivity.mServiceIntent);
        hideLoading();
        // Opens home with a cleared back stack, and finish closes this screen too.
        mNavigator.navigateToHomeClearBackStack();
        finish();
    }

    @Override
    public void showNoInternet() {
        hideLoading();
        Utils.showToast(this, getString(R.string.no_internet));
    }

    @Override
    public void showError(String errorMessage) {
        hideLoading();
        Utils.showToast(this, errorMessage);
    }

    @Override
    public void showError(int errorCode) {
        hideLoading();
        Utils.showToast(this, getString(errorCode));
    }

    @Override
    public void onEmailExist() {
        hideLoading();
        // Reads the field again instead of a saved value, so it passes whatever the field holds
        // when the answer arrives; the last argument is true.
        mNavigator.navigateToVerificationInternationalEmployee(mUserType, identifierEt.getText().toString().trim(), true);
    }

    @Override
    public void onCodeSent(String code) {
        hideLoading();
        // Same target as onEmailExist but with false as the last argument; the code received is
        // not passed on.
        mNavigator.navigateToVerificationInternationalEmployee(mUserType, identifierEt.getText().toString().trim(), false);
    }

    @Override
    public void update(boolean isOnline) {
    }

    @Override
    public void updateGps(boolean isOn) {
    }
}
