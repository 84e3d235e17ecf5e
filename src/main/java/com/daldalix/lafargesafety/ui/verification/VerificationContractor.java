/*
 * Password step of a login flow, titled with the contractor string. A user type and an identifier
 * arrive as intent extras from buildIntent. A text watcher checks the password while the user
 * types and enables the toolbar button only for eight or more characters. Pressing it shows a
 * progress bar and calls LoginPresenter.login. The presenter answers through the LoginView
 * callbacks: success starts the home screen with a cleared back stack, failures hide the progress
 * bar and show a toast. It reuses the Login presenter type rather than a verification presenter.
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

public class VerificationContractor extends BaseActivity implements LoginPresenter.LoginView{

    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_IDENTIFIER = "identifier";

    @BindView(R.id.toolbar_btn)
    Button toolbarBtn;
    @BindView(R.id.screen_title_tv)
    TextView screenTitleTextView;
    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.password_container)
    TextInputLayout passwordContainer;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private int mUserType;
    private String identifier;
    private LoginPresenter mLoginPresenter;
    private boolean isInternetConnectionExist;


    /**
     * The identifier is passed to login unchanged, and the user type as the first login argument.
     */
    public static Intent buildIntent(Context context, int userType, String identifier) {
        Intent intent = new Intent(context, VerificationContractor.class);
        intent.putExtra(KEY_USER_TYPE, userType);
        intent.putExtra(KEY_IDENTIFIER, identifier);
        return intent;
    }


    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Login;
    }

    /**
     * The cast depends on getPresenterType returning Login. setView sends the login callbacks
     * here.
     */
    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mLoginPresenter = (LoginPresenter) presenter;
        mLoginPresenter.setView(this);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        this.mLocalSettings = Injector.provideLocalSettings(this);
        // Reads getLang, while VerificationActivity reads getPrefLang, so the two screens may pick
        // their language from different settings.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getLang()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_contractor);

        // Views must be bound before initView and setup write to them and before the watcher is
        // attached.
        ButterKnife.bind(this);
        initView();
        setup();

        // The watcher is attached only after setup, so nothing typed before this point is checked.
        passwordEt.addTextChangedListener(textWatcher);
    }


    private void setup() {
        // At this point the flag still holds whatever update has set so far, and false if update
        // has not run yet, in which case the banner is shown.
        if (!isInternetConnectionExist) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }

        Intent intent = getIntent();
        // Both extras must be present. Otherwise mUserType stays 0 and identifier stays null, and
        // those values go to login.
        if (intent.hasExtra(KEY_USER_TYPE) && intent.hasExtra(KEY_IDENTIFIER)) {
            mUserType = intent.getIntExtra(KEY_USER_TYPE, -1);
            identifier = intent.getStringExtra(KEY_IDENTIFIER);
        }
    }

    private void initView() {
        screenTitleTextView.setText(getString(R.string.contractor));
        toolbarBtn.setText(getString(R.string.login));
    }

    @OnClick(R.id.toolbar_btn)
    public void onNextBtnClicked() {
        showLoading();
        // The password is sent as typed. The 2 is a fixed third argument to login.
        mLoginPresenter.login(mUserType, identifier, 2, passwordEt.getText().toString());

    }

    @OnClick(R.id.toolbar_back)
    public void backPressed() {
        onBackPressed();
    }

    @OnClick(R.id.close_no_connection_iv)
    public void onClickClose() {
        Utils.hideNoInternetView(noInternetView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // Clearing the field returns early, so the button keeps its last state. For example,
            // after typing eight characters and deleting them all, the button stays enabled and
            // the error stays hidden.
            if (s.length() == 0)
                return;
            validateInput();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void validateInput() {
        validatePassword(passwordEt.getText().toString());
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void validatePassword(String password) {
        // Eight characters is the threshold: "abcdefg" (7) disables the button and shows the
        // error, "abcdefgh" (8) clears the error and enables it.
        if (password.length() < 8) {
            disableVerifyBtn();
            passwordContainer.setError(getString(R.string.password_error));
        } else {
            passwordContainer.setError(null);
            enableVerifyBtn();
        }
    }

    private void disableVerifyBtn() {
        toolbarBtn.setEnabled(false);
    }

    private void enableVerifyBtn() {
        toolbarBtn.setEnabled(true);
    }

    @Override
    public void navigateToCategories() {
        // The service is started from the intent held in SplashActivity's static field, and only
        // when the speed alert setting is on.
        if(mLocalSettings.isSpeedAlertEnabled())
            startService(SplashActivity.mServiceIntent);

        hideLoading();
        // finish follows the clear-back-stack navigation so this screen is not left behind to
        // return to.
        mNavigator.navigateToHomeClearBackStack();
        finish();
    }



    @Override
    public void showError(String message) {
        hideLoading();
        // An empty message only hides the progress bar, with no toast.
        if (!message.isEmpty())
            Utils.showToast(this, message);
    }

    @Override
    public void showError(int messageResId) {
        hideLoading();
        Utils.showToast(this, getString(messageResId));
    }

    @Override
    public void update(boolean isInternetConnectionExist) {
        // Only stores the flag. The banner is not updated here, so later connectivity changes do
        // not show or hide it on this screen.
        this.isInternetConnectionExist = isInternetConnectionExist;
    }

    @Override
    public void onCodeSent(String identifier) {

    }

    @Override
    public void onEmailExist() {

    }

    @Override
    public void showNoInternet() {
        // Hides the progress bar but shows no banner or message.
        hideLoading();
    }

    @Override
    public void updateGps(boolean isGpsEnabled) {

    }
}
