package com.daldalix.lafargesafety.ui.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J30: the profile, with the business unit's KPIs and the team. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileShowsKpisAndTeam() throws InterruptedException {
        Activity home = TestServer.signIn("youssef.nabil@example.com", "supervise1");
        home.findViewById(R.id.profile_iv).performClick();
        Activity profile = TestServer.next(home);
        TestServer.await(() -> TestServer.listWithRows(profile, R.id.my_team_rv) != null
                && TestServer.listWithRows(profile, R.id.kpis_rv) != null);
        assertEquals(3, TestServer.listWithRows(profile, R.id.my_team_rv).getAdapter().getItemCount());
        assertEquals(2, TestServer.listWithRows(profile, R.id.kpis_rv).getAdapter().getItemCount());
        assertEquals("يوسف نبيل", ((TextView) profile.findViewById(R.id.name_tv)).getText().toString());
    }
}
