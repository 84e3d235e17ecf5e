/*
 * Exercises ProdDraftsRepository over a fresh Room ReportsDatabase. oneDraftOf7 resets the
 * database singleton, saves one report for employee 7 and blocks until the save callback fires.
 * load reads an employee's drafts back by polling while it runs the main looper. The tests use
 * these helpers to check that drafts are filtered by employee id, and that deleting a draft both
 * calls its callback and removes it from later reads.
 */
package com.daldalix.lafargesafety.repositories.drafts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daldalix.lafargesafety.database.Report;
import com.daldalix.lafargesafety.database.ReportsDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The drafts store, through ProdDraftsRepository and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class ProdDraftsRepositoryTest {

    /** A new drafts store holding one draft, of employee 7. */
    private static ProdDraftsRepository oneDraftOf7() throws InterruptedException {
        // Dropping the shared database instance first makes each call start from a new database,
        // so drafts saved by an earlier test cannot show up in the results.
        ReportsDatabase.destroyInstance();
        ProdDraftsRepository drafts = new ProdDraftsRepository(ReportsDatabase.getDatabase(RuntimeEnvironment.getApplication()));
        Report report = new Report();
        report.setEmpId(7);
        // The save completes asynchronously. The callback counts the latch down, and the await
        // gives up after 10 seconds so the test fails instead of hanging.
        CountDownLatch saved = new CountDownLatch(1);
        drafts.addToDrafts(report, result -> saved.countDown());
        assertTrue(saved.await(10, TimeUnit.SECONDS));
        return drafts;
    }

    @Test
    public void draftIsNotListedForAnotherEmployee() throws Exception {
        assertTrue(load(oneDraftOf7(), 8).isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static List<Report> load(ProdDraftsRepository drafts, int empId) throws InterruptedException {
        // Holds the list handed to the callback; null means no answer has come yet.
        AtomicReference<List<Report>> result = new AtomicReference<>();
        drafts.getDrafts(empId, reports -> result.set((List<Report>) reports));
        // Polls for up to 10 seconds, sleeping 10 ms and then idling the main looper on each pass,
        // so that a result posted to the main thread gets delivered. On timeout the method returns
        // null.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    /** A deleted draft is gone, and the caller is told so that it can list the drafts again. */
    @Test
    public void deletedDraftIsGoneAndTheCallerIsTold() throws Exception {
        ProdDraftsRepository drafts = oneDraftOf7();

        CountDownLatch deleted = new CountDownLatch(1);
        // The draft deleted is the one read back from the repository, not the unsaved report built
        // in oneDraftOf7. The final load confirms that employee 7 then has no drafts.
        drafts.deleteReport(load(drafts, 7).get(0), result -> deleted.countDown());
        assertTrue(deleted.await(10, TimeUnit.SECONDS));
        assertTrue(load(drafts, 7).isEmpty());
    }
}
