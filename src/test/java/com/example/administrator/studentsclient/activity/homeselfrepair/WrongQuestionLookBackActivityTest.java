/*
 * Tests WrongQuestionLookBackActivity, which receives a subject id, a question bank id and
 * parallel lists of knowledge ids and names, and fills two lists: recommended videos and videos
 * the teacher added. Each list is filled from its own server answer, set up with Answers.byPath as
 * endpoint-name and JSON pairs. The tests poll with ApiServer.waitFor until both lists, or both
 * no-data panels, reach their final state. They then check the request bodies, the row text, click
 * handling and the empty case.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WrongQuestionLookBackActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void showsRecommendedAndTeacherVideosForTheQuestion() throws Exception {
        // Each endpoint name is paired with the JSON the test expects for it: one recommended
        // course with a play path, and one teacher resource whose deleteFlag is 1.
        Answers.byPath(api,
                "getKonwledgeVideoPathNew", "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"microCourseId\":\"m1\","
                        + "\"videoName\":\"一次函数\",\"videoPathWechat\":\"http://server.example/m1.mp4\"}]}}",
                "selectStudentQuestionResourceList", "{\"meta\":{\"success\":true},\"data\":[{\"resourceId\":\"t1\","
                        + "\"microCourseName\":\"讲评\",\"knowledgePointName\":\"函数\",\"deleteFlag\":\"1\"}]}");
        Intent intent = new Intent().putExtra("subjectId", 2).putExtra("question_bank_id", "q1")
                .putStringArrayListExtra("knowledgeIdList", new ArrayList<>(Arrays.asList("k1", "k2")))
                .putStringArrayListExtra("knowledgeNameList", new ArrayList<>(Arrays.asList("函数", "图像")));
        WrongQuestionLookBackActivity activity = Robolectric.buildActivity(WrongQuestionLookBackActivity.class, intent).setup().get();
        final ListView recommended = activity.findViewById(R.id.wrong_question_review_lv);
        final ListView teacher = activity.findViewById(R.id.teacher_add_video_lv);
        // Both answers arrive asynchronously, so the test polls until each adapter holds exactly
        // one row.
        ApiServer.waitFor(() -> recommended.getAdapter().getCount() == 1 && teacher.getAdapter().getCount() == 1);
        // The two request bodies are concatenated in whatever order they were recorded, and the
        // contains checks below pass for either order.
        String bodies = "";
        for (int i = 0; i < 2; i++) {
            RecordedRequest request = api.server.takeRequest();
            bodies += request.getBody().readUtf8();
        }
        // The knowledge ids go out as a JSON array, and the subject id goes out as the string "2"
        // even though the extra was an int.
        assertTrue(bodies, bodies.contains("\"knowledgeIdList\":[\"k1\",\"k2\"],\"subjectId\":\"2\"")
                && bodies.contains("\"questionBankId\":\"q1\""));

        // Laying the list out gives it a size, so a child row exists for getChildAt(0).
        recommended.layout(0, 0, 800, 400);
        // The row shows the two knowledge names joined with a comma.
        assertEquals("函数,图像", ((TextView) recommended.getChildAt(0).findViewById(R.id.tv_knowledge)).getText().toString());
        // Clicking the row must start JZVideoPlayerActivity with the course's play URL under the
        // video_path string key and its course id under miccourseid.
        recommended.performItemClick(recommended.getChildAt(0), 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://server.example/m1.mp4", play.getStringExtra(activity.getString(R.string.video_path)));
        assertEquals("m1", play.getStringExtra("miccourseid"));

        // a video the teacher has deleted stays listed but does not play
        teacher.performItemClick((View) null, 0, 0);
        assertEquals("该视频已删除", ShadowToast.getTextOfLatestToast());
        // The deleted item shows a toast, and no activity is started for it.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void recommendationsWithoutAListShowNoData() throws Exception {
        // The recommendation answer has a data object with no list key, and the teacher answer is
        // an empty array.
        Answers.byPath(api, "getKonwledgeVideoPathNew", "{\"meta\":{\"success\":true},\"data\":{}}",
                "selectStudentQuestionResourceList", "{\"meta\":{\"success\":true},\"data\":[]}");
        Intent intent = new Intent().putExtra("subjectId", 2).putExtra("question_bank_id", "q1")
                .putStringArrayListExtra("knowledgeIdList", new ArrayList<>(Arrays.asList("k1")))
                .putStringArrayListExtra("knowledgeNameList", new ArrayList<>(Arrays.asList("函数")));
        final WrongQuestionLookBackActivity activity = Robolectric.buildActivity(WrongQuestionLookBackActivity.class, intent).setup().get();
        // The test waits for both no-data panels, because each one appears only after its own
        // answer is handled.
        ApiServer.waitFor(() -> activity.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.teacher_add_video_no_data_ll).getVisibility() == View.VISIBLE);
        // The recommended list itself is hidden, not merely left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.wrong_question_review_lv).getVisibility());
    }
}
