package com.daldalix.lafargesafety;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import restserver.RestServer;

/** The REST server's stand-in for the tests, started once, with the app pointed at it. */
public final class TestServer {

    private static RestServer sServer;

    private TestServer() {
    }

    public static synchronized RestServer get() {
        if (sServer == null) {
            try {
                sServer = new RestServer(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(Injector.BASE_URL_SETTING, sServer.url());
        }
        return sServer;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
