/*
 * Opens the library tab and checks that two categories load. It then checks that the first file of
 * the first category opens as an ACTION_VIEW intent ending in the golden-rules media path, and
 * that the item at position 2 of the same list opens FolderContentsActivity.
 */
package com.daldalix.lafargesafety.ui.home.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;
import com.daldalix.lafargesafety.ui.folderContents.FolderContentsActivity;
import com.daldalix.lafargesafety.ui.home.reporting.ReportingTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The safety library, its folders and files. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** Views of a test's screens left laid out would be laid out again as the next test sets up. */
    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    @Test
    public void libraryOpensFilesAndFolders() throws InterruptedException {
        Activity home = TestServer.signIn("omar.hassan@example.com", "password101");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_library);
        TestServer.await(() -> TestServer.listWithRows(home, R.id.library_rv) != null);
        RecyclerView categories = TestServer.listWithRows(home, R.id.library_rv);
        assertEquals(2, categories.getAdapter().getItemCount());
        // The first category's row must be bound before its nested files list can be read.
        TestServer.await(() -> categories.findViewHolderForAdapterPosition(0) != null);
        RecyclerView files = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.files_rv);

        ReportingTest.clickItem(files, 0);
        // The file opens outside the app, so it is read from the next started intent rather than
        // from a new screen.
        Intent file = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertTrue(file.getDataString().endsWith("/media/library/golden-rules"));

        // Scrolling first ensures that item 2 is laid out before it is clicked.
        files.scrollToPosition(2);
        ReportingTest.clickItem(files, 2);
        // Unlike the file, position 2 is a folder, so it opens another screen of the app.
        Activity folder = TestServer.next(home);
        assertEquals(FolderContentsActivity.class, folder.getClass());
    }
}
