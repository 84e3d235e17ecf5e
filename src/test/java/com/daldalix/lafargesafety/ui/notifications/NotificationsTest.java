package com.daldalix.lafargesafety.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.ui.home.reporting.ReportingTest;
import com.daldalix.lafargesafety.ui.reports.pendingReport.PendingReportDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The unread count on home, and the notification list from the bell. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    /**
     * Signs Omar in with that many unread reports to look at, the newest with the highest id, and
     * opens home again, which shows the unread count as given.
     */
    private static Activity homeWithNotifications(int count, String shown) throws InterruptedException {
        TestServer.signIn("omar.hassan@example.com", "password101");
        for (int id = 1; id <= count; id++) {
            TestServer.get().store().notify(101, "ReceiveReport", id, "Report " + id, new JsonArray());
        }
        Activity home = TestServer.reopen();
        TextView counter = home.findViewById(R.id.notifications_counter_tv);
        TestServer.await(() -> shown.contentEquals(counter.getText()));
        assertEquals(shown, counter.getText().toString());
        return home;
    }

    /** Above 99 unread, home shows "99+". */
    @Test
    public void unreadCountAbove99Shows99Plus() throws InterruptedException {
        homeWithNotifications(100, "99+");
    }

    /** The list comes page by page; an item tapped is read and opens its report. */
    @Test
    public void notificationIsReadAndOpensItsReport() throws InterruptedException {
        Activity home = homeWithNotifications(25, "25");
        TestServer.tap(home.findViewById(R.id.notifications_iv));
        Activity list = TestServer.next(home);
        TestServer.await(() -> TestServer.listWithRows(list, R.id.notifications_rv) != null);
        RecyclerView rows = TestServer.listWithRows(list, R.id.notifications_rv);
        assertEquals(20, rows.getAdapter().getItemCount());
        rows.scrollToPosition(19);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 25);
        assertEquals(25, rows.getAdapter().getItemCount());
        assertEquals("0", Injector.provideLocalSettings(null).getApplicationBadgeCounterValue());

        rows.scrollToPosition(0);
        ReportingTest.clickItem(rows, 0);
        Activity report = TestServer.next(list);
        assertEquals(PendingReportDetailsActivity.class, report.getClass());
        assertEquals(25, report.getIntent().getIntExtra("report_id", -1));
        JsonObject newest = TestServer.get().store().notifications.get(101).get(0);
        TestServer.await(() -> newest.get("is_read").getAsBoolean());
        assertTrue(newest.get("is_read").getAsBoolean());
    }
}
