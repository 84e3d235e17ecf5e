/*
 * Signs in, opens the emergency tab and checks that a call starts to the phone number of the
 * location matched to a reported position. Once the location list loads with three entries, a
 * position is reported through ReportingTest.locate. The test then waits until the first
 * location's nested phone list shows one number. Tapping that number and confirming the dialog
 * must start an ACTION_CALL intent for it.
 */
package com.daldalix.lafargesafety.ui.home.emergency;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.ui.home.reporting.ReportingTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The nearest location's emergency number is called once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyTest {

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    @Test
    public void emergencyNumberIsCalled() throws InterruptedException {
        // CALL_PHONE is granted beforehand so that the confirmed call is not blocked by a
        // permission check.
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ReportingTest.allowLocation();
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_emergency);
        TestServer.await(() -> TestServer.listWithRows(home, R.id.emergency_rv) != null);
        RecyclerView locations = TestServer.listWithRows(home, R.id.emergency_rv);
        assertEquals(3, locations.getAdapter().getItemCount());
        // The position 25.2, 55.3 is reported only after the location list has loaded.
        ReportingTest.locate(25.2, 55.3);
        // The nested phone list is looked up again on every poll, because the first row's view
        // holder may be missing or rebound while data loads.
        TestServer.await(() -> phones(locations) != null && phones(locations).getAdapter().getItemCount() == 1
                && "+971 4 123 4567".contentEquals(((TextView) phones(locations).getChildAt(0).findViewById(R.id.location_number_tv)).getText()));
        RecyclerView phones = phones(locations);
        ReportingTest.clickItem(phones, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        TestServer.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.idle();
        // Started intents are drained in order, skipping every intent that is not a call. If the
        // queue empties first, call is null and the assertion on it throws.
        Intent call = Shadows.shadowOf(home).getNextStartedActivity();
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) {
            call = Shadows.shadowOf(home).getNextStartedActivity(); // the system's own, such as permission requests
        }
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call data is "tel: " with a space, followed by the number exactly as displayed.
        assertEquals("tel: +971 4 123 4567", call.getDataString());
    }

    private static RecyclerView phones(RecyclerView locations) {
        // Returns null while the first location's row has no bound view holder, so callers can
        // poll on it.
        RecyclerView.ViewHolder first = locations.findViewHolderForAdapterPosition(0);
        return first == null ? null : first.itemView.findViewById(R.id.location_numbers_rv);
    }
}
