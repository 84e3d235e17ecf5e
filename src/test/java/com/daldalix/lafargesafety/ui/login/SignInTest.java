/*
 * Drives each sign-in path through Robolectric against TestServer's in-process store, starting
 * from TestServer.launch or TestServer.signIn and following each newly started screen with
 * TestServer.next after a tap. A test ends by checking either the session read back through
 * Injector.provideLocalSettings or the store's users, outbox and sessions. The private helpers
 * chain the shared steps: typing an identifier from the landing screen, reading the newest
 * e-mailed code, and filling both new-password fields. A test that needs the camera grants its
 * permission before launching, because the QR screen asks for it.
 */
package com.daldalix.lafargesafety.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.ui.home.MainActivity;
import com.daldalix.lafargesafety.ui.landingScreen.LandingActivity;
import com.daldalix.lafargesafety.ui.profile.show.ProfileActivity;
import com.daldalix.lafargesafety.ui.resetPassword.ResetPasswordActivity;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.c95_qr_scanner.QrReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The sign-in jobs, from the landing screen against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    /**
     * Writes the text straight into the field without key events; the cast means the id must name
     * an EditText.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** An employee signs in with e-mail and password and lands home with the session stored. */
    @Test
    public void employeeLogsInWithPassword() throws InterruptedException {
        Activity landing = TestServer.launch();
        TestServer.tap(landing.findViewById(R.id.employee_btn));
        // The employee button opens the login screen, and next returns it here; the following
        // screen is reached the same way after the login tap.
        Activity login = TestServer.next(landing);
        type(login, R.id.identifier_et, "omar.hassan@example.com");
        type(login, R.id.password_et, "password101");
        TestServer.tap(login.findViewById(R.id.login_btn));

        Activity home = TestServer.next(login);
        assertEquals(MainActivity.class, home.getClass());
        LocalSettings settings = Injector.provideLocalSettings(null);
        assertEquals(101, settings.getUser().getEmpId());
        // "Bearer " is 7 characters, so a length above 7 proves that a token follows the prefix
        // rather than the bare prefix alone.
        assertTrue(settings.getAuthorization().startsWith("Bearer ") && settings.getAuthorization().length() > 7);
    }

    /**
     * Types only the identifier, so it returns whatever screen the login tap opens; every caller
     * here gets the verification step, where a password or code is still due.
     */
    private static Activity loginAs(int typeButton, String identifier) throws InterruptedException {
        Activity landing = TestServer.launch();
        TestServer.tap(landing.findViewById(typeButton));
        Activity login = TestServer.next(landing);
        type(login, R.id.identifier_et, identifier);
        TestServer.tap(login.findViewById(R.id.login_btn));
        return TestServer.next(login);
    }

    /**
     * Returns everything after the first ": " of the newest outbox message, so a message ending in
     * ": 4821" yields "4821". An empty outbox makes get(-1) throw, so a code must have been sent
     * first.
     */
    private static String lastCodeSent() {
        List<String> outbox = TestServer.get().store().outbox;
        String last = outbox.get(outbox.size() - 1);
        return last.substring(last.indexOf(": ") + 2);
    }

    private static void assertSignedIn(Activity screen, int empId) {
        assertEquals(MainActivity.class, screen.getClass());
        assertEquals(empId, Injector.provideLocalSettings(null).getUser().getEmpId());
    }

    /** An international employee gets a passing code, asks for it again, and signs in with it. */
    @Test
    public void internationalEmployeeSignsInWithTheResentCode() throws InterruptedException {
        Activity verification = loginAs(R.id.international_employee_btn, "anna.berg@example.com");
        // The outbox size is taken before the resend tap, so the await below waits for a new
        // message rather than passing on the first code.
        int sent = TestServer.get().store().outbox.size();
        TestServer.tap(verification.findViewById(R.id.resend_email_tv));
        TestServer.await(() -> TestServer.get().store().outbox.size() > sent);
        // lastCodeSent reads the newest message, which is the resent code, not the one sent at
        // login.
        type(verification, R.id.verification_code_et, lastCodeSent());
        TestServer.tap(verification.findViewById(R.id.toolbar_btn));
        assertSignedIn(TestServer.next(verification), 102);
    }

    /** A contractor goes on from the identifier to the password. */
    @Test
    public void contractorSignsInWithPassword() throws InterruptedException {
        // Unlike the international employee, the contractor's verification screen takes a password
        // instead of a code.
        Activity verification = loginAs(R.id.contractor_btn, "mona.samir@example.com");
        type(verification, R.id.password_et, "contract1");
        TestServer.tap(verification.findViewById(R.id.toolbar_btn));
        assertSignedIn(TestServer.next(verification), 104);
    }

    /** The QR badge is read by the camera, once its permission is granted. */
    @Test
    public void userSignsInWithQrBadge() throws InterruptedException {
        // The permission is granted before the landing screen starts, so the QR screen can open
        // the camera.
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity landing = TestServer.launch();
        TestServer.tap(landing.findViewById(R.id.qr_login_btn));
        Activity qr = TestServer.next(landing);
        // seeCode feeds the badge's code to the reader, and the test asserts that the reader took
        // it; the sign-in then follows without any tap.
        assertTrue(QrReader.seeCode("QR-103"));
        assertSignedIn(TestServer.next(qr), 103);
    }

    /**
     * Types the same password into both fields so that they match, and returns the screen that the
     * confirm tap opens.
     */
    private static Activity setNewPassword(Activity reset, String password) throws InterruptedException {
        type(reset, R.id.password_et, password);
        type(reset, R.id.confirm_password_et, password);
        TestServer.tap(reset.findViewById(R.id.toolbar_btn));
        return TestServer.next(reset);
    }

    /** Forgot password, the e-mailed code, a new password, and home. */
    @Test
    public void forgottenPasswordIsResetWithTheEmailedCode() throws InterruptedException {
        Activity verification = loginAs(R.id.international_employee_btn, "luis.ortega@example.com");
        TestServer.tap(verification.findViewById(R.id.forgot_password_tv));
        Activity forget = TestServer.next(verification);
        type(forget, R.id.email_et, "luis.ortega@example.com");
        TestServer.tap(forget.findViewById(R.id.toolbar_btn));
        // The e-mail step opens a code screen whose code is read from the outbox, like a sign-in
        // code.
        Activity code = TestServer.next(forget);
        type(code, R.id.verification_code_et, lastCodeSent());
        TestServer.tap(code.findViewById(R.id.toolbar_btn));
        Activity reset = TestServer.next(code);
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        assertSignedIn(setNewPassword(reset, "luisnew123"), 107);
    }

    /** A user on first login must set a password before going on. */
    @Test
    public void firstLoginForcesAPasswordReset() throws InterruptedException {
        // This user's first login leads past the screen that signIn returns to the reset screen,
        // which next then yields.
        Activity home = TestServer.signIn("29808081234567", "firstpass1");
        Activity reset = TestServer.next(home);
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        Activity after = setNewPassword(reset, "sarapass12");
        assertSignedIn(after, 106);
        // Setting the password must clear the first-login flag held in the stored user.
        assertFalse(Injector.provideLocalSettings(null).getUser().isFirstLogin());
    }

    /** The profile menu's change of password is taken by the server. */
    @Test
    public void passwordIsChangedFromTheProfileMenu() throws InterruptedException {
        Activity home = TestServer.signIn("youssef.nabil@example.com", "supervise1");
        TestServer.tap(home.findViewById(R.id.profile_iv));
        Activity profile = TestServer.next(home);
        assertEquals(ProfileActivity.class, profile.getClass());
        TestServer.tap(profile.findViewById(R.id.toolbar_menu));
        // The password change sits in a dialog opened from the profile's toolbar menu.
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.change_password_tv));
        Activity change = TestServer.next(profile);
        type(change, R.id.old_password_et, "supervise1");
        type(change, R.id.new_password_et, "supervise2");
        type(change, R.id.confirm_password_et, "supervise2");
        TestServer.tap(change.findViewById(R.id.toolbar_btn));
        // The change screen finishing marks success; the store then holds the new password under
        // user 105.
        TestServer.await(change::isFinishing);
        assertTrue(change.isFinishing());
        assertEquals("supervise2", TestServer.get().store().users.get(105).get("password").getAsString());
    }

    /** A guest's profile icon logs out, back to the landing screen with the session cleared. */
    @Test
    public void guestLogsOutFromHome() throws InterruptedException {
        Activity verification = loginAs(R.id.guest_btn, "karim.adel@example.com");
        type(verification, R.id.password_et, "guestpass1");
        TestServer.tap(verification.findViewById(R.id.toolbar_btn));
        Activity home = TestServer.next(verification);
        // For a guest the profile icon logs out instead of opening the profile, as it does in the
        // test above.
        TestServer.tap(home.findViewById(R.id.profile_iv));
        assertEquals(LandingActivity.class, TestServer.next(home).getClass());
        assertNull(Injector.provideLocalSettings(null).getUser());
        // Logout leaves only the bare "Bearer " prefix, with no token after it.
        assertEquals("Bearer ", Injector.provideLocalSettings(null).getAuthorization());
    }

    /** Once the server has ended the session, the next resume says so and clears it. */
    @Test
    public void sessionEndedByTheServerLogsOutOnResume() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        // Waiting for the FCM token ensures that this stored value has arrived before the server's
        // sessions are emptied.
        TestServer.await(() -> !Injector.provideLocalSettings(null).getFcmToken().isEmpty());
        TestServer.get().store().sessions.clear();
        // A freshly set-up MainActivity stands for the resume; while starting, it finds its
        // session gone and clears the stored user.
        ActivityController<MainActivity> again = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> Injector.provideLocalSettings(null).getUser() == null);
        assertNull(Injector.provideLocalSettings(null).getUser());
        // button1 is the alert dialog's positive button; tapping it opens the landing screen.
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertEquals(LandingActivity.class, TestServer.next(again.get()).getClass());
    }

    /** A contractor's password under 8 characters is refused before anything is sent. */
    @Test
    public void shortPasswordIsRefused() throws InterruptedException {
        Activity verification = loginAs(R.id.contractor_btn, "mona.samir@example.com");
        // "short" has 5 characters, under the 8 required, so the error appears as soon as it is
        // typed and the button is disabled before any request.
        type(verification, R.id.password_et, "short");
        TextInputLayout password = verification.findViewById(R.id.password_container);
        assertEquals(verification.getString(R.string.password_error), String.valueOf(password.getError()));
        assertFalse(verification.findViewById(R.id.toolbar_btn).isEnabled());
    }
}
