/*
 * Models the data payload of a push message and turns it into navigation. `fromMap` fills the
 * type, title and body, plus an optional numeric id and speed-alert value, from string keys.
 * `getPendingIntent` builds a task back stack chosen by the type. Static helpers keep a launcher
 * badge count, stored as a string in `LocalSettings`, in step with `ShortcutBadger`. The
 * Parcelable wrapper depends on the five instance fields keeping their names.
 */
package com.daldalix.lafargesafety.fcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.ui.home.MainActivity;
import com.daldalix.lafargesafety.ui.profile.show.ProfileActivity;
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails.DoneReportDetailsActivity;
import com.daldalix.lafargesafety.ui.reports.pendingReport.PendingReportDetailsActivity;
import com.daldalix.lafargesafety.ui.settings.SettingsActivity;
import com.daldalix.lafargesafety.ui.splash.SplashActivity;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.Navigator;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.parceler.Parcel;

/**
 * `analyze` limits Parceler to the fields declared in this class, which the generated wrapper
 * reads by name.
 */
@Parcel(analyze = NotificationFcm.class)
public class NotificationFcm {


    /**
     * `KEY_SPEED_ALERT_AVAILABILITY`, `KEY_TYPE` and `KEY_REPORT_ID` are keys in the payload map,
     * while the constants after them are possible values of the `type` entry that
     * `getPendingIntent` switches on.
     */
    public static final String KEY_SPEED_ALERT_AVAILABILITY = "speed_alert";
    public static final String KEY_TYPE = "type";
    public static final String KEY_REPORT_ID = "id";
    public static final String KEY_CREATE_REPORT = "CreateReport";
    public static final String KEY_FIX_REPORT = "FixReport";
    public static final String KEY_DELEGATED_REPORT = "DelegatedReport";
    public static final String KEY_REOPEN = "ReopenReport";
    public static final String KEY_PLAN_APPROVAL = "PlanApproval";
    public static final String KEY_PLAN_REJECTION = "PlanRejection";
    public static final String KEY_VERIFY = "Verify";
    public static final String KEY_SPEED_ALERT = "SpeedAlert";
    public static final String KEY_REMINDER = "Reminder";
    public static final String KEY_COURSE = "Course";
    public static final String KEY_MEDICAL_TEST = "MedicalTest";
    public static final String KEY_MEDICAL_TEST_COMPLETED = "MedicalTestCompleted";
    public static final String KEY_COURSE_COMPLETED = "CourseCompleted";
    public static final String KEY_PROFILE_APPROVE = "ProfileApprove";
    public static final String KEY_LOGOUT = "Logout";
    public static final String KEY_MESSAGE = "MessageNotification";
    public static final String KEY_ESCALATION = "Escalation";
    public static final String KEY_CONSEQUENCE = "Consequence";
    public static final String KEY_CUSTOM = "Custom";
    public static final String KEY_FIX_REPORT_SUPERVISOR = "FixReportSupervisorPoints";

    /**
     * Title and body keys are package-private, so only code in this package builds from them.
     */
    static final String KEY_TITLE = "title";
    static final String KEY_BODY = "body";
    public static final String KEY_MENTION = "Mention";
    private String body;
    private int id;
    private String type;
    private String title;
    private int speedAlert;

    /**
     * A missing key leaves the matching string null and the matching int at 0. For example,
     * {"type":"FixReport","id":"12"} gives the type FixReport, id 12 and speedAlert 0. Only a
     * NullPointerException is caught, such as one from a null map, and it turns into a null
     * result.
     */
    public static NotificationFcm fromMap(Map<String, String> map) {
        try {
            NotificationFcm notification = new NotificationFcm();
            notification.setType(map.get(KEY_TYPE));
            notification.setTitle(map.get(KEY_TITLE));
            notification.setBody(map.get(KEY_BODY));
            if (map.containsKey(KEY_REPORT_ID)) {
                notification.setId(Integer.parseInt(map.get(KEY_REPORT_ID)));
            }
            if(map.containsKey(KEY_SPEED_ALERT_AVAILABILITY)) {
                notification.setSpeedAlert(Integer.parseInt(map.get(KEY_SPEED_ALERT_AVAILABILITY)));
            }
            return notification;
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSpeedAlert() {
        return speedAlert;
    }

    public void setSpeedAlert(int speedAlert) {
        this.speedAlert = speedAlert;
    }

    public PendingIntent getPendingIntent(Context context) {
        // The current time in milliseconds, cast to int, keeps its low 32 bits and may be
        // negative. It serves as the request code, so separate notifications get separate pending
        // intents instead of replacing one another.
        int PENDING_ID = (int) System.currentTimeMillis();
        TaskStackBuilder stackBuilder = null;

        Intent detailIntent;
        Navigator mNavigator = new Navigator();
        mNavigator.setContext(context);
        stackBuilder = TaskStackBuilder.create(context);
        Intent mainIntent = MainActivity.buildIntent(context);
        // The main-screen intent is built and marked for every type, but it is only placed on the
        // stack by the type check below.
        mainIntent.putExtra("notification", "");

        // Every type except logout opens on top of the main screen
        if (type != null && !type.equals(KEY_LOGOUT)) {
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(mainIntent);
        }

        if (type != null) {
            // A type that matches no case keeps just the main-screen intent added above.
            switch (type) {
                case KEY_FIX_REPORT:
                case KEY_FIX_REPORT_SUPERVISOR:
                    detailIntent = DoneReportDetailsActivity.buildIntent(context, id);
                    detailIntent.putExtra("notification_badge", "");
                    // The detail screen goes on top of the main-screen intent, so pressing back
                    // from the report returns to the main screen.
                    stackBuilder.addParentStack(MainActivity.class);
                    stackBuilder.addNextIntent(detailIntent);
                    break;
                case KEY_CREATE_REPORT:
                    detailIntent = PendingReportDetailsActivity.buildIntent(context, id, false);
                    detailIntent.putExtra("notification_badge", "");
                    stackBuilder.addParentStack(MainActivity.class);
                    stackBuilder.addNextIntent(detailIntent);
                    break;
                case KEY_DELEGATED_REPORT:
                    detailIntent = PendingReportDetailsActivity.buildIntent(context, id, false);
                    detailIntent.putExtra("notification_badge", "");
                    stackBuilder.addParentStack(MainActivity.class);
                    stackBuilder.addNextIntent(detailIntent);
                    break;
                case KEY_REOPEN:
                case KEY_PLAN_APPROVAL:
                case KEY_PLAN_REJECTION:
                    // These three types open the pending-report screen with `true` as the third
                    // argument, while the create and delegated cases pass `false`.
                    detailIntent = PendingReportDetailsActivity.buildIntent(context, id, true);
                    detailIntent.putExtra("notification_badge", "");
                    stackBuilder.addParentStack(MainActivity.class);
                    stackBuilder.addNextIntent(detailIntent);
                    break;
                case KEY_REMINDER:
                case KEY_COURSE_COMPLETED:
                case KEY_MEDICAL_TEST_COMPLETED:
                    // The second main-screen intent uses the "frag_flag" variant and sits on top
                    // of the plain one added earlier.
                    detailIntent = MainActivity.buildIntent(context, "frag_flag");
                    detailIntent.putExtra("notification_badge", "");
                    stackBuilder.addNextIntent(detailIntent);
                    break;
                case KEY_ESCALATION:
                    detailIntent = MainActivity.buildIntent(context);
                    detailIntent.putExtra("notification_badge", "");
                    stackBuilder.addNextIntent(detailIntent);
                    break;
                case KEY_VERIFY:
                    detailIntent = DoneReportDetailsActivity.buildIntent(context, id);
                    detailIntent.putExtra("notification_badge", "");
                    stackBuilder.addParentStack(MainActivity.class);
                    stackBuilder.addNextIntent(detailIntent);
                    break;
                case KEY_PROFILE_APPROVE:
                    detailIntent = ProfileActivity.buildIntent(context);
                    detailIntent.putExtra("notification_badge", "");
                    stackBuilder.addParentStack(MainActivity.class);
                    stackBuilder.addNextIntent(detailIntent);
                    break;
                case KEY_MENTION:
                    detailIntent = DoneReportDetailsActivity.buildIntent(context, id);
                    detailIntent.putExtra("notification_badge", "");
                    stackBuilder.addParentStack(MainActivity.class);
                    stackBuilder.addNextIntent(detailIntent);
                    break;
                case KEY_CUSTOM:
                case KEY_CONSEQUENCE:
                case KEY_MEDICAL_TEST:
                case KEY_COURSE:
                    // No detail screen is opened here; the extra is put on the main intent object
                    // that is already in the builder, so the tapped notification still carries it.
                    mainIntent.putExtra("notification_badge", "");
                    break;
                case KEY_LOGOUT:
                    // For logout the main screen was never added, and the clear-task flags make
                    // the splash screen replace the whole existing task.
                    detailIntent = SplashActivity.buildIntent(context);
                    detailIntent.putExtra("logout", "");
                    detailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    stackBuilder.addParentStack(SplashActivity.class);
                    stackBuilder.addNextIntent(detailIntent);

                    break;
                case KEY_SPEED_ALERT:
                    detailIntent = SettingsActivity.buildIntent(context);
                    detailIntent.putExtra("speedAlert", body);
                    detailIntent.putExtra("notification_badge", "");
                    stackBuilder.addParentStack(MainActivity.class);
                    stackBuilder.addNextIntent(detailIntent);

                    // These effects happen while the intent is built, not when the notification is
                    // tapped: the sound setting is stored and the alert service is started or
                    // stopped at once.
                    LocalSettings localSettings = Injector.provideLocalSettings(context);
                    localSettings.setSpeedAlertSoundUsage(speedAlert);

                    if (localSettings.isSpeedAlertEnabled())
                        context.startService(SplashActivity.mServiceIntent);
                    else
                        context.stopService(SplashActivity.mServiceIntent);


                    break;

            }
        }

        // `FLAG_UPDATE_CURRENT` refreshes the extras of any pending intent that already uses the
        // same request code.
        return stackBuilder.getPendingIntent(PENDING_ID, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void removeBadgeNotificationCounter(Context context) {
        // Resets the stored counter to "0" and clears the badge on the launcher icon.
        LocalSettings localSettings = Injector.provideLocalSettings(null);
        String applicationBadgeValue = "0";
        localSettings.setApplicationBadgeCounterValue(applicationBadgeValue);
        ShortcutBadger.removeCount(context);
    }

    /**
     * The stored string is parsed, increased and written back, and the badge is updated to match;
     * for example, "3" becomes "4" and the badge shows 4. A stored value that is not a number
     * makes `Integer.valueOf` throw.
     */
    public static void updateBadgeCounterIncrement(LocalSettings localSettings, Context context) {
        String applicationBadgeValueSetting = localSettings.getApplicationBadgeCounterValue();
        int applicationBadgeValueSettingInt = Integer.valueOf(applicationBadgeValueSetting);
        applicationBadgeValueSettingInt += 1;
        applicationBadgeValueSetting = String.valueOf(applicationBadgeValueSettingInt);
        localSettings.setApplicationBadgeCounterValue(applicationBadgeValueSetting);
        ShortcutBadger.applyCount(context, applicationBadgeValueSettingInt);
    }

    /**
     * The count drops by one but never below zero: "2" becomes 1, and "0" stays 0. The result is
     * written back and shown on the badge.
     */
    public static void updateBadgeCounterDecrement(LocalSettings localSettings, Context context) {
        int applicationBadgeIntValueSetting = Integer.valueOf(localSettings.getApplicationBadgeCounterValue());
        if (applicationBadgeIntValueSetting > 0)
            applicationBadgeIntValueSetting -= 1;
        if (applicationBadgeIntValueSetting == 0) {
            applicationBadgeIntValueSetting = 0;
        }

        if (applicationBadgeIntValueSetting < 0) {
            applicationBadgeIntValueSetting = 0;
        }
        String applicationBadgeValueSetting = String.valueOf(applicationBadgeIntValueSetting);
        localSettings.setApplicationBadgeCounterValue(applicationBadgeValueSetting);
        ShortcutBadger.applyCount(context, applicationBadgeIntValueSetting);
    }

}
