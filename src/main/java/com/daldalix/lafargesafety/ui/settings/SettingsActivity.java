/*
 * Shows the settings screen and keeps the user's choices in memory until they are saved. init
 * reads each stored value from mLocalSettings into a switch or radio button and a matching "1"/"0"
 * string field, and setSettingStateSaved then copies the widget states into the *OriginalState
 * fields as a snapshot. The switch and radio handlers only update those in-memory strings and the
 * description texts, except the mobile data switch, which writes to mLocalSettings at once.
 * backClicked compares the current strings with the snapshot to decide whether to ask before
 * leaving. saveClicked writes everything, applies the language through the presenter and restarts
 * MainActivity in a fresh task.
 */
package com.daldalix.lafargesafety.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.home.MainActivity;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.utils.Utils;

/**
 * Acts as the presenter's view: the presenter arrives through onPresenterAvailable and reports
 * back through showSuccessMessage, showError and navigateToLogin.
 */
public class SettingsActivity extends BaseActivity implements SettingsPresenter.SettingsView {

  /**
   * Null until onPresenterAvailable runs; the language step of saveClicked calls it, so saving
   * depends on the presenter having been delivered first.
   */
  private SettingsPresenter mPresenter;
  /**
   * Snapshot taken once in onCreate after init, "1" for a checked widget and "0" otherwise;
   * backClicked compares the pending values against it.
   */
  private String wifiOriginalState, gpsOrginalState, arabicOriginalState, englishOriginalState, notificationOriginalState, speedAlertOriginalState;
  /**
   * Pending, unsaved choices in the same "1"/"0" form, set first by init and then by the widget
   * handlers; saveClicked reads these strings, not the widgets.
   */
  private String isWifiEnabled, isGpsEnabled, isArabicLangChoosed, isEnglishLangChoosed, isNotificationSoundEnabled, isSpeedAlertSoundEnabled;
  private boolean isSettingChanged = false;

  @BindView(R.id.toolbar_btn)
  Button toolbar_btn;

  @BindView(R.id.screen_title_tv)
  TextView screenTitle;

  @BindView(R.id.toolbar_back)
  ImageView backBtn;

  @BindView(R.id.lang_radioGroup)
  RadioGroup langRadioGroup;

  @BindView(R.id.wifi_switch)
  SwitchCompat wifiSwitch;

  @BindView(R.id.wifiOnlyDescription)
  TextView wifiOnlyDescription;

  @BindView(R.id.gps_switch)
  SwitchCompat gpsSwitch;

  @BindView(R.id.gpsDescription)
  TextView gpsDescription;

  @BindView(R.id.notificationSound_switch)
  SwitchCompat notificationSoundSwitch;

  @BindView(R.id.notificationSound_tv)
  TextView notificationSoundDescription;

  @BindView(R.id.speed_alert_switch)
  SwitchCompat speedAlertSwitch;

  @BindView(R.id.speed_alert_tv)
  TextView speedAlertDescriptionTv;

  @BindView(R.id.arabic_rb)
  AppCompatRadioButton arabicRadioButton;

  @BindView(R.id.english_rb)
  AppCompatRadioButton englishRadioButton;

  @BindView(R.id.arabic_tv)
  TextView arabicTextView;
  @BindView(R.id.english_tv)
  TextView englishTextView;

  /**
   * Unlike the other switches this one has no pending field, because its handler stores the value
   * immediately. It is therefore in neither the back-button comparison nor saveClicked.
   */
  @BindView(R.id.mobile_data_switch)
  SwitchCompat mobileDataSwitch;

  /**
   * The intent carries no extras, since init reads all state from mLocalSettings.
   */
  public static Intent buildIntent(Context fromContext) {
    return new Intent(fromContext, SettingsActivity.class);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Runs before onCreate, so mLocalSettings is obtained here to read the preferred language. The
    // base context is passed through MyContextWrapper.wrap with that language before super
    // receives it.
    mLocalSettings = Injector.provideLocalSettings(this);
    super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    // Binding also attaches the checked-change listeners, so the setChecked calls in init run the
    // switch handlers whenever they actually change a switch's state.
    ButterKnife.bind(this);
    init();
    // Must follow init: the snapshot is read from the widgets, so taking it earlier would record
    // the layout defaults instead of the stored settings.
    setSettingStateSaved();
  }


  /**
   * Converts each widget's checked state into "1" or "0". For example, a stored Wi-Fi value of "1"
   * makes init check wifiSwitch, so wifiOriginalState becomes "1". Mobile data is not recorded.
   */
  private void setSettingStateSaved() {
    if (wifiSwitch.isChecked()) {
      wifiOriginalState = "1";
    } else {
      wifiOriginalState = "0";
    }

    if (gpsSwitch.isChecked()) {
      gpsOrginalState = "1";
    } else {
      gpsOrginalState = "0";
    }

    if (englishRadioButton.isChecked()) {
      englishOriginalState = "1";
    } else {
      englishOriginalState = "0";
    }

    if (arabicRadioButton.isChecked()) {
      arabicOriginalState = "1";
    } else {
      arabicOriginalState = "0";
    }

    if (notificationSoundSwitch.isChecked()) {
      notificationOriginalState = "1";
    } else {
      notificationOriginalState = "0";
    }

    if (speedAlertSwitch.isChecked()) {
      speedAlertOriginalState = "1";
    } else {
      speedAlertOriginalState = "0";
    }
  }

  /**
   * Fills the screen from mLocalSettings; each branch keeps the widget, its description text and
   * its pending string in agreement.
   */
  private void init() {
    screenTitle.setText(getString(R.string.settings));
    toolbar_btn.setText(getString(R.string.save_settings));
    toolbar_btn.setEnabled(true);

    // The getDrawable overload that takes a theme exists from Lollipop on; older releases use the
    // single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      backBtn.setImageDrawable(
          getResources().getDrawable(R.drawable.close_icon, getApplicationContext().getTheme()));
    } else {
      backBtn.setImageDrawable(getResources().getDrawable(R.drawable.close_icon));
    }

    // Only "ar" and "en" are handled; any other stored language leaves both language strings null
    // and the radio buttons as the layout set them.
    if (mLocalSettings.getLang().equals("ar")) {
      isArabicLangChoosed = "1";
      isEnglishLangChoosed = "0";
      arabicRadioButton.setChecked(true);
      englishRadioButton.setChecked(false);
    } else if (mLocalSettings.getLang().equals("en")) {
      isArabicLangChoosed = "0";
      isEnglishLangChoosed = "1";
      englishRadioButton.setChecked(true);
      arabicRadioButton.setChecked(false);
    }

    // The stored GPS and Wi-Fi flags are compared as strings, so only an exact "1" counts as
    // enabled and any other text takes the disabled branch.
    if (mLocalSettings.isGpsUsageAllowed().equals("1")) {
      gpsDescription.setText(getString(R.string.location_use_description));
      gpsSwitch.setChecked(true);
      isGpsEnabled = "1";
    } else {
      gpsDescription.setText(getString(R.string.location_not_use_description));
      gpsSwitch.setChecked(false);
      isGpsEnabled = "0";
    }

    if (mLocalSettings.isWifiUsageAllowed().equals("1")) {
      wifiOnlyDescription.setText(getString(R.string.wifi_use_description));
      wifiSwitch.setChecked(true);
      isWifiEnabled = "1";
    } else {
      wifiOnlyDescription.setText(getString(R.string.wifi_not_use_description));
      wifiSwitch.setChecked(false);
      isWifiEnabled = "0";
    }

    // If this changes the switch's state, its listener writes the same value straight back to
    // mLocalSettings.
    mobileDataSwitch.setChecked(mLocalSettings.isMobileDataUsageAllowed().equals("1"));

    // The notification and speed alert flags are read as booleans but kept in the pending fields
    // as "1"/"0", like the others.
    if (mLocalSettings.isNotificationSoundEnabled()) {
      notificationSoundDescription.setText(getString(R.string.notification_sound_use_description));
      notificationSoundSwitch.setChecked(true);
      isNotificationSoundEnabled = "1";
    } else {
      notificationSoundSwitch.setChecked(false);
      notificationSoundDescription.setText(getString(R.string.notification_sound_not_use_description));
      isNotificationSoundEnabled = "0";
    }

    if (mLocalSettings.isSpeedAlertEnabled()) {
      speedAlertSwitch.setChecked(true);
      speedAlertDescriptionTv.setText(getString(R.string.speed_sound_use_description));
      isSpeedAlertSoundEnabled = "1";
    } else {
      speedAlertSwitch.setChecked(false);
      speedAlertDescriptionTv.setText(getString(R.string.speed_sound_not_use_description));
      isSpeedAlertSoundEnabled = "0";
    }
  }

  @Override
  public PresenterFactory.PresenterType getPresenterType() {
    return PresenterFactory.PresenterType.Settings;
  }

  @Override
  public void onPresenterAvailable(BasePresenter presenter) {
    // The cast relies on the factory returning a SettingsPresenter for the Settings type requested
    // in getPresenterType.
    mPresenter = (SettingsPresenter) presenter;
    mPresenter.setView(this);
  }

  @Override
  public void update(boolean isEnabled) {
  }

  @Override
  public void updateGps(boolean isEnabled) {
  }

  @Override
  public void showSuccessMessage(String message) {
    Utils.showToast(this, message);
  }

  /**
   * Called only from saveClicked. The conversion runs only when the current language is English,
   * so re-choosing Arabic does not convert again, but the presenter is told to update the language
   * either way.
   */
  private void onArabicLangChoosed() {
    arabicRadioButton.setChecked(true);
    englishRadioButton.setChecked(false);

    if (mLocalSettings.isEnglish()) {
      mLocalSettings.convertToArabic(mNavigator);
    }

    mPresenter.updateLanguage();
  }

  /**
   * Mirror of onArabicLangChoosed: converts only when the current language is Arabic, then always
   * notifies the presenter.
   */
  private void onEnglishLangChoosed() {
    arabicRadioButton.setChecked(false);
    englishRadioButton.setChecked(true);
    if (mLocalSettings.isArabic()) {
      mLocalSettings.convertToEnglish(mNavigator);
    }
    mPresenter.updateLanguage();
  }

  @Override
  public void showError(String message) {
    // An empty message produces no toast.
    if (!message.isEmpty()) {
      Utils.showToast(this, message);
    }
  }

  @Override
  public void navigateToLogin() {
    mNavigator.navigateToLandingPage();
  }

  /**
   * Bound as a click handler rather than a checked-change one, so only a user tap changes the
   * pending language strings. The setChecked calls in init and in the apply methods leave them
   * alone.
   */
  @OnClick(R.id.arabic_rb)
  public void arabicChoosed() {
    isArabicLangChoosed = "1";
    isEnglishLangChoosed = "0";

    englishRadioButton.setChecked(false);
    arabicRadioButton.setChecked(true);
  }

  @OnClick(R.id.english_rb)
  public void englishChoosed() {
    isArabicLangChoosed = "0";
    isEnglishLangChoosed = "1";

    arabicRadioButton.setChecked(false);
    englishRadioButton.setChecked(true);
  }

  /**
   * Runs on every state change, including those made by init. It only updates the pending string
   * and the description; nothing is stored until saveClicked.
   */
  @OnCheckedChanged(R.id.wifi_switch)
  public void onWifiSwitchClicked() {
    if (wifiSwitch.isChecked()) {
      isWifiEnabled = "1";
      wifiOnlyDescription.setText(getString(R.string.wifi_use_description));
    } else {
      isWifiEnabled = "0";
      wifiOnlyDescription.setText(getString(R.string.wifi_not_use_description));
    }
  }

  /**
   * Stores the value immediately, so this choice takes effect even when the user leaves through
   * the discard dialog without saving.
   */
  @OnCheckedChanged(R.id.mobile_data_switch)
  public void onMobileDataSwitchClicked() {
    if (mobileDataSwitch.isChecked()) {
      mLocalSettings.setMobileDataUsage("1");
    } else {
      mLocalSettings.setMobileDataUsage("0");
    }
  }

  @OnCheckedChanged(R.id.gps_switch)
  public void onGpsSwitchClicked() {
    if (gpsSwitch.isChecked()) {
      isGpsEnabled = "1";
      gpsDescription.setText(getString(R.string.location_use_description));
    } else {
      isGpsEnabled = "0";
      gpsDescription.setText(getString(R.string.location_not_use_description));
    }
  }

  @OnCheckedChanged(R.id.notificationSound_switch)
  public void onNotificationSoundClicked() {
    if (notificationSoundSwitch.isChecked()) {
      isNotificationSoundEnabled = "1";
      notificationSoundDescription.setText(getString(R.string.notification_sound_use_description));
    } else {
      isNotificationSoundEnabled = "0";
      notificationSoundDescription.setText(getString(R.string.notification_sound_not_use_description));
    }
  }

  @OnCheckedChanged(R.id.speed_alert_switch)
  public void onSpeedAlertSoundClicked() {
    if (speedAlertSwitch.isChecked()) {
      isSpeedAlertSoundEnabled = "1";
      speedAlertDescriptionTv.setText(getString(R.string.speed_sound_use_description));
    } else {
      isSpeedAlertSoundEnabled = "0";
      speedAlertDescriptionTv.setText(getString(R.string.speed_sound_not_use_description));
    }
  }

  /**
   * Delegates to the default handling, so the system back key leaves without the unsaved-changes
   * check that backClicked makes.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @OnClick(R.id.toolbar_back)
  public void backClicked() {
    // Leaves directly only when all six pending values equal the snapshot. Turning Wi-Fi from "1"
    // to "0" and back to "1" compares equal again, while any single net change shows the
    // confirmation dialog.
    if (wifiOriginalState.equals(isWifiEnabled) && gpsOrginalState.equals(isGpsEnabled) && notificationOriginalState.equals(isNotificationSoundEnabled)
        && speedAlertOriginalState.equals(isSpeedAlertSoundEnabled)
        && arabicOriginalState.equals(isArabicLangChoosed) && englishOriginalState.equals(isEnglishLangChoosed)) {
      onBackPressed();
    } else {
      showBackSureDialog();
    }
  }

  /**
   * Asks before discarding unsaved changes. Okay dismisses and leaves through onBackPressed
   * without writing anything, cancel only dismisses, and setCancelable lets back or an outside tap
   * close the dialog just as cancel does.
   */
  private void showBackSureDialog() {
    AlertDialog.Builder builder =
        new AlertDialog.Builder(this);

    final View sureDialogView = getLayoutInflater()
        .inflate(R.layout.send_save_dialog, null);
    builder.setView(sureDialogView);

    TextView dialog_tv = sureDialogView.findViewById(R.id.dialog_tv);
    TextView okay_tv = sureDialogView.findViewById(R.id.okay_tv);
    TextView cancel_tv = sureDialogView.findViewById(R.id.cancel_tv);

    dialog_tv.setText(getString(R.string.back_sure));
    okay_tv.setText(getString(R.string.ok));

    AlertDialog dialog = builder.create();
    dialog.setCancelable(true);

    dialog.show();

    okay_tv.setOnClickListener(v -> {
      dialog.dismiss();
      onBackPressed();
    });

    // getWindow can return null, hence the check. The transparent background removes the default
    // dialog colour so only the inflated layout shows, and windowAnimations applies
    // DialogAnimation.
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    cancel_tv.setOnClickListener(v -> {
      dialog.dismiss();
    });
  }

  /**
   * Writes the pending values to mLocalSettings in a fixed order, then applies the language, then
   * restarts MainActivity.
   */
  @OnClick(R.id.toolbar_btn)
  public void saveClicked() {
    if (isWifiEnabled.equals("1")) {
      mLocalSettings.setAllowWifiUsage("1");
    } else {
      mLocalSettings.setAllowWifiUsage("0");
    }

    if (isGpsEnabled.equals("1")) {
      mLocalSettings.setGpsUsage("1");
    } else {
      mLocalSettings.setGpsUsage("0");
    }

    if (isNotificationSoundEnabled.equals("1")) {
      mLocalSettings.setNotificationSoundUsage("1");
    } else {
      mLocalSettings.setNotificationSoundUsage("0");
    }

    if (isSpeedAlertSoundEnabled.equals("1")) {
      // Speed alert goes through a setter that takes an int, so the "1"/"0" choice becomes the int
      // 1 or 0.
      mLocalSettings.setSpeedAlertSoundUsage(Integer.parseInt("1"));
    } else {
      mLocalSettings.setSpeedAlertSoundUsage(Integer.parseInt("0"));
    }

    // Any value other than "1" for Arabic falls through to English.
    if (isArabicLangChoosed.equals("1")) {
      onArabicLangChoosed();
    } else {
      onEnglishLangChoosed();
    }

    Intent intent = new Intent(this, MainActivity.class);
    // NEW_TASK with CLEAR_TASK removes the existing task, this screen included, so MainActivity
    // starts fresh and there is nothing to return to.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

}
