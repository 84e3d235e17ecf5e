package com.daldalix.lafargesafety.ui.home.reporting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.utils.Utils;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reporting jobs, from home, against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportingTest {

    private static int count(Activity home) {
        RecyclerView categories = home.findViewById(R.id.report_categories_rv);
        return categories == null || categories.getAdapter() == null ? 0 : categories.getAdapter().getItemCount();
    }

    /** J13: the Reporting tab lists the report categories. */
    @Test
    public void reportingTabListsTheCategories() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        TestServer.await(() -> count(home) > 0);
        assertEquals(9, count(home));
    }

    private static void clickItem(RecyclerView list, int position) throws InterruptedException {
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks the first choice of the list dialog that the click opened. */
    private static void choose(Activity screen, int field, int title) throws InterruptedException {
        screen.findViewById(field).performClick();
        TestServer.await(() -> choices(screen, title) != null && choices(screen, title).getAdapter() != null
                && choices(screen, title).getAdapter().getItemCount() > 0);
        RecyclerView choices = choices(screen, title);
        TestServer.await(() -> choices.findViewHolderForAdapterPosition(0) != null);
        choices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_view).performClick();
    }

    private static RecyclerView choices(Activity screen, int title) {
        Fragment dialog = screen.getFragmentManager().findFragmentByTag(screen.getString(title));
        return dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.items_list);
    }

    /** J15: a report of a category, with its specification, is sent and earns its points. */
    @Test
    public void reportIsCreatedFromACategory() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        TestServer.await(() -> count(home) > 0);
        clickItem(home.findViewById(R.id.report_categories_rv), 1);
        Activity create = TestServer.next(home);
        ((EditText) create.findViewById(R.id.report_description_et)).setText("Blocked fire exit");
        choose(create, R.id.report_specification_tv, R.string.report_specification);
        create.findViewById(R.id.send_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_tv).performClick();

        TextView description = create.findViewById(R.id.uploading_description);
        String earned = create.getString(R.string.you_earned) + " " + Utils.getPoints(create, 10);
        TestServer.await(() -> earned.contentEquals(description.getText()));
        assertEquals(earned, description.getText().toString());
        JsonObject report = TestServer.get().store().reports.values().iterator().next();
        assertEquals("Blocked fire exit", report.get("body").getAsString());
        assertEquals(2, report.get("category_id").getAsInt());
    }
}
