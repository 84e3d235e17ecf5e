package com.daldalix.lafargesafety.ui.inspection;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.ui.home.MainActivity;
import com.daldalix.lafargesafety.ui.home.reporting.ReportingTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A house-keeping inspection, from its category to the done dialog. */
@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

    private static final int HOUSE_KEEPING = 7;

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    /** The inspection's form, with the nearest area and the first inspection type picked by the screen. */
    private static Activity inspectionForm() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        TestServer.await(() -> ReportingTest.count(home) > 0);
        ReportingTest.clickItem(home.findViewById(R.id.report_categories_rv), HOUSE_KEEPING);
        Activity inspection = TestServer.next(home);
        TextView area = inspection.findViewById(R.id.areaTV), type = inspection.findViewById(R.id.type_tv);
        TestServer.await(() -> area.length() > 0 && type.length() > 0);
        return inspection;
    }

    /** A view of the form (step 0) or of the questions (step 1). */
    private static <T extends View> T inStep(int step, int id) {
        return CreateNewInspectionActivity.fragments.get(step).getView().findViewById(id);
    }

    /** Answers each question of the step shown with yes. */
    private static void answerAll() throws InterruptedException {
        RecyclerView questions = inStep(1, R.id.questionsRV);
        for (int row = 0; row < questions.getAdapter().getItemCount(); row++) {
            int at = row;
            TestServer.await(() -> questions.findViewHolderForAdapterPosition(at) != null);
            TestServer.tap(questions.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.yesLY));
        }
    }

    /** Every question answered step by step, a comment (asked for when missing), and the reply is sent. */
    @Test
    public void inspectionIsAnsweredAndSent() throws InterruptedException {
        Activity inspection = inspectionForm();
        ((EditText) inStep(0, R.id.subAreaTI)).setText("Warehouse B");
        TestServer.tap(inStep(0, R.id.nextBTN));
        TestServer.idle();

        answerAll();
        assertEquals("100%", ((TextView) inStep(1, R.id.stepRateTV)).getText().toString());
        assertEquals("67%", ((TextView) inStep(1, R.id.totalRateTV)).getText().toString());
        TestServer.tap(inStep(1, R.id.nextBTN));
        answerAll();
        assertEquals("100%", ((TextView) inStep(1, R.id.totalRateTV)).getText().toString());
        TestServer.tap(inStep(1, R.id.nextBTN));

        Activity comment = TestServer.next(inspection);
        TestServer.tap(comment.findViewById(R.id.saveBTN));
        assertEquals(comment.getString(R.string.please_enter_comment_first), ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.commentET)).setText("Aisle 3 needs tidying");
        TestServer.tap(comment.findViewById(R.id.saveBTN));
        TestServer.await(() -> !TestServer.get().store().inspectionReplies.isEmpty());
        JsonObject reply = TestServer.get().store().inspectionReplies.get(0);
        assertEquals("Aisle 3 needs tidying", reply.get("comment").getAsString());
        assertEquals("Warehouse B", reply.get("location_description").getAsString());
        assertEquals(3, reply.getAsJsonArray("items").size());

        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.backHomeBTN) != null);
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.backHomeBTN));
        assertEquals(MainActivity.class, TestServer.next(comment).getClass());
    }

    /** The form is not left without a sub-area, nor the questions with one unanswered. */
    @Test
    public void missingSubAreaOrAnswerIsRefused() throws InterruptedException {
        Activity inspection = inspectionForm();
        TestServer.tap(inStep(0, R.id.nextBTN));
        assertEquals(inspection.getString(R.string.please_select_sub_area), ShadowToast.getTextOfLatestToast());

        ((EditText) inStep(0, R.id.subAreaTI)).setText("Warehouse B");
        TestServer.tap(inStep(0, R.id.nextBTN));
        TestServer.idle();
        TestServer.tap(inStep(1, R.id.nextBTN));
        TestServer.tap(inStep(1, R.id.nextBTN));
        assertEquals("Please answer all questions first!", ShadowToast.getTextOfLatestToast());
    }
}
