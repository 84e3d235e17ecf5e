/*
 * Connects SettingsActivity's annotated fields and handler methods to views in its layout, and
 * later releases them. The constructor looks up each required view under a root view and assigns
 * it to the activity field. For views that have a handler, it also keeps the view in a view… field
 * and attaches a click or checked-change listener that calls the activity method. unbind clears
 * the activity's fields, detaches those listeners and drops the kept views, and it may run only
 * once.
 */
package com.daldalix.lafargesafety.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

/**
 * Holds the target and every view that received a listener, so unbind can undo exactly what the
 * constructor set up.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * One field per view with a listener; unbind uses each one to remove that listener again.
   */
  private View view2131231420;
  private View view2131231419;
  private View view2131231485;
  private View view2131231125;
  private View view2131231007;
  private View view2131231159;
  private View view2131231351;
  private View view2131230815;
  private View view2131230949;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs from ButterKnife.bind in onCreate, before init, so the listeners are already in place
   * when init calls setChecked.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent, so a layout missing one of these ids fails at bind time rather than later on a null
    // field.
    view = Utils.findRequiredView(source, R.id.toolbar_btn, "field 'toolbar_btn' and method 'saveClicked'");
    target.toolbar_btn = Utils.castView(view, R.id.toolbar_btn, "field 'toolbar_btn'", Button.class);
    view2131231420 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap on save runs saveClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'backBtn' and method 'backClicked'");
    target.backBtn = Utils.castView(view, R.id.toolbar_back, "field 'backBtn'", ImageView.class);
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    // langRadioGroup and the text views get no listener, so they are not kept for unbind.
    target.langRadioGroup = Utils.findRequiredViewAsType(source, R.id.lang_radioGroup, "field 'langRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.wifi_switch, "field 'wifiSwitch' and method 'onWifiSwitchClicked'");
    target.wifiSwitch = Utils.castView(view, R.id.wifi_switch, "field 'wifiSwitch'", SwitchCompat.class);
    view2131231485 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Ignores the button and the new state passed in; the handler reads isChecked from its own
      // field, which is assigned two lines above, before any event can arrive.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onWifiSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_data_switch, "field 'mobileDataSwitch' and method 'onMobileDataSwitchClicked'");
    target.mobileDataSwitch = Utils.castView(view, R.id.mobile_data_switch, "field 'mobileDataSwitch'", SwitchCompat.class);
    view2131231125 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMobileDataSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_switch, "field 'gpsSwitch' and method 'onGpsSwitchClicked'");
    target.gpsSwitch = Utils.castView(view, R.id.gps_switch, "field 'gpsSwitch'", SwitchCompat.class);
    view2131231007 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGpsSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationSound_switch, "field 'notificationSoundSwitch' and method 'onNotificationSoundClicked'");
    target.notificationSoundSwitch = Utils.castView(view, R.id.notificationSound_switch, "field 'notificationSoundSwitch'", SwitchCompat.class);
    view2131231159 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onNotificationSoundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_alert_switch, "field 'speedAlertSwitch' and method 'onSpeedAlertSoundClicked'");
    target.speedAlertSwitch = Utils.castView(view, R.id.speed_alert_switch, "field 'speedAlertSwitch'", SwitchCompat.class);
    view2131231351 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSpeedAlertSoundClicked();
      }
    });
    // The radio buttons get click listeners, not checked-change ones, so programmatic setChecked
    // calls never reach arabicChoosed or englishChoosed.
    view = Utils.findRequiredView(source, R.id.arabic_rb, "field 'arabicRadioButton' and method 'arabicChoosed'");
    target.arabicRadioButton = Utils.castView(view, R.id.arabic_rb, "field 'arabicRadioButton'", AppCompatRadioButton.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arabicChoosed();
      }
    });
    view = Utils.findRequiredView(source, R.id.english_rb, "field 'englishRadioButton' and method 'englishChoosed'");
    target.englishRadioButton = Utils.castView(view, R.id.english_rb, "field 'englishRadioButton'", AppCompatRadioButton.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.englishChoosed();
      }
    });
    target.wifiOnlyDescription = Utils.findRequiredViewAsType(source, R.id.wifiOnlyDescription, "field 'wifiOnlyDescription'", TextView.class);
    target.gpsDescription = Utils.findRequiredViewAsType(source, R.id.gpsDescription, "field 'gpsDescription'", TextView.class);
    target.notificationSoundDescription = Utils.findRequiredViewAsType(source, R.id.notificationSound_tv, "field 'notificationSoundDescription'", TextView.class);
    target.arabicTextView = Utils.findRequiredViewAsType(source, R.id.arabic_tv, "field 'arabicTextView'", TextView.class);
    target.englishTextView = Utils.findRequiredViewAsType(source, R.id.english_tv, "field 'englishTextView'", TextView.class);
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitle'", TextView.class);
    target.speedAlertDescriptionTv = Utils.findRequiredViewAsType(source, R.id.speed_alert_tv, "field 'speedAlertDescriptionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Target is checked on entry and cleared right after, so a second call throws instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.toolbar_btn = null;
    target.backBtn = null;
    target.langRadioGroup = null;
    target.wifiSwitch = null;
    target.mobileDataSwitch = null;
    target.gpsSwitch = null;
    target.notificationSoundSwitch = null;
    target.speedAlertSwitch = null;
    target.arabicRadioButton = null;
    target.englishRadioButton = null;
    target.wifiOnlyDescription = null;
    target.gpsDescription = null;
    target.notificationSoundDescription = null;
    target.arabicTextView = null;
    target.englishTextView = null;
    target.screenTitle = null;
    target.speedAlertDescriptionTv = null;

    // Removing each listener drops the view's reference to the activity through the listener it
    // held.
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    ((CompoundButton) view2131231485).setOnCheckedChangeListener(null);
    view2131231485 = null;
    ((CompoundButton) view2131231125).setOnCheckedChangeListener(null);
    view2131231125 = null;
    ((CompoundButton) view2131231007).setOnCheckedChangeListener(null);
    view2131231007 = null;
    ((CompoundButton) view2131231159).setOnCheckedChangeListener(null);
    view2131231159 = null;
    ((CompoundButton) view2131231351).setOnCheckedChangeListener(null);
    view2131231351 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
  }
}
