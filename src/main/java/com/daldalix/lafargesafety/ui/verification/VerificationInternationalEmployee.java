/*
 * Shows a single code-or-password field for an international employee and logs in through the
 * shared LoginPresenter. Callers build the launch intent with buildIntent. onCreate binds the
 * views, then setup reads the extras; when is_email_exist is true, the screen switches to password
 * mode, showing the forgot-password link, hiding the resend link and description, and changing the
 * hint. Typing runs the text watcher, which enables the toolbar button only for input of at least
 * 8 characters. Pressing the button shows the progress bar and passes the user type, identifier
 * and text to the presenter, whose callbacks hide the bar and either toast an error or clear the
 * back stack into the home screen.
 */
package com.daldalix.lafargesafety.ui.verification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.login.LoginPresenter;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.splash.SplashActivity;
import com.daldalix.lafargesafety.utils.Utils;

public class VerificationInternationalEmployee extends BaseActivity implements LoginPresenter.LoginView {

    /**
     * Assigned in onPresenterAvailable; onNextBtnClicked and resendVerificationCode send their
     * requests through it.
     */
    private LoginPresenter mLoginPresenter;

    @BindView(R.id.verification_code_et)
    EditText verificationCodeEditText;

    @BindView(R.id.verification_code_container)
    TextInputLayout verification_code_container;

    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.forgot_password_tv)
    TextView forgotPasswordBtn;

    @BindView(R.id.resend_email_tv)
    TextView resendEmailTextView;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;

    @BindView(R.id.toolbar_btn)
    Button toolbarBtn;

    @BindView(R.id.screen_title_tv)
    TextView screenTitleTextView;

    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Read in setup only when the user_type and identifier extras are both present; otherwise it
     * stays null, and mUserType stays 0, and both are passed that way to the presenter.
     */
    private String identifier;
    private int mUserType;
    private boolean isInternetConnectionExist;

    /**
     * The keys written here must match those read in setup and validateCode; isEmailExist selects
     * password mode instead of verification-code mode.
     */
    public static Intent buildIntent(Context context, int type, String identifier, boolean isEmailExist) {
        Intent intent = new Intent(context, VerificationInternationalEmployee.class);
        intent.putExtra("user_type", type);
        intent.putExtra("identifier", identifier);
        intent.putExtra("is_email_exist", isEmailExist);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so local settings are fetched here to wrap the base context
        // with the saved language before any resources are resolved.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Login;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        // The cast depends on getPresenterType returning Login, so that the factory supplies a
        // LoginPresenter.
        mLoginPresenter = (LoginPresenter) presenter;
        mLoginPresenter.setView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_international_employee);
        // Views must be bound before setup, initView and the watcher registration touch them.
        ButterKnife.bind(this);
        setup();
        initView();
        verificationCodeEditText.addTextChangedListener(textWatcher);
    }

    private void setup() {
        Intent i = getIntent();
        // Without both extras nothing is read and no visibility or hint changes, so the screen
        // stays in verification-code mode.
        if (i.hasExtra("user_type") && i.hasExtra("identifier")) {
            mUserType = i.getIntExtra("user_type", -1);
            identifier = i.getStringExtra("identifier");
            boolean isEmailExist = i.getBooleanExtra("is_email_exist", false);
            // For example, buildIntent(ctx, type, id, true) shows the forgot-password link, hides
            // resend and description, and uses the password hint; false changes none of these.
            if (isEmailExist) {
                forgotPasswordBtn.setVisibility(View.VISIBLE);
                resendEmailTextView.setVisibility(View.GONE);
                tvDescription.setVisibility(View.GONE);
                verification_code_container.setHint(getString(R.string.password));
            }
        }
    }

    private void initView() {
        toolbarBtn.setText(getString(R.string.login));
        screenTitleTextView.setText(getString(R.string.international_employee));
    }

    /**
     * Only onTextChanged acts; it runs on every edit, so the button state follows each keystroke.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the field to empty skips validation and disables the button; the error keeps
            // its last state.
            if (s.length() != 0) {
                validateInput();
            } else {
                disableVerifyBtn();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick(R.id.toolbar_btn)
    public void onNextBtnClicked() {
        // The progress bar stays visible until a presenter callback such as navigateToCategories,
        // showError or showNoInternet hides it.
        showLoading();
        mLoginPresenter.login(mUserType, identifier, 0, verificationCodeEditText.getText().toString());
    }

    @OnClick(R.id.close_no_connection_iv)
    public void onClickClose() {
        Utils.hideNoInternetView(noInternetView);
    }

    @Override
    public void navigateToCategories() {
        // The speed-alert service is started only when settings enable it, using the intent held
        // statically by SplashActivity.
        if (mLocalSettings.isSpeedAlertEnabled()) {
            startService(SplashActivity.mServiceIntent);
        }
        hideLoading();
        // finish runs after navigating with a cleared back stack, so this screen cannot be
        // returned to.
        mNavigator.navigateToHomeClearBackStack();
        finish();
    }

    @Override
    public void showError(String error) {
        hideLoading();
        // An empty message hides the progress bar but shows no toast.
        if (!error.isEmpty()) {
            Utils.showToast(this, error);
        }
    }

    @Override
    public void showNoInternet() {
        // Only hides the progress bar; the no-internet banner is shown or hidden by update.
        hideLoading();
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(int error) {
        // The int is a string resource id, resolved with getString before the toast.
        Utils.showToast(this, getString(error));
        hideLoading();
    }

    @OnClick(R.id.resend_email_tv)
    public void resendVerificationCode() {
        showLoading();
        // onCodeSent, the success callback, only hides the progress bar and gives no other
        // feedback.
        mLoginPresenter.verify(0, identifier);
    }

    @Override
    public void onCodeSent(String phone) {
        hideLoading();
    }

    @Override
    public void onEmailExist() {

    }

    @Override
    public void updateGps(boolean gpsEnabled) {

    }

    @OnClick(R.id.forgot_password_tv)
    public void onClickForgotPassword() {
        mNavigator.navigateToForgetPassword();
    }

    @OnClick(R.id.toolbar_back)
    public void backPressed() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void validateInput() {
        String verificationCode = verificationCodeEditText.getText().toString();
        validateCode(verificationCode);
    }

    // Codes and passwords need at least 8 characters.
    private void validateCode(String code) {
        // For example, a 7-character entry disables the button and sets an error, while an
        // 8-character entry enables it and clears the error.
        if (code.isEmpty() || code.length() < 8) {
            disableVerifyBtn();
            Intent i = getIntent();
            // The intent is reread on each check rather than stored; password mode picks the
            // password error text, otherwise the verification-code error text is used.
            boolean isEmailExist = i.getBooleanExtra("is_email_exist", false);
            if (isEmailExist) {
                verificationCodeEditText.setError(getString(R.string.password_error));
            } else {
                verificationCodeEditText.setError(getString(R.string.verification_code_error));
            }
        } else {
            enableVerifyBtn();
            verificationCodeEditText.setError(null);
        }
    }

    private void disableVerifyBtn() {
        toolbarBtn.setEnabled(false);
    }

    private void enableVerifyBtn() {
        toolbarBtn.setEnabled(true);
    }

    @Override
    public void update(boolean isConnected) {
        // A disconnect shows the banner and a reconnect hides it; onClickClose hides the same
        // banner by hand.
        if (!isConnected) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }
    }
}
