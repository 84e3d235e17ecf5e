/*
 * Screen where the user enters a verification code sent to an email address and then moves on to
 * resetting the password. The email comes in as an intent extra made by buildIntent and is read
 * during onCreate. The toolbar Next button shows a progress bar and passes the email and code to
 * the VerificationPresenter, which this activity gets through onPresenterAvailable. The presenter
 * answers through the VerificationView callbacks: success opens the reset-password screen,
 * failures hide the progress bar and show a toast. Connectivity updates show or hide a no-internet
 * banner.
 */
package com.daldalix.lafargesafety.ui.verification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.utils.Utils;

public class VerificationActivity extends BaseActivity implements VerificationPresenter.VerificationView {

    private static final String KEY_EMAIL = "email";
    private String mEmail;

    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_btn)
    Button nextBtn;
    @BindView(R.id.screen_title_tv)
    TextView titleTv;
    @BindView(R.id.verification_code_et)
    AppCompatEditText verificationCodeEt;
    private VerificationPresenter mPresenter;
    private boolean isInternetConnectionExist;

    /**
     * The only way this activity learns the email. Starting it with another intent leaves mEmail
     * null, and that null is then sent to the presenter.
     */
    public static Intent buildIntent(Context context, String email) {
        Intent intent = new Intent(context, VerificationActivity.class);
        intent.putExtra(KEY_EMAIL, email);
        return intent;
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Verification;
    }

    /**
     * The cast assumes the presenter matches the Verification type returned by getPresenterType.
     * setView registers this activity for the callbacks that follow.
     */
    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        this.mPresenter = (VerificationPresenter) presenter;
        mPresenter.setView(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        // Binding must follow setContentView so the BindView fields find their views. setup runs
        // after binding because it writes to the toolbar views.
        ButterKnife.bind(this);
        setup();
    }

    private void setup() {
        Intent intent = getIntent();
        // Without the extra, mEmail keeps its previous value, which on a new instance is null.
        if (intent.hasExtra(KEY_EMAIL)) {
            mEmail = intent.getStringExtra(KEY_EMAIL);
        }
        setupToolbar();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        titleTv.setText(getString(R.string.verify));
        nextBtn.setText(getString(R.string.next));
        // Unlike the password screen, the button is always enabled and the code is not checked
        // locally; the presenter decides whether it is valid.
        nextBtn.setEnabled(true);
    }

    @OnClick(R.id.toolbar_btn)
    public void onClickVerify() {
        String code = verificationCodeEt.getText().toString();
        // Shows the progress bar before the request; every presenter callback here except update
        // hides it again.
        showLoading();
        mPresenter.verifyEmail(mEmail, code);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.toolbar_back)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.close_no_connection_iv)
    public void onClickClose() {
        Utils.hideNoInternetView(noInternetView);
    }

    @Override
    public void navigateToResetPassword(String code) {
        hideLoading();
        // The code the presenter returns is not passed on; only the email and false go to the
        // reset-password navigation.
        mNavigator.navigateToResetPassword(mEmail, false);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // mLocalSettings is assigned here because attachBaseContext runs before onCreate, and the
        // wrapped context must carry the saved language before any resources load.
        this.mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    @Override
    public void showError(String message) {
        hideLoading();
        // An empty message only hides the progress bar, so a failure can end with no toast.
        if (!message.isEmpty())
            Utils.showToast(this, message);
    }

    @Override
    public void showError(int messageResId) {
        hideLoading();
        Utils.showToast(this, getString(messageResId));
    }

    @Override
    public void update(boolean isInternetConnected) {
        // The banner follows each connectivity change. The close button can hide it by hand until
        // the next update shows it again.
        if (!isInternetConnected) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }
    }

    @Override
    public void showNoInternet() {
        // Only stops the progress bar; the banner itself is driven by update.
        hideLoading();
    }

    @Override
    public void updateGps(boolean isGpsEnabled) {

    }
}
