package com.daldalix.lafargesafety.ui.home.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.ui.home.reporting.history.HistoryAdapter;
import com.daldalix.lafargesafety.ui.views.MediaViewerFragment.MediaViewerFragment;
import com.daldalix.lafargesafety.utils.Utils;
import com.google.gson.JsonObject;

import com.daldalix.c95_qr_scanner.QrReader;

import mediapicker.MediaPickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reporting jobs, from home, against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportingTest {

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    public static int count(Activity home) {
        RecyclerView categories = home.findViewById(R.id.report_categories_rv);
        return categories == null || categories.getAdapter() == null ? 0 : categories.getAdapter().getItemCount();
    }

    public static void allowLocation() {
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Hands the device's location to the GPS, as the host would. */
    public static void locate(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The Reporting tab lists the report categories, with the device located. */
    @Test
    public void reportingTabListsTheCategories() throws InterruptedException {
        allowLocation();
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        locate(25.2, 55.3);
        TestServer.await(() -> count(home) > 0);
        assertEquals(9, count(home));
    }

    /** Clicks the row at the position, once the list has scrolled to it and laid it out. */
    public static boolean clickItem(RecyclerView list, int position) {
        try {
            TestServer.await(() -> {
                if (list.findViewHolderForAdapterPosition(position) != null) return true;
                list.scrollToPosition(position);
                list.requestLayout();
                return false;
            });
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position + " in a list of " + list.getWidth() + "x" + list.getHeight()
                    + " with " + (list.getAdapter() == null ? "no adapter" : list.getAdapter().getItemCount() + " items")
                    + ", shown " + list.isShown());
        }
        TestServer.tap(row.itemView);
        return true;
    }

    /** Picks the first choice of the list dialog that the click opened. */
    public static void choose(Activity screen, int field, int title) throws InterruptedException {
        TestServer.tap(screen.findViewById(field));
        TestServer.await(() -> choices(screen, title) != null && choices(screen, title).getAdapter() != null
                && choices(screen, title).getAdapter().getItemCount() > 0);
        RecyclerView choices = choices(screen, title);
        TestServer.await(() -> choices.findViewHolderForAdapterPosition(0) != null);
        TestServer.tap(choices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_view));
    }

    private static RecyclerView choices(Activity screen, int title) {
        Fragment dialog = screen.getFragmentManager().findFragmentByTag(screen.getString(title));
        return dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.items_list);
    }

    /** Sends a report of the category at the position, from home; returns the create screen. */
    public static Activity sendReport(Activity home, int position, String description) throws InterruptedException {
        TestServer.await(() -> count(home) > 0);
        clickItem(home.findViewById(R.id.report_categories_rv), position);
        Activity create = TestServer.next(home);
        submit(create, description);
        return create;
    }

    /** Fills the create screen's description and specification and sends the report, once the server has it. */
    private static void submit(Activity create, String description) throws InterruptedException {
        // The nearest area's first supervisor is picked by the screen itself.
        TextView supervisor = create.findViewById(R.id.supervisor_tv);
        TestServer.await(() -> supervisor.getText().length() > 0);
        ((EditText) create.findViewById(R.id.report_description_et)).setText(description);
        choose(create, R.id.report_specification_tv, R.string.report_specification);
        TestServer.tap(create.findViewById(R.id.send_btn));
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_tv));
        TestServer.await(() -> !TestServer.get().store().reports.isEmpty());
    }

    /** Ticks the user at the position in the mention dialog that the add icon opens, and confirms. */
    public static void mention(AppCompatActivity screen, int position) throws InterruptedException {
        TestServer.tap(screen.findViewById(R.id.add_mentioned_iv));
        TestServer.await(() -> mentionedUsers(screen) != null && mentionedUsers(screen).getAdapter() != null
                && mentionedUsers(screen).getAdapter().getItemCount() > 0);
        clickItem(mentionedUsers(screen), position);
        TestServer.tap(screen.getSupportFragmentManager().findFragmentByTag(screen.getString(R.string.mention)).getView().findViewById(R.id.doneBtn));
        TestServer.idle();
    }

    private static RecyclerView mentionedUsers(AppCompatActivity screen) {
        android.support.v4.app.Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag(screen.getString(R.string.mention));
        return dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.mentioned_users_dialog_rv);
    }

    /** A report of a category, with its specification and a mentioned colleague, is sent and earns its points. */
    @Test
    public void reportIsCreatedFromACategory() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        TestServer.await(() -> count(home) > 0);
        clickItem(home.findViewById(R.id.report_categories_rv), 1);
        AppCompatActivity create = (AppCompatActivity) TestServer.next(home);
        mention(create, 0); // Anna Berg, who has no photo
        submit(create, "Blocked fire exit");

        TextView description = create.findViewById(R.id.uploading_description);
        String earned = create.getString(R.string.you_earned) + " " + Utils.getPoints(create, 10);
        TestServer.await(() -> earned.contentEquals(description.getText()));
        assertEquals(earned, description.getText().toString());
        JsonObject report = TestServer.get().store().reports.values().iterator().next();
        assertEquals("Blocked fire exit", report.get("body").getAsString());
        assertEquals(2, report.get("category_id").getAsInt());
        assertEquals(102, report.getAsJsonArray("mentioned").get(0).getAsInt());
    }

    /** A report without a description or a specification, or a toolbox talk without attendees, is not sent. */
    @Test
    public void incompleteReportIsRefused() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        TestServer.await(() -> count(home) > 0);
        clickItem(home.findViewById(R.id.report_categories_rv), 1);
        Activity create = TestServer.next(home);
        TestServer.tap(create.findViewById(R.id.send_btn));
        EditText description = create.findViewById(R.id.report_description_et);
        assertEquals(create.getString(R.string.required_field), String.valueOf(description.getError()));
        description.setText("Blocked fire exit");
        TestServer.idle();
        TestServer.tap(create.findViewById(R.id.send_btn));
        TextView specification = create.findViewById(R.id.report_specification_tv);
        assertEquals(create.getString(R.string.required_field), String.valueOf(specification.getError()));

        create.finish();
        clickItem(home.findViewById(R.id.report_categories_rv), 4); // a toolbox talk
        Activity talk = TestServer.next(home);
        ((EditText) talk.findViewById(R.id.report_description_et)).setText("Working at height");
        choose(talk, R.id.report_specification_tv, R.string.report_specification);
        TestServer.idle();
        TestServer.tap(talk.findViewById(R.id.send_btn));
        assertEquals(talk.getString(R.string.no_attendees), ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.get().store().reports.isEmpty());
    }

    /** The History tab lists the user's report, and opens its details. */
    @Test
    public void historyListsAndOpensTheReport() throws InterruptedException {
        sendReport(TestServer.signIn("omar.hassan@example.com", "password101"), 1, "Spill near the kiln");
        Activity home = TestServer.reopen();
        TestServer.await(() -> home.findViewById(R.id.tabs) != null);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        TestServer.await(() -> history(home) != null && history(home).getAdapter() != null && history(home).getAdapter().getItemCount() > 0);
        clickItem(history(home), 0);
        Activity details = TestServer.next(home);
        TextView body = details.findViewById(R.id.report_description_tv);
        TestServer.await(() -> "Spill near the kiln".contentEquals(body.getText()));
        assertEquals("Spill near the kiln", body.getText().toString());
    }

    /** The History tab's list (the Drafts tab's has the same id). */
    private static RecyclerView history(Activity home) {
        return TestServer.findList(home.getWindow().getDecorView(), R.id.reports_history_rv, list -> list.getAdapter() instanceof HistoryAdapter);
    }


    /** The country's KPIs are shown, and a leading one opens the dialog of the leading KPIs. */
    @Test
    public void countryKpisOpenTheirDialog() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        RecyclerView kpis = home.findViewById(R.id.country_kpis_rv);
        TestServer.await(() -> kpis.getAdapter() != null && kpis.getAdapter().getItemCount() == 3);
        assertEquals(3, kpis.getAdapter().getItemCount());
        clickItem(kpis, 0);
        TestServer.await(() -> home.getFragmentManager().findFragmentByTag("Dialog") != null
                && home.getFragmentManager().findFragmentByTag("Dialog").getView() != null);
        View dialog = home.getFragmentManager().findFragmentByTag("Dialog").getView();
        RecyclerView leading = dialog.findViewById(R.id.kpis_rv);
        assertEquals(2, leading.getAdapter().getItemCount());
        assertEquals("Egypt", ((TextView) dialog.findViewById(R.id.country_tv)).getText().toString());
    }

    /** An attendee of a toolbox talk is added by scanning their QR badge, and sent with it. */
    @Test
    public void attendeeIsAddedByTheirQrBadge() throws InterruptedException {
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        TestServer.await(() -> count(home) > 0);
        clickItem(home.findViewById(R.id.report_categories_rv), 4);
        Activity create = TestServer.next(home);
        TestServer.await(() -> {
            TestServer.tap(create.findViewById(R.id.qr_iv));
            return Shadows.shadowOf(create).peekNextStartedActivity() != null;
        });
        Activity qr = TestServer.next(create);
        assertTrue(QrReader.seeCode("QR-104"));
        TestServer.await(qr::isFinishing);
        Shadows.shadowOf(create).receiveResult(qr.getIntent(), Shadows.shadowOf(qr).getResultCode(), Shadows.shadowOf(qr).getResultIntent());

        ((EditText) create.findViewById(R.id.report_description_et)).setText("Lifting plan");
        choose(create, R.id.report_specification_tv, R.string.report_specification);
        TestServer.tap(create.findViewById(R.id.send_btn));
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_tv));
        TestServer.await(() -> !TestServer.get().store().reports.isEmpty());
        JsonObject report = TestServer.get().store().reports.values().iterator().next();
        assertEquals(104, report.getAsJsonArray("mentioned").get(0).getAsInt());
    }

    /** The other app's category opens its store page when the app is not installed. */
    @Test
    public void externalAppCategoryOpensItsStorePage() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        TestServer.await(() -> count(home) > 0);
        RecyclerView categories = home.findViewById(R.id.report_categories_rv);
        TestServer.await(() -> {
            clickItem(categories, 8);
            return Shadows.shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent store = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lh.bog.global", store.getDataString());
    }

    /**
     * Sends a report with what the camera took when asked from the category's camera icon
     * (source: R.id.photo_tv or R.id.video_tv), and opens that media from the report's details.
     */
    private static AppCompatActivity sendAndOpenMedia(int source, String action, byte[] taken) throws Exception {
        Activity create = createFromCameraIcon(source);

        // The camera, as the host would: it writes to the file it was given.
        Intent camera = Shadows.shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(action, camera.getAction());
        Files.write(new File(Utils.filePath).toPath(), taken);
        Shadows.shadowOf(create).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(Utils.filePath))));
        submit(create, "Broken guard rail");
        assertEquals(1, TestServer.get().store().reports.values().iterator().next().getAsJsonArray("media").size());

        Activity again = TestServer.reopen();
        TestServer.await(() -> again.findViewById(R.id.tabs) != null);
        ((TabLayout) again.findViewById(R.id.tabs)).getTabAt(2).select();
        TestServer.await(() -> history(again) != null && history(again).getAdapter().getItemCount() > 0);
        clickItem(history(again), 0);
        AppCompatActivity details = (AppCompatActivity) TestServer.next(again);
        View media = details.findViewById(R.id.single_media_iv);
        TestServer.await(() -> media.getVisibility() == View.VISIBLE);
        TestServer.tap(media);
        TestServer.await(() -> details.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) != null);
        assertTrue(details.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof MediaViewerFragment);
        return details;
    }

    /** The create screen of a category, opened from its camera icon on the source (R.id.photo_tv, video_tv or gallery_tv). */
    private static Activity createFromCameraIcon(int source) throws InterruptedException {
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        TestServer.await(() -> count(home) > 0);
        RecyclerView categories = home.findViewById(R.id.report_categories_rv);
        TestServer.await(() -> categories.findViewHolderForAdapterPosition(1) != null);
        TestServer.tap(categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.camera_icon_iv));
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(source));
        return TestServer.next(home);
    }

    /** A photo picked from the gallery is sent with the report. */
    @Test
    public void galleryPhotoIsSent() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", new File(pictures, "spill.jpg"));
        Activity create = createFromCameraIcon(R.id.gallery_tv);

        // The gallery: the user ticks the photo and confirms.
        Intent gallery = Shadows.shadowOf(create).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(MediaPickerActivity.class, gallery).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) screen.getChildAt(0)).setItemChecked(0, true);
        TestServer.tap(screen.getChildAt(1));
        Shadows.shadowOf(create).receiveResult(gallery, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        TestServer.idle();
        // The screen shows the photo beside its add tile.
        assertEquals(2, ((RecyclerView) create.findViewById(R.id.media_files_rv)).getAdapter().getItemCount());

        submit(create, "Oil spill");
        JsonObject report = TestServer.get().store().reports.values().iterator().next();
        assertEquals(1, report.getAsJsonArray("media").size());
        assertTrue(report.getAsJsonArray("media").get(0).getAsJsonObject().get("url").getAsString().endsWith("spill.jpg"));
    }

    /** A photo taken for a report is shown full-screen from the report's details. */
    @Test
    public void reportPhotoOpensInTheMediaViewer() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        AppCompatActivity details = sendAndOpenMedia(R.id.photo_tv, MediaStore.ACTION_IMAGE_CAPTURE, jpeg.toByteArray());
        TestServer.await(() -> details.findViewById(R.id.photo_iv) != null && details.findViewById(R.id.photo_iv).isShown());
        assertTrue(details.findViewById(R.id.photo_iv).isShown());
    }

    /** A report's video plays through ExoPlayer, whose error shows where it can't be read. */
    @Test
    public void reportVideoShowsThePlayersError() throws Exception {
        AppCompatActivity details = sendAndOpenMedia(R.id.video_tv, MediaStore.ACTION_VIDEO_CAPTURE, new byte[]{0, 0, 0, 8, 'j', 'u', 'n', 'k'});
        View viewer = details.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getView();
        String expected = details.getString(R.string.server_error);
        TestServer.await(() -> viewer.findViewById(R.id.player_errorTv) != null
                && expected.contentEquals(((TextView) viewer.findViewById(R.id.player_errorTv)).getText()));
        assertEquals(expected, ((TextView) viewer.findViewById(R.id.player_errorTv)).getText().toString());
        // After a source error the video is played again, with word that the server is being reached.
        assertEquals(details.getString(R.string.connecting_to_server), ShadowToast.getTextOfLatestToast());
    }
}
