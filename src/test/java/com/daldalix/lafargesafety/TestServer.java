package com.daldalix.lafargesafety;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldalix.lafargesafety.ui.home.reporting.NewReportFragment;
import com.daldalix.lafargesafety.ui.splash.SplashActivity;
import com.daldalix.lafargesafety.utils.Utils;

import android.support.v4.content.FileProvider;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import restserver.RestServer;

/**
 * The REST server's stand-in for the tests, started once, with the app pointed at it; and the
 * app driven from its launcher, screen by screen.
 */
public final class TestServer {

    private static RestServer sServer;
    private static final List<Activity> sScreens = new ArrayList<>();
    private static int sPictures;

    private TestServer() {
    }

    /** A new server, with the seed's state, that the app is pointed at from now on. */
    public static synchronized RestServer start() {
        closeScreens();
        resetStatics();
        // The earlier server keeps running: calls of earlier screens still under way end well,
        // rather than failing into screens that are gone.
        try {
            sServer = new RestServer(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty(Injector.BASE_URL_SETTING, sServer.url());
        return sServer;
    }

    /** Takes the windows of the flow's screens away, so that their views are no longer laid out. */
    public static void closeScreens() {
        for (Activity screen : sScreens) {
            try {
                screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
            } catch (RuntimeException gone) {
                // Its window was already taken away.
            }
        }
        sScreens.clear();
    }

    /**
     * ButterKnife ignores clicks until a runnable that it posts turns them on again; a test that
     * ends right after a click leaves them off, as the next test's looper starts empty. Glide keeps
     * the application of the test that first used it: it is made again for this test's, and the
     * old one is left running for the views of earlier tests. FileProvider keeps the files folder of the test that
     * first shared a file, and each test has its own.
     */
    private static void resetStatics() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field glide = Glide.class.getDeclaredField("glide");
            glide.setAccessible(true);
            glide.set(null, null);
            Glide.get(RuntimeEnvironment.getApplication());
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
            NewReportFragment.mLatitude = NewReportFragment.mLongitude = 0;
            NewReportFragment.mAddresses = null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static synchronized RestServer get() {
        return sServer != null ? sServer : start();
    }

    /**
     * The camera that the screen started for a photo, as the host would: it writes a photo to the
     * file it was given, and the screen gets its result.
     */
    public static void takePhoto(Activity screen) {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        try {
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", new File(Utils.filePath));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /** Runs what the main looper has due, such as ButterKnife turning clicks on again. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock going on with the real one, at least once and until the
     * condition holds; thirty seconds at most.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /**
     * Taps the view as a user would, failing where it has no width or height or shows nothing.
     * With -Dpictures=DIR (and -Drobolectric.graphicsMode=NATIVE), its window is saved there as a
     * PNG first.
     */
    public static void tap(View view) {
        idle();
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " can't be tapped: " + view.getWidth() + "x" + view.getHeight() + (view.isShown() ? "" : ", not shown"));
        }
        if (!shows(view)) throw new AssertionError(name + " shows nothing");
        String pictures = System.getProperty("pictures");
        if (pictures != null) {
            View root = view.getRootView();
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            new File(pictures).mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(pictures, String.format(Locale.ROOT, "%03d-%s.png", ++sPictures, name)))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        view.performClick();
    }

    /** A word, a hint, an image or a check box that shows, itself or among its children. */
    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof CompoundButton) return true;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            for (Drawable drawable : text.getCompoundDrawables()) if (drawable != null) return true;
            return text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0;
        }
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** The app started from its launcher, against a new server, on the screen it reaches. */
    public static Activity launch() throws InterruptedException {
        start();
        return reopen();
    }

    /** The app started again from its launcher, against the same server. */
    public static Activity reopen() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        sScreens.add(splash);
        return next(splash);
    }

    /** The app's next screen that the activity opened, started; the system's own are passed over. */
    public static Activity next(Activity activity) throws InterruptedException {
        Intent next = null;
        long end = System.currentTimeMillis() + 30_000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                next = started;
            } else if (started == null) {
                Thread.sleep(10);
            }
        }
        if (next == null) throw new AssertionError("no screen opened after " + activity.getClass().getSimpleName());
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity opened = Robolectric.buildActivity(type, next).setup().get();
            sScreens.add(opened);
            shadowOf(Looper.getMainLooper()).idle();
            return opened;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** An employee signed in through the landing and login screens, against a new server. */
    public static Activity signIn(String identifier, String password) throws InterruptedException {
        return logIn(launch(), identifier, password);
    }

    /** Another employee signed in on the same server, as on another phone. */
    public static Activity signInAnother(String identifier, String password) throws InterruptedException {
        Injector.provideLocalSettings(null).setUser(null);
        return logIn(reopen(), identifier, password);
    }

    private static Activity logIn(Activity landing, String identifier, String password) throws InterruptedException {
        tap(landing.findViewById(R.id.employee_btn));
        Activity login = next(landing);
        ((EditText) login.findViewById(R.id.identifier_et)).setText(identifier);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        tap(login.findViewById(R.id.login_btn));
        return next(login);
    }

    /** The first list with that id that has rows; screens can hold several views of one id. */
    public static RecyclerView listWithRows(Activity screen, int id) {
        return findList(screen.getWindow().getDecorView(), id, list -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /** The first list with that id that is what is looked for. */
    public static RecyclerView findList(View view, int id, Predicate<RecyclerView> wanted) {
        if (view.getId() == id && view instanceof RecyclerView && wanted.test((RecyclerView) view)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i), id, wanted);
                if (list != null) return list;
            }
        }
        return null;
    }
}
