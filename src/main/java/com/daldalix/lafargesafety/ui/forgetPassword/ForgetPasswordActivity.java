/*
 * Lets a user request a password reset by email. Each change to the email field re-runs
 * validation, and the toolbar's next button is enabled only for a non-empty address that passes
 * Utils.checkEmail. Pressing next shows the progress bar and hands the address to the presenter.
 * The presenter answers through showSuccess, which toasts, opens verification with the field's
 * current text and closes this screen, or through one of the showError variants, which toast and
 * hide the progress bar. The presenter must arrive through onPresenterAvailable before the button
 * can be used.
 */
package com.daldalix.lafargesafety.ui.forgetPassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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

public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordPresenter.ForgetPasswordView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_btn)
    Button nextBtn;
    @BindView(R.id.screen_title_tv)
    TextView titletv;
    @BindView(R.id.email_et)
    AppCompatEditText emailEt;
    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private ForgetPasswordPresenter mPresenter;

    private boolean isInternetConnectionExist;

    public static Intent buildIntent(Context context) {
        return new Intent(context, ForgetPasswordActivity.class);
    }

    /**
     * Validation runs on every keystroke rather than after editing, so the button state always
     * reflects the text currently in the field.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            validateEmail(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        setup();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the inherited settings are loaded here. The
        // language MyContextWrapper applies governs every resource this activity reads, including
        // the strings set in setupToolbar.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    private void setup() {
        emailEt.addTextChangedListener(mTextWatcher);
        // Starts disabled because the watcher fires only on a change, and an untouched empty field
        // must not allow a request.
        nextBtn.setEnabled(false);
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        titletv.setText(getString(R.string.forget_password));
        nextBtn.setText(getString(R.string.next));
    }

    @OnClick(R.id.toolbar_back)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.toolbar_btn)
    public void onClickNext() {
        // The button's enabled state is the only gate, so nothing is re-validated here. The
        // progress bar stays up until the presenter calls back. If the presenter no longer holds a
        // view, it calls nothing back and the bar stays visible.
        String email = emailEt.getText().toString();
        setLoading(true);
        mPresenter.forgetPassword(email);
    }

    private void setLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.close_no_connection_iv)
    public void onClickClose() {
        Utils.hideNoInternetView(noInternetView);
    }

    @Override
    public void update(boolean connected) {
        if (!connected) {
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }
    }

    /**
     * An empty string fails the first check, so Utils.checkEmail is only consulted for non-empty
     * text.
     */
    private void validateEmail(String email) {
        if (email.isEmpty() || !Utils.checkEmail(email)) {
            nextBtn.setEnabled(false);
            emailEt.setError(getString(R.string.invalid_email));
        } else {
            nextBtn.setEnabled(true);
        }
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.ForgetPassword;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        // The cast throws ClassCastException unless the presenter passed in is a
        // ForgetPasswordPresenter. Registering this activity as its view is what lets the
        // showSuccess and showError callbacks reach it.
        mPresenter = (ForgetPasswordPresenter) presenter;
        mPresenter.setView(this);
    }

    @Override
    public void navigateToVerification(String email) {
        mNavigator.navigateToVerification(email);
    }

    @Override
    public void showError(String message) {
        // An empty message is treated as a connectivity failure and replaced by the no-internet
        // text, so a failure always produces a toast.
        if (!message.isEmpty()) {
            Utils.showToast(this, message);
        } else {
            Utils.showToast(this, getString(R.string.no_internet));
        }
        setLoading(false);

    }

    @Override
    public void showSuccess(String message) {
        setLoading(false);
        if (!message.isEmpty()) {
            Utils.showToast(this, message);
        }
        // Navigation uses the field's text at callback time rather than the address that was sent,
        // so any edit made while loading is what verification receives. finish then drops this
        // screen from the back stack.
        mNavigator.navigateToVerification(emailEt.getText().toString());
        finish();

    }

    @Override
    public void showError(int messageId) {
        Utils.showToast(this, getString(messageId));
        setLoading(false);
    }

    /**
     * Left empty, so the presenter's offline notice shows nothing here, and the presenter still
     * sends the request.
     */
    @Override
    public void showNoInternet() {

    }

    @Override
    public void updateGps(boolean connected) {

    }
}
