/*
 * Checks where SplashActivity sends the user when a user is already stored.
 */
package com.daldalix.lafargesafety.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.repositories.user.User;
import com.daldalix.lafargesafety.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher routes a stored user home (every other test starts on the landing screen). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds and sets up the splash screen, then returns the class name of the first activity it
     * started. If none was started, next is null and the test fails with an exception.
     */
    private static String startedBySplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void withStoredUserGoesHome() {
        // An empty User is enough to count as stored.
        Injector.provideLocalSettings(null).setUser(new User());
        assertEquals(MainActivity.class.getName(), startedBySplash());
    }
}
