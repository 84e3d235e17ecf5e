/*
 * Drives the app's screens under Robolectric against TestServer. One employee sends a report
 * through ReportingTest, then a supervisor signs in and works on it from the dashboard. The
 * helpers build on each other: dashboardTab selects the dashboard, statistics waits for the
 * supervisor fragment's third tab to show a given pending count, and supervisorStatistics sends
 * the report and opens that tab as the supervisor. plan and proofAttached continue from there.
 * Tests check on-screen counts and lists as well as the report JSON in TestServer's store, and
 * they wait with TestServer.await because loading is asynchronous.
 */
package com.daldalix.lafargesafety.ui.home.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.BottomNavigationView;
import android.widget.EditText;
import android.widget.TextView;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport;
import com.daldalix.lafargesafety.ui.home.reporting.ReportingTest;
import com.daldalix.lafargesafety.ui.reports.plannedReports.FilterByActivity;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.SupervisorDashboardMainFragment;
import com.daldalix.lafargesafety.utils.Utils;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.parceler.Parcels;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;


/** The dashboard and supervisor jobs, on reports the run made through the app. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    /**
     * Selecting the bottom navigation item switches the same activity to the dashboard, which is
     * why the activity passed in is returned unchanged.
     */
    private static Activity dashboardTab(Activity home) throws InterruptedException {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_dashboard);
        return home;
    }

    /** The personal dashboard counts the points of the month's reports. */
    @Test
    public void dashboardShowsTheMonthsPoints() throws InterruptedException {
        ReportingTest.sendReport(TestServer.signIn("omar.hassan@example.com", "password101"), 1, "Blocked exit");
        Activity home = dashboardTab(TestServer.reopen());
        // The expected text goes through Utils.localizeNumbers, so the comparison holds whatever
        // digits the current locale uses for 10.
        String ten = Utils.localizeNumbers(home, 10);
        // The points view may not exist yet and its text may change after loading, so both
        // conditions are awaited before the assertion.
        TestServer.await(() -> home.findViewById(R.id.done_points_tv) != null
                && ten.contentEquals(((TextView) home.findViewById(R.id.done_points_tv)).getText()));
        assertEquals(ten, ((TextView) home.findViewById(R.id.done_points_tv)).getText().toString());
    }

    /** The supervisor's Statistics tab, once it counts pending the reports given. */
    private static Activity statistics(Activity signedIn, String pending) throws InterruptedException {
        Activity home = dashboardTab(signedIn);
        FragmentManager fragments = ((AppCompatActivity) home).getSupportFragmentManager();
        // The tabs are looked up inside the fragment's view, so the wait needs both a
        // SupervisorDashboardMainFragment in the container and its view created.
        TestServer.await(() -> fragments.findFragmentById(R.id.home_fragment_container) instanceof SupervisorDashboardMainFragment
                && fragments.findFragmentById(R.id.home_fragment_container).getView() != null);
        TabLayout tabs = fragments.findFragmentById(R.id.home_fragment_container).getView().findViewById(R.id.tabs);
        // Tab 2 is selected again on each poll until it is the selected one, because fewer than
        // three tabs may exist at first. The wait then also requires the pending count to match
        // and, unless that count is (0), the pending list to have rows.
        TestServer.await(() -> {
            if (tabs.getTabCount() > 2 && tabs.getSelectedTabPosition() != 2) tabs.getTabAt(2).select();
            return home.findViewById(R.id.pending_count_tv) != null
                    && pending.contentEquals(((TextView) home.findViewById(R.id.pending_count_tv)).getText())
                    && ("(0)".equals(pending) || TestServer.listWithRows(home, R.id.pending_rv) != null);
        });
        return home;
    }

    /** Omar's report goes to the supervisor of the nearest location, Tarek, who opens his statistics. */
    private static Activity supervisorStatistics() throws InterruptedException {
        // Omar sends the report, then Tarek signs in on another session, and his statistics must
        // count exactly one pending report.
        ReportingTest.sendReport(TestServer.signIn("omar.hassan@example.com", "password101"), 1, "Blocked exit");
        return statistics(TestServer.signInAnother("tarek.mostafa@example.com", "supervise2"), "(1)");
    }

    /** The supervisor's statistics count the pending report and list it. */
    @Test
    public void supervisorStatisticsListThePendingReport() throws InterruptedException {
        Activity home = supervisorStatistics();
        assertEquals("(1)", ((TextView) home.findViewById(R.id.pending_count_tv)).getText().toString());
        // The single pending report must appear as exactly one row in the pending list.
        assertEquals(1, TestServer.listWithRows(home, R.id.pending_rv).getAdapter().getItemCount());
    }

    /** Plans the pending report, from the supervisor's statistics, for the day given; back on a new home. */
    private static Activity plan(Calendar day) throws InterruptedException {
        // Opens the first pending row, waits for the plan icon to be shown and taps it, sets the
        // date picker to the given day and confirms.
        Activity home = supervisorStatistics();
        ReportingTest.clickItem(TestServer.listWithRows(home, R.id.pending_rv), 0);
        Activity report = TestServer.next(home);
        TestServer.await(() -> report.findViewById(R.id.plan_iv).isShown());
        TestServer.tap(report.findViewById(R.id.plan_iv));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        TestServer.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Takes the first report in TestServer's store, which is the one sent in
        // supervisorStatistics, and waits until it carries a due_date.
        JsonObject planned = TestServer.get().store().reports.values().iterator().next();
        TestServer.await(() -> planned.has("due_date"));
        // A new home activity is opened. Its statistics are awaited with a pending count of (0),
        // since the planned report no longer counts as pending.
        return statistics(TestServer.reopen(), "(0)");
    }

    /**
     * Adds calendar days to today, so inDays(1) on the last day of a month lands in the next
     * month.
     */
    private static Calendar inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    /** The statistics show these counts of planned reports and of reports waiting for approval. */
    private static void assertPlannedAndWaiting(Activity home, String planned, String waiting) throws InterruptedException {
        TextView plannedCount = home.findViewById(R.id.planned_count_tv);
        TextView waitingCount = home.findViewById(R.id.waiting_count_tv);
        // Both counts are awaited together because they may update at different moments.
        TestServer.await(() -> planned.contentEquals(plannedCount.getText()) && waiting.contentEquals(waitingCount.getText()));
        assertEquals(planned, plannedCount.getText().toString());
        assertEquals(waiting, waitingCount.getText().toString());
    }

    /** A plan within the month makes the report planned, listed under its date. */
    @Test
    public void plannedReportIsListedUnderItsDate() throws InterruptedException {
        Calendar tomorrow = inDays(1);
        // When tomorrow falls in the next month, today is planned instead, so the plan stays
        // within the month and counts as planned rather than waiting.
        boolean sameMonth = tomorrow.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        Activity home = plan(sameMonth ? tomorrow : Calendar.getInstance());
        assertPlannedAndWaiting(home, "(1)", "(0)");
        TestServer.tap(home.findViewById(R.id.planned_reports_container));
        Activity planned = TestServer.next(home);
        RecyclerView list = planned.findViewById(R.id.plannedReportsRecyclerView);
        // The one planned report gives two adapter items, and the same count must hold after the
        // priority filter is applied.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // Filtered by priority, low being the one ticked at first: the report is low, and stays.
        TestServer.tap(planned.findViewById(R.id.filter_icon));
        // Under Robolectric, the tap only records an activity started for a result.
        // FilterByActivity is therefore built from the recorded intent.
        ShadowActivity.IntentForResult filter = Shadows.shadowOf(planned).getNextStartedActivityForResult();
        Activity filterBy = Robolectric.buildActivity(FilterByActivity.class, filter.intent).setup().get();
        TestServer.tap(filterBy.findViewById(R.id.priority_check_box));
        TestServer.tap(filterBy.findViewById(R.id.toolbar_btn));
        TestServer.await(filterBy::isFinishing);
        // Applying must finish the filter screen with RESULT_OK and return one planned report in
        // the parceled SupervisorReport.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(filterBy).getResultCode());
        SupervisorReport filtered = Parcels.unwrap(Shadows.shadowOf(filterBy).getResultIntent().getParcelableExtra("filteredReports"));
        assertEquals(1, filtered.getPlanned().size());
        // The filter's result intent is delivered to the planned screen through its shadow, as if
        // the filter had returned normally.
        Shadows.shadowOf(planned).receiveResult(filter.intent, Activity.RESULT_OK, Shadows.shadowOf(filterBy).getResultIntent());
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // Dates picked in Arabic, applied after a switch to English: the screen asks for them again.
        TestServer.tap(planned.findViewById(R.id.filter_icon));
        // A fresh filter screen is built from the same recorded intent. Both the from and to
        // pickers are confirmed with their preset dates.
        Activity arabic = Robolectric.buildActivity(FilterByActivity.class, filter.intent).setup().get();
        TestServer.tap(arabic.findViewById(R.id.date_check_box));
        for (int end : new int[]{R.id.date_from_view, R.id.date_to_view}) {
            TestServer.tap(arabic.findViewById(end));
            TestServer.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // Runs the pending main-thread work from the date pickers before the language is switched.
        TestServer.idle();
        Injector.provideLocalSettings(null).convertToEnglish();
        // A new filter screen under English settings, built from the same intent, must refuse to
        // apply. It stays open and shows the pick_dates_again toast.
        Activity english = Robolectric.buildActivity(FilterByActivity.class, filter.intent).setup().get();
        TestServer.tap(english.findViewById(R.id.toolbar_btn));
        assertFalse(english.isFinishing());
        assertTrue(ShadowToast.showedToast(english.getString(R.string.pick_dates_again)));
    }

    /** A plan for a later month waits for approval, under the Planning tab of the waiting reports. */
    @Test
    public void laterPlanWaitsForApproval() throws InterruptedException {
        // Forty days ahead always falls in a later month, since no month has more than 31 days.
        // The expected counts are therefore planned (0) and waiting (1).
        Activity home = plan(inDays(40));
        assertPlannedAndWaiting(home, "(0)", "(1)");
        TestServer.tap(home.findViewById(R.id.waiting_reports_container));
        Activity waiting = TestServer.next(home);
        TestServer.await(() -> waiting.findViewById(R.id.plannedReportsRecyclerView) != null);
        RecyclerView list = waiting.findViewById(R.id.plannedReportsRecyclerView);
        // The waiting list shows two adapter items for the single planned report, just as the
        // planned list does.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** A plan for this month of next year is a later month too: the app says that it waits for approval. */
    @Test
    public void planForNextYearSaysItWaitsForApproval() throws InterruptedException {
        Calendar nextYear = Calendar.getInstance();
        // A year ahead has the same month number as today, yet the counts must still show it as
        // waiting, and the plan_waiting_approval toast must appear.
        nextYear.add(Calendar.YEAR, 1);
        assertPlannedAndWaiting(plan(nextYear), "(0)", "(1)");
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.plan_waiting_approval)));
    }

    /** Opens the pending report from the statistics and attaches a photo of proof from the camera. */
    private static Activity proofAttached() throws Exception {
        // Camera and storage permissions are granted up front so the photo step does not stop at a
        // permission check.
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = supervisorStatistics();
        ReportingTest.clickItem(TestServer.listWithRows(home, R.id.pending_rv), 0);
        Activity report = TestServer.next(home);
        TextView body = report.findViewById(R.id.report_description_tv);
        // Waits until the report's description has text and the solve icon is shown before tapping
        // it.
        TestServer.await(() -> body.getText().length() > 0 && report.findViewById(R.id.solve_iv).isShown());
        TestServer.tap(report.findViewById(R.id.solve_iv));
        // The solve tap opens a dialog. Its photo option is chosen, then TestServer.takePhoto is
        // called with the report screen.
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_tv));
        TestServer.takePhoto(report);
        return report;
    }

    /** The supervisor solves the report with proof; it is done, in his done reports, with its solution. */
    @Test
    public void solvedReportIsDone() throws Exception {
        Activity report = proofAttached();
        ((EditText) report.findViewById(R.id.issue_description_et)).setText("Exit cleared");
        TestServer.tap(report.findViewById(R.id.send_proof_tv));
        // Waits until the stored report's status becomes done, then checks the solution text and
        // that exactly one proof media entry was sent.
        JsonObject solved = TestServer.get().store().reports.values().iterator().next();
        TestServer.await(() -> "done".equals(solved.get("status").getAsString()));
        assertEquals("Exit cleared", solved.get("solution_desc").getAsString());
        assertEquals(1, solved.getAsJsonArray("proof_media").size());

        // After reopening, pending is back to (0), and the done count is awaited at (1) before the
        // done reports are opened.
        Activity home = statistics(TestServer.reopen(), "(0)");
        TestServer.await(() -> "(1)".contentEquals(((TextView) home.findViewById(R.id.done_count_tv)).getText()));
        TestServer.tap(home.findViewById(R.id.done_reports_container));
        Activity done = TestServer.next(home);
        // The done list, its adapter and its single row may each appear later, so all three are
        // awaited.
        TestServer.await(() -> done.findViewById(R.id.done_reports_rv) != null
                && ((RecyclerView) done.findViewById(R.id.done_reports_rv)).getAdapter() != null
                && ((RecyclerView) done.findViewById(R.id.done_reports_rv)).getAdapter().getItemCount() == 1);
        assertEquals(1, ((RecyclerView) done.findViewById(R.id.done_reports_rv)).getAdapter().getItemCount());

        ReportingTest.clickItem(TestServer.listWithRows(done, R.id.done_reports_rv), 0);
        Activity details = TestServer.next(done);
        TextView solution = details.findViewById(R.id.report_solution_description_tv);
        // The details screen must show the solution text that was sent.
        TestServer.await(() -> "Exit cleared".contentEquals(solution.getText()));
        assertEquals("Exit cleared", solution.getText().toString());
    }

    /** A solution without a description is not sent. */
    @Test
    public void solutionWithoutDescriptionIsRefused() throws Exception {
        Activity report = proofAttached();
        // Sending with an empty description must set the required_field error on the description
        // field. The stored report must also stay pending.
        TestServer.tap(report.findViewById(R.id.send_proof_tv));
        EditText description = report.findViewById(R.id.issue_description_et);
        assertEquals(report.getString(R.string.required_field), String.valueOf(description.getError()));
        assertEquals("pending", TestServer.get().store().reports.values().iterator().next().get("status").getAsString());
    }

    /** The supervisor delegates the pending report to H&S, and the screen closes once told. */
    @Test
    public void supervisorDelegatesTheReportToHs() throws InterruptedException {
        Activity home = supervisorStatistics();
        ReportingTest.clickItem(TestServer.listWithRows(home, R.id.pending_rv), 0);
        Activity report = TestServer.next(home);
        TextView body = report.findViewById(R.id.report_description_tv);
        TestServer.await(() -> body.getText().length() > 0 && report.findViewById(R.id.reassign_iv).isShown());
        TestServer.tap(report.findViewById(R.id.reassign_iv));
        JsonObject delegated = TestServer.get().store().reports.values().iterator().next();
        // Reassigning must set is_delegated on the stored report, and a dialog with an ok button
        // must then appear. Both are awaited before the tap.
        TestServer.await(() -> delegated.get("is_delegated").getAsBoolean() && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv) != null);
        assertTrue(delegated.get("is_delegated").getAsBoolean());
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        // Tapping ok in that dialog must finish the report screen.
        assertTrue(report.isFinishing());
    }
}
