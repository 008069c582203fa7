/*
 * Robolectric tests for the score comparison screen, which loads the logged-in student's subject
 * scores for an exam and then compares them with a random student or with a friend picked from
 * StudyWithFriendsListActivity. The setup step logs in the student, answers the first load and
 * checks the total row, and each test then queues an opponent reply and triggers one comparison.
 * answered takes the recorded request and advances the main looper past the score count-up
 * animation, so the checks that follow see final values.
 */
package com.example.administrator.studentsclient.activity.withfriends;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.Student;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyWithOthersActivityTest {
    /**
     * data holds three arrays: the student's subjects with the total first, an empty opponent slot
     * and a head image entry; 190 is 90 plus 100.
     */
    private static final String MINE = "{\"data\":[[{\"subjectTitle\":\"总分\",\"subjectScore\":190},"
            + "{\"subjectTitle\":\"语文\",\"subjectScore\":90},{\"subjectTitle\":\"数学\",\"subjectScore\":100}],[],[{\"headImgUrl\":\"\"}]]}";
    /**
     * The student slot is empty and the opponent slot has the total from the placeholder, with 语文
     * 90 and 数学 80.
     */
    private static final String OTHER = "{\"meta\":{\"success\":true},\"data\":[[],[{\"subjectTitle\":\"总分\",\"subjectScore\":%s},"
            + "{\"subjectTitle\":\"语文\",\"subjectScore\":90},{\"subjectTitle\":\"数学\",\"subjectScore\":80}]]}";

    @Rule
    public ApiServer api = new IsolatedApiServer();

    private StudyWithOthersActivity activity;
    private RecyclerView rv;

    /**
     * Each test starts from a loaded screen with three rows, the total and two subjects, and the
     * first request already taken.
     */
    @Before
    public void start() throws Exception {
        Student.login();
        api.answer(MINE);
        activity = Robolectric.buildActivity(StudyWithOthersActivity.class,
                new Intent().putExtra("examCode", "e1")).setup().get();
        rv = activity.findViewById(R.id.withOthers_rcy);
        ApiServer.waitFor(() -> rv.getChildCount() == 3);
        String body = api.server.takeRequest().getBody().readUtf8();
        // s01 comes from Student.login, which also supplies the name checked below.
        assertTrue(body, body.contains("\"examCode\":\"e1\"") && body.contains("\"myselfNo\":\"s01\""));
        // Scores are shown as doubles, so the total 190 reads "190.0".
        assertEquals("190.0", text(0, R.id.left_scoreTv));
        assertEquals("张三", text(0, R.id.studentName_tv));
    }

    private String text(int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    private boolean shown(int row, int id) {
        return rv.getChildAt(row).findViewById(id).getVisibility() == View.VISIBLE;
    }

    private RecordedRequest answered() throws Exception {
        RecordedRequest request = api.server.takeRequest();
        // the scores count up for 1.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return request;
    }

    @Test
    public void randomComparisonMatchesSubjectsByTitleAndGivesTiesToTheOpponent() throws Exception {
        api.answer(String.format(OTHER, "170"));
        activity.findViewById(R.id.withRandom_tv).performClick();
        // The random opponent's name appears before the scores finish counting, so the wait is on
        // the name and answered then lets the count-up finish.
        ApiServer.waitFor(() -> text(0, R.id.right_nameTv).equals("随机"));
        RecordedRequest request = answered();
        assertEquals("/mic_cloud_wechat/api/studyWithFriend/selectRandomCompareForPhone", request.getPath());
        assertEquals("170.0", text(0, R.id.right_scoreTv));
        // 190 against 170 gives the student the king on the total row.
        assertTrue(shown(0, R.id.left_king_iv));
        // 语文 90 : 90 is a tie, 数学 100 : 80 is won
        assertEquals("90.0", text(1, R.id.right_score_tv));
        // Row 1 is the 90 : 90 tie, and the cup goes to the opponent's side.
        assertTrue(shown(1, R.id.right_cup_iv) && !shown(1, R.id.left_cup_iv));
        assertTrue(shown(2, R.id.left_cup_iv) && !shown(2, R.id.right_cup_iv));
    }

    @Test
    public void friendPickedInTheListIsComparedByName() throws Exception {
        activity.findViewById(R.id.withFriend_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(StudyWithFriendsListActivity.class.getName(), pick.getComponent().getClassName());

        api.answer(String.format(OTHER, "200"));
        // Result code 1 and these extras match what the friend picker returns when a row is
        // tapped.
        shadowOf(activity).receiveResult(pick, 1, new Intent().putExtra("studentNoTwo", "s02")
                .putExtra("studentNoTwoName", "李四").putExtra("headImageUrl", ""));
        ApiServer.waitFor(() -> text(0, R.id.right_nameTv).equals("李四"));
        RecordedRequest request = answered();
        assertEquals("/mic_cloud_wechat/api/studyWithFriend/selectFriendCompareForPhone", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"friendNo\":\"s02\""));
        assertEquals("200.0", text(0, R.id.right_scoreTv));
        // 200 beats 190, so the king moves to the opponent's side.
        assertTrue(shown(0, R.id.right_king_iv) && !shown(0, R.id.left_king_iv));
    }

    @Test
    public void aFailedScoreLoadIsToldAndRandomComparisonWaitsForIt() throws Exception {
        // This test builds a second activity whose first load fails, while the one from setup has
        // already used one request.
        api.server.enqueue(new MockResponse().setResponseCode(500));
        final StudyWithOthersActivity failed = Robolectric.buildActivity(StudyWithOthersActivity.class,
                new Intent().putExtra("examCode", "e1")).setup().get();
        ApiServer.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        failed.findViewById(R.id.withRandom_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 2 requests are the setup load and the failed load, so the random click after a failed
        // load sends nothing.
        assertEquals(2, api.server.getRequestCount());
    }
}
