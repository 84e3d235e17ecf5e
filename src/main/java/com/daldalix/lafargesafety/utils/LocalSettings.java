/*
 * Wraps the app's default SharedPreferences to hold the session state: login flag, the user as
 * JSON, the bearer token and user type. It also holds the chosen language and several on/off
 * settings, most of them stored as "1"/"0" strings. One lazily created instance is shared through
 * getInstance. Every setter writes with apply(), so the in-memory value changes at once and the
 * disk write happens later. Switching language saves the choice, updates the resources'
 * configuration and can then navigate.
 */
package com.daldalix.lafargesafety.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.daldalix.lafargesafety.repositories.user.User;
import com.google.gson.Gson;

import java.util.Locale;

public class LocalSettings {

    public static final String KEY_FCM = "fcm";
    public static final String KEY_GPS = "gps";
    public static final String KEY_LANG  = "lang";
    public static final String KEY_WIFI_USE  = "wifi";
    public static final String KEY_NOTIFICATION_SOUND  = "notification_sound";
    public static final String KEY_MOBILE_DATA_USE  = "mobile_data";
    private static final String KEY_LOGGED_IN = "is_logged_in";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_USER = "user";
    private static final String KEY_AUTHORIZATION = "authorization";
    private static final String KEY_NEED_LANG_SERVER_UPDATE = "KEY_NEED_LANG_SERVER_UPDATE";
    public static final String KEY_LANG_ARABIC = "ar";
    public static final String KEY_LANG_ENGLISH = "en";
    private static final String KEY_VERSION_NAME = "version_name";
    private static final String key_BADGE_COUNTER = "badgeCounter";
    public static final String KEY_SPEED_ALERT_SOUND = "speed_alert_sound";
    public static final String KEY_SPEED_ALERT_AVAILABILITY = "speed_alert";

    /**
     * Holds the single shared instance that getInstance hands out.
     */
    private static LocalSettings sLocalSettings;

    private Context mContext;

    private SharedPreferences mPreferences;

    public LocalSettings(Context context) {
        mContext = context;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }


    /**
     * Creates the instance on the first call with that call's context; later calls ignore their
     * argument and return the same object.
     */
    public static LocalSettings getInstance(Context context) {
        if (sLocalSettings == null)
            sLocalSettings = new LocalSettings(context);
        return sLocalSettings;
    }


    public boolean isLoggedIn() {
        return mPreferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean b) {
        saveBoolean(KEY_LOGGED_IN, b);
    }

    public User getUser() {

        // With no user stored, the empty string makes Gson return null, so callers get null until
        // setUser has run.
        String userJson = mPreferences.getString(KEY_USER, "");
        return new Gson().fromJson(userJson, User.class);
    }

    public void setUser(User user) {
        saveString(KEY_USER, new Gson().toJson(user));
        // Saving a user also marks the session as logged in, so the two values stay in step.
        setLoggedIn(true);
    }


    public boolean isFcmUpdateNeeded() {
        // This flag is kept under KEY_NEED_LANG_SERVER_UPDATE and defaults to false.
        return mPreferences.getBoolean(KEY_NEED_LANG_SERVER_UPDATE, false);
    }

    public void setFcmUpdateNeeded(boolean b) {
        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putBoolean(KEY_NEED_LANG_SERVER_UPDATE, b);

        editor.apply();
    }

    public String getAuthorization() {
        // Returns the value with its prefix already added, or an empty string when nothing has
        // been saved.
        return mPreferences.getString(KEY_AUTHORIZATION, "");
    }

    public void setAuthorization(String authorization) {
        // The prefix is added here, so callers pass the raw token; for example "abc" is stored as
        // "Bearer abc".
        authorization = "Bearer " + authorization;
        saveString(KEY_AUTHORIZATION, authorization);
    }

    public int getUserType() {
        // -1 means no type has been saved; it lies outside the CommonConstants user types 1 to 5.
        return mPreferences.getInt(KEY_USER_TYPE, -1);
    }

    public void setUserType(int userType) {
        saveInt(KEY_USER_TYPE, userType);
    }

    public String getApplicationVersionName() {
        return mPreferences.getString(KEY_VERSION_NAME, "");
    }

    public void setApplicationVersionName(String mLastVersionName) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_VERSION_NAME, mLastVersionName);
        editor.apply();

    }
    private void saveString(String key, String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private void saveInt(String key, int value){
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private void saveBoolean(String key, boolean b){
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(key, b);
        editor.apply();
    }

    public boolean isArabic() {
        return KEY_LANG_ARABIC.equalsIgnoreCase(getLang());
    }

    public boolean isEnglish() {
        return KEY_LANG_ENGLISH.equalsIgnoreCase(getLang());
    }

    public void convertToEnglish(Navigator navigator) {
        setLocale(KEY_LANG_ENGLISH, true, navigator, false);
    }

    public void convertToArabic(Navigator navigator) {
        setLocale(KEY_LANG_ARABIC, true, navigator, false);
    }

    public void convertToEnglishLanding(Navigator navigator) {
        setLocale(KEY_LANG_ENGLISH, true, navigator, true);
    }

    public void convertToArabicLanding(Navigator navigator) {
        setLocale(KEY_LANG_ARABIC, true, navigator, true);
    }

    public void convertToEnglish() {
        setLocale(KEY_LANG_ENGLISH, false, null, false);
    }

    public void convertToArabic() {
        setLocale(KEY_LANG_ARABIC, false, null, false);
    }

    /**
     * An empty lang falls back to Arabic. The order matters: the choice is saved first, then the
     * resources switch locale, and only then does navigation run, so the next screen loads strings
     * in the new language. navigator must be non-null whenever fromActivity or toLanding is true.
     */
    private void setLocale(String lang, boolean fromActivity, Navigator navigator, boolean toLanding) {
        if (lang.isEmpty()) {
            lang = KEY_LANG_ARABIC;
        }
        setPrefLang(lang);
        Locale myLocale = new Locale(lang);
        Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);
        // When both flags are true, both navigations run, home first and then the landing page;
        // the public methods only ever pass fromActivity as true when they pass a navigator.
        if (fromActivity) navigator.navigateToHome();
        if (toLanding) navigator.navigateToLandingPage();
    }

    /**
     * getPrefLang already defaults to "ar", so the empty branch runs only when an empty string was
     * stored. In that case the system language decides: "ar" stays Arabic and anything else
     * becomes "en", for example "fr" gives "en".
     */
    public String getLang() {
        String prefGetLang = getPrefLang();
        String defaultLang;
        if (TextUtils.isEmpty(prefGetLang)) {
            defaultLang = getDefaultLang();
            if (KEY_LANG_ARABIC.equalsIgnoreCase(defaultLang)) {
                return KEY_LANG_ARABIC.toLowerCase();
            } else if (KEY_LANG_ENGLISH.equalsIgnoreCase(defaultLang)) {
                return KEY_LANG_ENGLISH.toLowerCase();
            }
            else {
                return KEY_LANG_ENGLISH.toLowerCase();
            }
        }
        return prefGetLang;

    }

    private String getDefaultLang() {
        return mContext.getResources().getConfiguration().locale.getLanguage();
    }

    public String getPrefLang() {
        // Defaults to Arabic when no language has been saved yet.
        return mPreferences.getString(KEY_LANG, "ar");
    }

    private void setPrefLang(String lang) {
        saveString(KEY_LANG, lang);
    }


    public void setAllowWifiUsage(String upload) {
        saveString(KEY_WIFI_USE, upload);
    }

    public String isWifiUsageAllowed() {
        // Wi-Fi use defaults to disabled ("0"), while GPS and mobile data default to enabled
        // ("1"). Callers get the raw string, not a boolean.
        return mPreferences.getString(KEY_WIFI_USE, CommonConstants.DISABLED_IN_APP_SETTINGS);
    }

    public void setGpsUsage(String upload) {
        saveString(KEY_GPS, upload);
    }

    public String isGpsUsageAllowed() {
        return mPreferences.getString(KEY_GPS, CommonConstants.ENABLED_IN_APP_SETTINGS);
    }

    public void setMobileDataUsage(String upload) {
        saveString(KEY_MOBILE_DATA_USE, upload);
    }

    public String isMobileDataUsageAllowed() {
        return mPreferences.getString(KEY_MOBILE_DATA_USE, CommonConstants.ENABLED_IN_APP_SETTINGS);
    }

    public boolean isNotificationSoundEnabled() {
        // Only an exact "1" counts as enabled. Any other stored string reads as off, and a missing
        // value reads as on.
        String state = mPreferences.getString(KEY_NOTIFICATION_SOUND, CommonConstants.ENABLED_IN_APP_SETTINGS);
        return state.equals(CommonConstants.ENABLED_IN_APP_SETTINGS);
    }

    public String getApplicationBadgeCounterValue() {
        // The counter is kept as a string and reads as "0" when it is unset.
        return mPreferences.getString(key_BADGE_COUNTER, "0");
    }

    public void setApplicationBadgeCounterValue(String value) {
        saveString(key_BADGE_COUNTER, value);
    }

    public void setNotificationSoundUsage(String upload) {
        saveString(KEY_NOTIFICATION_SOUND, upload);
    }


    public String getFcmToken() {
        return mPreferences.getString(KEY_FCM, "");
    }

    public void setFcmToken(String fcmToken) {
        saveString(KEY_FCM, fcmToken);
    }

    public void setSpeedAlertSoundUsage(int upload) {
        saveInt(KEY_SPEED_ALERT_SOUND, upload);
    }

    public boolean isSpeedAlertEnabled() {
        // This reads the same key that setSpeedAlertSoundUsage writes. Only 1 counts as enabled,
        // and a missing value defaults to 1, so the alert is on until it is set otherwise.
        int state = mPreferences.getInt(KEY_SPEED_ALERT_SOUND, 1);
        return state == 1;
    }
}
