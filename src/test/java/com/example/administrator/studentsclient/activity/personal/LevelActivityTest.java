/*
 * Checks the level page, which sends two ranking requests when it starts, one for the class tab
 * and one for the school tab. RANKS supplies the student's own rank entry and a one-student
 * ranking list. The first test reads the first fragment's level labels, progress bar and list. The
 * second checks that failed answers leave no dialog showing, and the third that the rules link
 * starts the web page activity with the rules address and title.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {
    /**
     * Own entry: rank 2, level 3, 120 points and 80 still to go. The list holds one other student,
     * at rank 1.
     */
    private static final String RANKS = "{\"meta\":{\"success\":true},\"data\":{\"currentStudentRank\":{\"studentNo\":\"s1\","
            + "\"rank\":2,\"point\":120,\"level\":3,\"distExperience\":80},"
            + "\"studentRankList\":[{\"studentName\":\"李四\",\"rank\":1,\"point\":300,\"level\":5}]}}";

    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void showsOwnLevelProgressAndRankingOfClassAndSchool() throws Exception {
        SharePreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "name", "张三");
        // One answer is queued for each of the two start-up requests.
        api.answer(RANKS);
        api.answer(RANKS);
        LevelActivity activity = Robolectric.setupActivity(LevelActivity.class);
        // the class tab asks with the class id, the school tab without it
        String first = api.server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        String second = api.server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        // Exactly one of the two bodies carries classId. The order of the two requests is not
        // fixed, so the test compares presence and not position.
        assertNotEquals(first.contains("classId"), second.contains("classId"));
        final View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        final ListView list = page.findViewById(R.id.epx_list);
        // Two rows: the student's own row plus the single ranking entry.
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Lv.3", ((TextView) page.findViewById(R.id.mine_level_tv)).getText().toString());
        // The next level is the current level plus one, so 3 becomes Lv.4.
        assertEquals("Lv.4", ((TextView) page.findViewById(R.id.mine_next_level_tv)).getText().toString());
        assertEquals("等级：3级", ((TextView) page.findViewById(R.id.cur_level_tv)).getText().toString());
        ProgressBar progress = page.findViewById(R.id.level_progress);
        // The maximum is the current points plus distExperience, 120 + 80 = 200, so the bar shows
        // 120 of 200.
        assertEquals(200, progress.getMax());
        assertEquals(120, progress.getProgress());
        // the student's own row comes first, under the stored name
        View own = list.getAdapter().getView(0, null, list);
        assertEquals("张三", ((TextView) own.findViewById(R.id.stu_name_tv)).getText().toString());
        // The own row takes rank 2 from currentStudentRank and its name from the stored "name"
        // preference, not from the server list.
        assertEquals("第2名:", ((TextView) own.findViewById(R.id.level_text_tv)).getText().toString());
    }

    @Test
    public void anUnsuccessfulAnswerClosesTheLoadingDialog() throws Exception {
        api.answer("{\"meta\":{\"success\":false}}");
        api.answer("{\"meta\":{\"success\":false}}");
        Robolectric.setupActivity(LevelActivity.class);
        // Both failed answers must reach the server before the dialogs are inspected.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 2);
        // The pause gives the answer handling time to post its work to the main looper, which the
        // idle below then runs.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Every dialog shown during the run must be closed, which covers the loading dialog of
        // each request.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void levelRulesOpenTheRulesPage() {
        api.answer(RANKS);
        api.answer(RANKS);
        LevelActivity activity = Robolectric.setupActivity(LevelActivity.class);
        activity.findViewById(R.id.level_rules_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The rules address comes from the activity itself; RANKS does not contain it.
        assertEquals("http://rules.example/views/about/ratingrules.html", next.getStringExtra("url"));
        assertEquals("等级规则", next.getStringExtra("title"));
    }
}
