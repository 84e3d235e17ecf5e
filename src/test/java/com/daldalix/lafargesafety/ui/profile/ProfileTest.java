package com.daldalix.lafargesafety.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;


/** The profile, with the business unit's KPIs, the team and the QR ID card, and its edit. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    @Test
    public void profileShowsKpisAndTeam() throws InterruptedException {
        Activity home = TestServer.signIn("youssef.nabil@example.com", "supervise1");
        TestServer.tap(home.findViewById(R.id.profile_iv));
        Activity profile = TestServer.next(home);
        TestServer.await(() -> TestServer.listWithRows(profile, R.id.my_team_rv) != null
                && TestServer.listWithRows(profile, R.id.kpis_rv) != null);
        assertEquals(3, TestServer.listWithRows(profile, R.id.my_team_rv).getAdapter().getItemCount());
        assertEquals(2, TestServer.listWithRows(profile, R.id.kpis_rv).getAdapter().getItemCount());
        assertEquals("يوسف نبيل", ((TextView) profile.findViewById(R.id.name_tv)).getText().toString());
    }

    /** The QR ID card is loaded from the server with the session's authorization. */
    @Test
    public void qrIdCardIsShown() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        TestServer.tap(home.findViewById(R.id.profile_iv));
        Activity profile = TestServer.next(home);
        TestServer.await(() -> profile.findViewById(R.id.barcode_ll).isShown());
        TestServer.tap(profile.findViewById(R.id.barcode_ll));
        // The last shown dialog that holds the QR image view is taken. If none holds it, card
        // stays null and the next line throws, which fails the test.
        Dialog card = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.qr_dialog_iv) != null) card = dialog;
        }
        ImageView qr = card.findViewById(R.id.qr_dialog_iv);
        View progress = card.findViewById(R.id.imageProgressBar);
        // The progress bar going away is taken as the end of the image request. After that the
        // image view must be visible with a drawable set.
        TestServer.await(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertNotNull(qr.getDrawable());
    }

    /** The profile's edited name, birth date and camera photo are sent and kept by the server. */
    @Test
    public void editedProfileIsSent() throws Exception {
        // Camera and storage permissions are granted up front, so taking the photo is not stopped
        // by a permission request.
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity edit = openEditProfile();
        ((EditText) edit.findViewById(R.id.name_et)).setText("Omar H. Hassan");
        // Tapping the birth date field opens a DatePickerDialog, which is taken as the latest
        // dialog. Calendar.MAY is month 4 in Calendar's zero-based months. The idle lets the
        // dialog's result be handled before the next tap.
        TestServer.tap(edit.findViewById(R.id.age_et));
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birth.updateDate(1990, Calendar.MAY, 15);
        TestServer.tap(birth.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.idle();
        // The picture view opens a chooser dialog, and its photo entry is tapped. takePhoto then
        // supplies the camera's result to the edit screen.
        TestServer.tap(edit.findViewById(R.id.profile_pic_iv));
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_tv));
        TestServer.takePhoto(edit);
        TestServer.tap(edit.findViewById(R.id.toolbar_btn));

        JsonObject user = TestServer.get().store().users.get(101);
        // The server writes the name before the photo, so the test waits for both.
        TestServer.await(() -> "Omar H. Hassan".equals(user.get("name").getAsString()) && user.get("image").getAsString().contains("/media/"));
        assertEquals("Omar H. Hassan", user.get("name").getAsString());
        Calendar born = Calendar.getInstance();
        // birth_date is kept in seconds. For example, midnight UTC of 15 May 1990 is 642729600,
        // which is multiplied by 1000 for Calendar's milliseconds and then read back in the
        // default time zone.
        born.setTimeInMillis(user.get("birth_date").getAsLong() * 1000);
        assertEquals(1990, born.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, born.get(Calendar.MONTH));
        assertEquals(15, born.get(Calendar.DAY_OF_MONTH));
        assertTrue(user.get("image").getAsString().contains("/media/"));
    }

    /** A profile with no phone is refused on the screen, and nothing is sent. */
    @Test
    public void profileWithoutPhoneIsRefused() throws Exception {
        Activity edit = openEditProfile();
        ((EditText) edit.findViewById(R.id.name_et)).setText("Omar H. Hassan");
        EditText phone = edit.findViewById(R.id.phone_et);
        phone.setText("");
        TestServer.tap(edit.findViewById(R.id.toolbar_btn));
        assertEquals(edit.getString(R.string.required_field), phone.getError().toString());
        // The pause and the idle give any request the tap might have started time to reach the
        // store. The name still being unchanged then shows that nothing was sent.
        Thread.sleep(500);
        TestServer.idle();
        assertEquals("Omar Hassan", TestServer.get().store().users.get(101).get("name").getAsString());
        assertFalse(edit.isFinishing());
    }

    /**
     * Waits for the profile's name before using the toolbar menu, so editing starts only after the
     * profile has loaded. The menu is a dialog, and its edit entry opens the screen that is
     * returned.
     */
    private static Activity openEditProfile() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        TestServer.tap(home.findViewById(R.id.profile_iv));
        Activity profile = TestServer.next(home);
        TextView name = profile.findViewById(R.id.name_tv);
        TestServer.await(() -> name.getText().length() > 0);
        TestServer.tap(profile.findViewById(R.id.toolbar_menu));
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.edit_profile_tv));
        return TestServer.next(profile);
    }
}
