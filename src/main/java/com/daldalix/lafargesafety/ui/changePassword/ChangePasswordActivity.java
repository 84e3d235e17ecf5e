/*
 * Screen for changing the password. The three fields are validated on every edit, the toolbar
 * button is enabled only when all are filled and the new password equals the confirmation, and a
 * tap sends the old and new passwords with the stored authorization to the presenter. Results
 * return through ChangePasswordView: success shows the message and closes the screen, errors show
 * a toast and an expired token opens login. Connectivity changes from BaseActivity show or hide
 * the no-internet banner.
 */
package com.daldalix.lafargesafety.ui.changePassword;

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
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.splash.SplashActivity;
import com.daldalix.lafargesafety.utils.Utils;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordPresenter.ChangePasswordView {

    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.close_no_connection_iv)
    ImageView closeNoConnectionIv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_btn)
    Button doneBtn;
    @BindView(R.id.screen_title_tv)
    TextView titletv;
    @BindView(R.id.confirm_password_et)
    AppCompatEditText confirmPasswordEt;
    @BindView(R.id.new_password_et)
    AppCompatEditText newPasswordEt;
    @BindView(R.id.old_password_et)
    AppCompatEditText oldPasswordEt;
    @BindView(R.id.confirm_password_layout)
    TextInputLayout confirmPasswordLayout;
    @BindView(R.id.new_password_layout)
    TextInputLayout newPasswordLayout;
    /**
     * Stays null until onPresenterAvailable receives it from the loader.
     */
    private ChangePasswordPresenter mPresenter;
    private boolean isInternetConnectionExist;

    public static Intent buildIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        // The banner starts hidden; update and the close icon toggle it afterwards.
        noInternetView.setVisibility(View.GONE);
        setup();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the settings are loaded here to read the
        // preferred language that MyContextWrapper applies to the resources.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        this.titletv.setText(getString(R.string.change_password));
        this.doneBtn.setText(getString(R.string.done));
    }

    private void setup() {
        this.oldPasswordEt.addTextChangedListener(mTextWatcher);
        this.newPasswordEt.addTextChangedListener(mTextWatcher);
        this.confirmPasswordEt.addTextChangedListener(mTextWatcher);

        setupToolbar();
    }

    @OnClick(R.id.toolbar_btn)
    public void onClickChange() {
        // The confirmation is not sent; validateInput only enables the button when it equals the
        // new password.
        String old = oldPasswordEt.getText().toString();
        String neww = newPasswordEt.getText().toString();
        mPresenter.changePassword(mLocalSettings.getAuthorization(), old, neww);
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
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.ChangePassword;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (ChangePasswordPresenter) presenter;
        mPresenter.setView(this);
    }


    /**
     * Example: old "a", new "b", confirm "bc" disables the button and shows the mismatch error;
     * changing confirm to "b" clears the error and enables it. If any field is empty the button is
     * disabled but an earlier error is left as it was.
     */
    private void validateInput() {
        String old = oldPasswordEt.getText().toString();
        String neww = newPasswordEt.getText().toString();
        String confirm = confirmPasswordEt.getText().toString();

        if (old.isEmpty() || neww.isEmpty() || confirm.isEmpty()) {
            doneBtn.setEnabled(false);
        } else if (!neww.equals(confirm)) {
            doneBtn.setEnabled(false);
            confirmPasswordLayout.setError(getString(R.string.matching_passwords));
        } else {
            confirmPasswordLayout.setError(null);
            doneBtn.setEnabled(true);
        }
    }

    /**
     * One watcher is shared by all three fields, so an edit to any of them revalidates the whole
     * form.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null) {
                validateInput();
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void navigateToCategories() {
        // Restarts the speed alert service with the intent held by SplashActivity when that alert
        // is enabled, then opens home with a cleared back stack.
        if (mLocalSettings.isSpeedAlertEnabled())
            ChangePasswordActivity.this.startService(SplashActivity.mServiceIntent);
        mNavigator.navigateToHomeClearBackStack();
        finish();
    }

    @Override
    public void navigateToLogin(int userType) {
        mNavigator.navigateToLogin(userType);
    }

    @Override
    public void showError(String msg) {
        // An empty server message shows nothing, while a resource id always shows a toast.
        if (!msg.isEmpty())
            Utils.showToast(this, msg);
    }

    @Override
    public void showError(int msgResId) {
        Utils.showToast(this, getString(msgResId));
    }

    @Override
    public void showSuccess(String msg) {
        // Closing the screen after success returns the user to where they came from.
        Utils.showToast(this, msg);
        finish();
    }

    @Override
    public void showNoInternet() {
    }

    @Override
    public void update(boolean isConnected) {
        // Called by BaseActivity at creation and on connectivity broadcasts.
        if(!isConnected){
            Utils.showNoInternetView(noInternetView);
        } else {
            Utils.hideNoInternetView(noInternetView);
        }
    }




    @Override
    public void updateGps(boolean isGpsEnabled) {
    }
}
