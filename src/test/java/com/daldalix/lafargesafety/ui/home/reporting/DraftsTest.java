package com.daldalix.lafargesafety.ui.home.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.database.ReportsDatabase;
import com.daldalix.lafargesafety.ui.home.reporting.drafts.DraftsAdapter;
import com.daldalix.lafargesafety.ui.reports.editDraft.EditDraftActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The draft jobs: a report saved as a draft, listed, edited and sent. */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    @Before
    public void newDatabase() {
        ReportsDatabase.destroyInstance();
    }

    /** Fills a report of the category at the position and saves it to the drafts; returns home again. */
    private static Activity saveDraft(String description) throws InterruptedException {
        return saveDraft(TestServer.signIn("omar.hassan@example.com", "password101"), description);
    }

    private static Activity saveDraft(Activity home, String description) throws InterruptedException {
        TestServer.await(() -> ReportingTest.count(home) > 0);
        ReportingTest.clickItem(home.findViewById(R.id.report_categories_rv), 1);
        Activity create = TestServer.next(home);
        ((EditText) create.findViewById(R.id.report_description_et)).setText(description);
        ReportingTest.choose(create, R.id.report_specification_tv, R.string.report_specification);
        TestServer.tap(create.findViewById(R.id.send_btn));
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.video_tv));
        TestServer.await(create::isFinishing);

        Activity again = TestServer.reopen();
        TestServer.await(() -> again.findViewById(R.id.tabs) != null);
        ((TabLayout) again.findViewById(R.id.tabs)).getTabAt(1).select();
        TestServer.await(() -> drafts(again) != null && drafts(again).getAdapter().getItemCount() > 0);
        return again;
    }

    /** The Drafts tab's list (the History tab's has the same id). */
    private static RecyclerView drafts(Activity home) {
        return TestServer.findList(home.getWindow().getDecorView(), R.id.reports_history_rv, list -> list.getAdapter() instanceof DraftsAdapter);
    }


    private static void clickInDraft(Activity home, int button) throws InterruptedException {
        TestServer.await(() -> drafts(home).findViewHolderForAdapterPosition(0) != null);
        View row = drafts(home).findViewHolderForAdapterPosition(0).itemView;
        TestServer.tap(row);
        TestServer.tap(row.findViewById(button));
    }

    /** The drafts that the Drafts tab lists once the app is opened again. */
    private static int draftsOnReopen() throws InterruptedException {
        Activity home = TestServer.reopen();
        TestServer.await(() -> home.findViewById(R.id.tabs) != null);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        TestServer.await(() -> drafts(home) != null);
        return drafts(home).getAdapter().getItemCount();
    }

    /** A draft is listed under Drafts, and sending it reports it and takes it off the drafts. */
    @Test
    public void draftIsListedAndSent() throws InterruptedException {
        Activity home = saveDraft("Loose cable on the floor");
        assertEquals(1, drafts(home).getAdapter().getItemCount());
        clickInDraft(home, R.id.send_btn);
        TestServer.await(() -> !TestServer.get().store().reports.isEmpty());
        JsonObject report = TestServer.get().store().reports.values().iterator().next();
        assertEquals("Loose cable on the floor", report.get("body").getAsString());
        assertEquals(0, draftsOnReopen());
    }

    /** Once the last draft is deleted, a draft saved afterwards is listed again when the screen comes back. */
    @Test
    public void draftSavedAfterDeletingTheLastIsListed() throws InterruptedException {
        Activity home = saveDraft("Loose cable on the floor");
        clickInDraft(home, R.id.delete_btn);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(0).select();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        saveDraft(home, "Wet floor");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        TestServer.await(() -> drafts(home).getAdapter().getItemCount() == 1);
        clickInDraft(home, R.id.send_btn);
    }

    /** A draft opened for editing is changed, its description and its mentions, and sent with the changes. */
    @Test
    public void editedDraftIsSent() throws InterruptedException {
        Activity home = saveDraft("Wet floor");
        clickInDraft(home, R.id.edit_btn);
        Activity edit = TestServer.next(home);
        assertEquals(EditDraftActivity.class, edit.getClass());
        EditText description = edit.findViewById(R.id.report_description_et);
        assertEquals("Wet floor", description.getText().toString());
        description.setText("Wet floor near the stairs");
        ReportingTest.mention((AppCompatActivity) edit, 1);
        assertEquals("كريم عادل", ((TextView) edit.findViewById(R.id.mentioned_user_tv)).getText().toString());
        TestServer.tap(edit.findViewById(R.id.send_btn));
        TestServer.await(() -> !TestServer.get().store().reports.isEmpty());
        JsonObject report = TestServer.get().store().reports.values().iterator().next();
        assertEquals("Wet floor near the stairs", report.get("body").getAsString());
        assertEquals(103, report.getAsJsonArray("mentioned").get(0).getAsInt());
        TestServer.await(edit::isFinishing);
        assertTrue(edit.isFinishing());
    }
}
