/*
 * Signs in through the repository that Injector provides for the application, against TestServer,
 * which is started before each test. Whichever callback answers is recorded. login blocks until
 * either a user or a failure has been stored, so the test can assert on both fields. A wrong
 * password must yield no user and the server's message as a plain string.
 */
package com.daldalix.lafargesafety.repositories.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** Sign-in through the app's own repository against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProdUserRepositoryTest {

    /**
     * Filled only by onSuccess; stays null when sign-in fails.
     */
    private final AtomicReference<User> mUser = new AtomicReference<>();
    /**
     * Typed as Object because a failure may arrive as a message, as an error id (an Integer) or as
     * the token-expired text. An error id therefore never equals the expected message string.
     */
    private final AtomicReference<Object> mFailure = new AtomicReference<>();

    @Before
    public void startServer() {
        TestServer.start();
        // Local settings are switched to English before each test, in line with the English
        // failure text the test expects.
        Injector.provideLocalSettings(null).convertToEnglish();
    }

    private void login(String email, String password) throws InterruptedException {
        Injector.provideUsersRepository(RuntimeEnvironment.getApplication()).login(1, email, 0, password, new OnUserResult<User>() {
            @Override
            public void onSuccess(User result) {
                mUser.set(result);
            }

            @Override
            public void onFailure(String message) {
                mFailure.set(message);
            }

            @Override
            public void onFailure(int errorId) {
                mFailure.set(errorId);
            }

            @Override
            public void onTokenExpired() {
                mFailure.set("token expired");
            }
        });
        // Waits until any of the four callbacks has stored a result; the assertions read the
        // fields only after this.
        TestServer.await(() -> mUser.get() != null || mFailure.get() != null);
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() throws InterruptedException {
        login("omar.hassan@example.com", "wrong-password");
        assertNull(mUser.get());
        assertEquals("Wrong user name or password", mFailure.get());
    }
}
