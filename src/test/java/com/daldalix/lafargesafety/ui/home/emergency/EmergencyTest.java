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

/** J29: a location's emergency number is called once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyTest {

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    @Test
    public void emergencyNumberIsCalled() throws InterruptedException {
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_emergency);
        TestServer.await(() -> TestServer.listWithRows(home, R.id.emergency_rv) != null);
        RecyclerView locations = TestServer.listWithRows(home, R.id.emergency_rv);
        assertEquals(3, locations.getAdapter().getItemCount());
        TestServer.await(() -> locations.findViewHolderForAdapterPosition(0) != null);
        RecyclerView phones = locations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.location_numbers_rv);
        ReportingTest.clickItem(phones, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idle();
        Intent call = Shadows.shadowOf(home).getNextStartedActivity();
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) {
            call = Shadows.shadowOf(home).getNextStartedActivity(); // the system's own, such as permission requests
        }
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel: +20 3 4567 8901", call.getDataString()); // Alexandria is nearest to the first ask, at (-1, -1)
    }
}
