/*
 * Robolectric tests for the friend picker, which fetches friends from selectFriends, shows them in
 * a RecyclerView with a footer on the last row only, and on a tap finishes with the friend's
 * number, name and head image URL as result extras. An empty reply shows the none_ll view instead.
 */
package com.example.administrator.studentsclient.activity.withfriends;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyWithFriendsListActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Test
    public void tappedFriendIsHandedBack() throws Exception {
        // Two friends, the first with an empty head image URL, so the tapped second row carries
        // distinct values for every extra.
        api.answer("{\"data\":[{\"studentNoTwo\":\"s02\",\"studentNoTwoName\":\"李四\",\"headImageUrl\":\"\"},"
                + "{\"studentNoTwo\":\"s03\",\"studentNoTwoName\":\"王五\",\"headImageUrl\":\"h3\"}]}");
        StudyWithFriendsListActivity activity = Robolectric.setupActivity(StudyWithFriendsListActivity.class);
        final RecyclerView rv = activity.findViewById(R.id.frienfRcy);
        // Waits for laid-out child views, not adapter items, because the footer and click checks
        // below read the row views directly.
        ApiServer.waitFor(() -> rv.getChildCount() == 2);
        assertTrue(api.server.takeRequest().getPath().endsWith("/studyWithFriend/selectFriends"));
        // only the last row has the footer
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.footer).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.footer).getVisibility());

        rv.getChildAt(1).findViewById(R.id.whole_rl).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Tapping a row finishes the activity at once with result code 1, the code
        // StudyWithOthersActivityTest feeds back as this picker's result.
        assertTrue(activity.isFinishing());
        assertEquals(1, shadow.getResultCode());
        assertEquals("s03", shadow.getResultIntent().getStringExtra("studentNoTwo"));
        assertEquals("王五", shadow.getResultIntent().getStringExtra("studentNoTwoName"));
        assertEquals("h3", shadow.getResultIntent().getStringExtra("headImageUrl"));
    }

    @Test
    public void noFriendsShowsTheEmptyView() throws Exception {
        api.answer("{\"data\":[]}");
        final StudyWithFriendsListActivity activity = Robolectric.setupActivity(StudyWithFriendsListActivity.class);
        ApiServer.waitFor(() -> activity.findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
    }
}
