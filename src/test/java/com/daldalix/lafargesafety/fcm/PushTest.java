/*
 * Checks that the messaging service sends a new push token to the local REST server and keeps it,
 * and that each typed push message posts one notification whose tap opens the expected screen.
 * Each test first signs in through TestServer, which starts a fresh server and leaves a signed-in
 * user, then calls the service directly. Results are read from three places: the LocalSettings
 * from Injector, the server's store, and the shadow of the notification manager. After each test,
 * its screens are closed.
 */
package com.daldalix.lafargesafety.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.ui.home.MainActivity;
import com.daldalix.lafargesafety.ui.landingScreen.LandingActivity;
import com.daldalix.lafargesafety.ui.profile.show.ProfileActivity;
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails.DoneReportDetailsActivity;
import com.daldalix.lafargesafety.ui.reports.pendingReport.PendingReportDetailsActivity;
import com.daldalix.lafargesafety.ui.settings.SettingsActivity;
import com.daldalix.lafargesafety.ui.splash.SplashActivity;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The device's push token is registered, and push messages show notifications that open their screens. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        // Closes the windows of the screens that signIn and next opened, so the next test starts
        // with none laid out.
        TestServer.closeScreens();
    }

    /**
     * Each call sets up a fresh service, so what one message leaves behind is seen only through
     * LocalSettings, the notification manager or the server's store.
     */
    private static MyFirebaseMessagingService service() {
        return Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    /** A new token is sent to the server and kept; one the server refuses is marked to be sent again. */
    @Test
    public void newTokenIsRegistered() throws InterruptedException {
        TestServer.signIn("omar.hassan@example.com", "password101");
        LocalSettings settings = Injector.provideLocalSettings(null);
        service().onNewToken("token-1");
        // Runs the main looper until the token is kept, so the checks after it see the finished
        // call rather than racing it.
        TestServer.await(() -> "token-1".equals(settings.getFcmToken()));
        assertEquals("token-1", settings.getFcmToken());
        assertEquals("token-1", TestServer.get().store().fcmTokens.get(101));
        assertFalse(settings.isFcmUpdateNeeded());

        TestServer.get().store().sessions.clear(); // the server ended the session
        service().onNewToken("token-2");
        // With no session on the server the call is refused, so the update-needed flag turns on
        // while the kept token stays token-1.
        TestServer.await(settings::isFcmUpdateNeeded);
        assertTrue(settings.isFcmUpdateNeeded());
        assertEquals("token-1", settings.getFcmToken());
    }

    /** Each type's notification opens its screen on tap, Logout's signing out; a message without a type shows none. */
    @Test
    public void pushMessagesOpenTheirScreens() throws InterruptedException {
        TestServer.signIn("omar.hassan@example.com", "password101");
        // A LinkedHashMap keeps insertion order, so messages go in as listed, with Logout last.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put(NotificationFcm.KEY_FIX_REPORT, DoneReportDetailsActivity.class);
        screens.put(NotificationFcm.KEY_VERIFY, DoneReportDetailsActivity.class);
        screens.put(NotificationFcm.KEY_MENTION, DoneReportDetailsActivity.class);
        screens.put(NotificationFcm.KEY_CREATE_REPORT, PendingReportDetailsActivity.class);
        screens.put(NotificationFcm.KEY_PLAN_APPROVAL, PendingReportDetailsActivity.class);
        screens.put(NotificationFcm.KEY_REMINDER, MainActivity.class);
        screens.put(NotificationFcm.KEY_ESCALATION, MainActivity.class);
        screens.put(NotificationFcm.KEY_CUSTOM, MainActivity.class);
        screens.put(NotificationFcm.KEY_PROFILE_APPROVE, ProfileActivity.class);
        screens.put(NotificationFcm.KEY_SPEED_ALERT, SettingsActivity.class);
        screens.put(NotificationFcm.KEY_LOGOUT, SplashActivity.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        LocalSettings settings = Injector.provideLocalSettings(null);
        // The badge counter is stored as a string, and each typed message raises it by one: with
        // 11 entries, a start of 0 must end at 11.
        int badge = Integer.parseInt(settings.getApplicationBadgeCounterValue());
        Intent logout = null;

        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            Map<String, String> data = new HashMap<>();
            data.put("type", screen.getKey());
            data.put("title", "Safety");
            data.put("body", screen.getKey() + " body");
            data.put("id", "7");
            data.put("speed_alert", "0");
            // Taking the count before each message is what makes the next assert demand exactly
            // one new notification per message.
            int shown = Shadows.shadowOf(manager).size();
            service().onMessageReceived(new RemoteMessage("fcm", data, null));
            assertEquals(shown + 1, Shadows.shadowOf(manager).size());
            Notification notification = null;
            // Several notifications are showing by now, so the right one is picked by its body
            // text, which is unique per type. If none matches, the lookup just below fails with a
            // NullPointerException.
            for (Notification each : Shadows.shadowOf(manager).getAllNotifications()) {
                if ((screen.getKey() + " body").equals(each.extras.getString(Notification.EXTRA_TEXT))) notification = each;
            }
            Intent[] opened = Shadows.shadowOf(notification.contentIntent).getSavedIntents();
            // The pending intent can hold a back stack, and the last intent is the screen that the
            // tap brings to the front.
            Intent top = opened[opened.length - 1];
            // The type is passed as the assert's message, so a failure names the message that
            // opened the wrong screen.
            assertEquals(screen.getKey(), screen.getValue().getName(), top.getComponent().getClassName());
            if (screen.getKey().equals(NotificationFcm.KEY_LOGOUT)) logout = top;
        }
        assertEquals(String.valueOf(badge + screens.size()), settings.getApplicationBadgeCounterValue());

        int shown = Shadows.shadowOf(manager).size();
        Map<String, String> untyped = new HashMap<>();
        untyped.put("body", "no type");
        // The message carries a notification payload but no type in its data, and must leave the
        // count unchanged.
        service().onMessageReceived(new RemoteMessage("fcm", untyped, "no type"));
        assertEquals(shown, Shadows.shadowOf(manager).size());

        // The Logout notification's tap signs the user out and lands on the landing screen.
        Activity landing = TestServer.next(Robolectric.buildActivity(SplashActivity.class, logout).setup().get());
        // Replaying the saved Logout intent on the splash screen leads to the landing screen, and
        // the kept user is cleared.
        assertEquals(LandingActivity.class, landing.getClass());
        assertNull(settings.getUser());
    }
}
