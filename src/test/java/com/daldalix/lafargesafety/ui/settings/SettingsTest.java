/*
 * Robolectric tests that open the settings screen from home's settings icon and read the results
 * back from the LocalSettings that Injector.provideLocalSettings(null) returns. The first test
 * flips every switch, picks English and saves, then expects each value inverted and MainActivity
 * started anew. The second test changes one switch and leaves through the back confirmation
 * without saving.
 */
package com.daldalix.lafargesafety.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.ui.home.MainActivity;
import com.daldalix.lafargesafety.utils.LocalSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings are saved where the other screens read them, and the app comes back in its new language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    @Test
    public void settingsAreSavedAndTheAppRestartsInEnglish() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        LocalSettings saved = Injector.provideLocalSettings(null);
        // Starting values are captured because each tap flips a switch, so each expected value
        // depends on where it started. Mobile data and GPS are held as the strings 1 or 0, while
        // sound and speed alert are booleans.
        String mobileData = saved.isMobileDataUsageAllowed(), gps = saved.isGpsUsageAllowed();
        boolean sound = saved.isNotificationSoundEnabled(), speedAlert = saved.isSpeedAlertEnabled();
        TestServer.tap(home.findViewById(R.id.settings_iv));
        Activity settings = TestServer.next(home);
        for (int toggle : new int[]{R.id.wifi_switch, R.id.mobile_data_switch, R.id.gps_switch,
                R.id.notificationSound_switch, R.id.speed_alert_switch, R.id.english_rb}) {
            // Idling after each tap lets that switch's change be handled before the next one.
            TestServer.tap(settings.findViewById(toggle));
            TestServer.idle();
        }
        TestServer.tap(settings.findViewById(R.id.toolbar_btn));

        // Wifi is expected as 1 without a captured start. This relies on it starting at 0, which
        // is the value the second test finds after backing out unsaved.
        assertEquals("1", saved.isWifiUsageAllowed());
        // For example, a start of 1 expects 0, and any other start expects 1.
        assertEquals("1".equals(mobileData) ? "0" : "1", saved.isMobileDataUsageAllowed());
        assertEquals("1".equals(gps) ? "0" : "1", saved.isGpsUsageAllowed());
        assertEquals(!sound, saved.isNotificationSoundEnabled());
        assertEquals(!speedAlert, saved.isSpeedAlertEnabled());
        assertEquals("en", saved.getLang());
        // The language change restarts the app, so the next screen started from settings is home.
        Activity restarted = TestServer.next(settings);
        assertEquals(MainActivity.class, restarted.getClass());
    }

    /** Back with an unsaved change asks first; confirmed, it leaves with nothing saved. */
    @Test
    public void backWithUnsavedChangesAsksFirst() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        TestServer.tap(home.findViewById(R.id.settings_iv));
        Activity settings = TestServer.next(home);
        TestServer.tap(settings.findViewById(R.id.wifi_switch));
        TestServer.idle();
        TestServer.tap(settings.findViewById(R.id.toolbar_back));
        TestServer.idle();

        // The back confirmation is the latest dialog. Settings keeps running until its okay entry
        // is tapped, and the wifi value stays 0 because nothing was saved.
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.back_sure), ((TextView) sure.findViewById(R.id.dialog_tv)).getText().toString());
        assertFalse(settings.isFinishing());
        TestServer.tap(sure.findViewById(R.id.okay_tv));
        assertTrue(settings.isFinishing());
        assertEquals("0", Injector.provideLocalSettings(null).isWifiUsageAllowed());
    }
}
