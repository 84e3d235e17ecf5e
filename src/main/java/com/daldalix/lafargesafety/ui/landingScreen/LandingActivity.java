/*
 * Builds the entry screen that sends each login button to the login screen with its own user-type
 * constant, or to the QR screen. The stored language is applied in attachBaseContext, before
 * onCreate, and the language button hands the Navigator to LocalSettings to switch languages.
 */
package com.daldalix.lafargesafety.ui.landingScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.utils.CommonConstants;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.Navigator;

/**
 * The screen of a user who is not signed in: the ways in, one a kind of user or by QR badge, and
 * the switch between Arabic and English.
 */
public class LandingActivity extends AppCompatActivity {

    private LocalSettings mLocalSettings;
    private Navigator mNavigator;

    public static Intent buildIntent(Context context) {
        return new Intent(context, LandingActivity.class);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Obtained here rather than in onCreate because attachBaseContext runs first and needs the
        // stored language.
        mLocalSettings = Injector.provideLocalSettings(this);
        // The wrapped context becomes the base, so the layout set in onCreate is inflated with
        // resources for that language.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        mNavigator = new Navigator();
        // The Navigator starts activities from this context, so it must be set before any button
        // can be clicked.
        mNavigator.setContext(this);

        // Each button passes a different type constant, which LoginActivity reads to pick its
        // title and its flow.
        findViewById(R.id.employee_btn).setOnClickListener(v -> mNavigator.navigateToLogin(CommonConstants.TYPE_EMPLOYEE));
        findViewById(R.id.international_employee_btn).setOnClickListener(v -> mNavigator.navigateToLogin(CommonConstants.TYPE_INTERNATIONAL_EMPLOYEE));
        findViewById(R.id.contractor_btn).setOnClickListener(v -> mNavigator.navigateToLogin(CommonConstants.TYPE_PERMANENT_CONTRACTOR));
        findViewById(R.id.guest_btn).setOnClickListener(v -> mNavigator.navigateToLogin(CommonConstants.TYPE_GUEST));
        findViewById(R.id.qr_login_btn).setOnClickListener(v -> mNavigator.navigateToQrActivity());
        findViewById(R.id.language_btn).setOnClickListener(v -> {
            // Switches to the other language; the convert call is given the Navigator.
            if (mLocalSettings.isArabic()) {
                mLocalSettings.convertToEnglishLanding(mNavigator);
            } else {
                mLocalSettings.convertToArabicLanding(mNavigator);
            }
        });
    }
}
