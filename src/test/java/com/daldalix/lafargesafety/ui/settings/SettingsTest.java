package com.daldalix.lafargesafety.ui.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.ui.home.MainActivity;
import com.daldalix.lafargesafety.utils.LocalSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J34: the settings are saved where the other screens read them, and the app comes back in its new language. */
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
        home.findViewById(R.id.settings_iv).performClick();
        Activity settings = TestServer.next(home);
        settings.findViewById(R.id.wifi_switch).performClick();
        TestServer.idle();
        settings.findViewById(R.id.english_rb).performClick();
        TestServer.idle();
        settings.findViewById(R.id.toolbar_btn).performClick();

        LocalSettings saved = Injector.provideLocalSettings(null);
        assertEquals("1", saved.isWifiUsageAllowed());
        assertEquals("en", saved.getLang());
        Activity restarted = TestServer.next(settings);
        assertEquals(MainActivity.class, restarted.getClass());
    }
}
