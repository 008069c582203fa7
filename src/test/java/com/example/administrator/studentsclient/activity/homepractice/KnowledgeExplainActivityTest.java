/*
 * Checks the knowledge explanation screen. It is opened with a knowledge name, a code, a subject
 * and an extra under "21". The first test answers with a video and courseware, waits for the
 * resource view and checks the request and the shown text. It then opens the video and the
 * practice and checks what each intent carries. The second test answers with success false and
 * expects the no-data view, a hidden resource view and a toast, with no screen started when the
 * video is tapped.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivity;
import com.example.administrator.studentsclient.activity.resource.CommentActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeExplainActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    private static KnowledgeExplainActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.application, KnowledgeExplainActivity.class)
                .putExtra("knowledgeName", "函数").putExtra("knowledge_code", "k1").putExtra("subjectid", 20).putExtra("21", "e1");
        // The intent is given to buildActivity so the extras are in place when setup() creates the
        // screen.
        return Robolectric.buildActivity(KnowledgeExplainActivity.class, intent).setup().get();
    }

    @Test
    public void showsVideoAndCoursewareOfTheKnowledgeAndOpensThemAndPractice() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"videoName\":\"函数微课\",\"teacherName\":\"王老师\",\"videoUrl\":\"v.mp4\","
                + "\"playTimes\":12,\"coursewareName\":\"函数课件\",\"resourceType\":\"pdf\"}}");
        final KnowledgeExplainActivity activity = start();
        // The resource view turning visible is taken as the sign that the reply has been shown.
        ApiServer.waitFor(() -> activity.findViewById(R.id.resource_ll).getVisibility() == View.VISIBLE);
        // The first request the server got must name the knowledge code k1 from the intent.
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"knowledgeCode\":\"k1\""));
        // The playTimes of 12 in the reply is shown with a suffix after the number.
        assertEquals("12人观看", ((TextView) activity.findViewById(R.id.number_of_visitors_tv)).getText().toString());
        assertEquals("函数课件", ((TextView) activity.findViewById(R.id.course_ware_name_tv)).getText().toString());

        click(activity.findViewById(R.id.video_play_rl));
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), video.getComponent().getClassName());
        // The reply's videoUrl is passed to the comment screen as pathId.
        assertEquals("v.mp4", video.getStringExtra("pathId"));
        click(activity.findViewById(R.id.go_to_practice_tv));
        Intent practice = shadowOf(activity).getNextStartedActivity();
        assertEquals(SinglePointBreachAnswerActivity.class.getName(), practice.getComponent().getClassName());
        // exam_id comes from the "21" extra and knowledge_code from the intent's code.
        assertEquals("e1", practice.getStringExtra("exam_id"));
        assertEquals("k1", practice.getStringExtra("knowledge_code"));
    }

    @Test
    public void withoutResourcesShowsNoDataAndNoVideo() throws Exception {
        // A reply with success false is the case without resources.
        api.answer("{\"meta\":{\"success\":false}}");
        final KnowledgeExplainActivity activity = start();
        ApiServer.waitFor(() -> activity.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.resource_ll).getVisibility());
        // With no video loaded, tapping the play area must show the failure toast instead of
        // starting a screen.
        click(activity.findViewById(R.id.video_play_rl));
        assertEquals("视频播放失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
