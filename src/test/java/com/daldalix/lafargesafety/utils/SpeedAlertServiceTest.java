package com.daldalix.lafargesafety.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;

import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.ui.home.reporting.ReportingTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The speed alert service, started for a signed-in user, sounds the alarm above the limit. */
@RunWith(RobolectricTestRunner.class)
public class SpeedAlertServiceTest {

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    @Test
    public void alarmSoundsAboveTheSpeedLimit() throws InterruptedException {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ReportingTest.allowLocation();
        TestServer.signIn("omar.hassan@example.com", "password101");
        Intent started = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SpeedAlertService.class.getName(), started.getComponent().getClassName());

        // The host runs the service it was asked to start; the GPS hands it fixes.
        SpeedAlertService service = Robolectric.buildService(SpeedAlertService.class, started).create().startCommand(0, 1).get();
        LocationManager gps = (LocationManager) service.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(gps).simulateLocation(fix(5, 0)); // 18 km/h
        TestServer.idle();
        assertTrue(players.isEmpty());
        // The next fix the GPS gives, as asked: ten seconds and more than ten meters on.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Shadows.shadowOf(gps).simulateLocation(fix(10, 0.001)); // 36 km/h
        TestServer.idle();
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
    }

    private static Location fix(float metersPerSecond, double north) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.0444 + north);
        fix.setLongitude(31.2357);
        fix.setSpeed(metersPerSecond);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }
}
