/*
 * Covers the single-point-breach screen, whose subject list keeps only subjects that carry an exam
 * id. The first kept subject decides the knowledge request. Each knowledge row starts either a
 * practice screen or a study screen, and a header control opens the practice history with flag
 * "0". A second case fails the subject request with HTTP 500 and checks that the loading dialog
 * closes and the no-subjects message shows.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import okhttp3.mockwebserver.MockResponse;

import static com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SinglePointBreachActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void listsKnowledgeOfTheFirstExamSubjectAndOpensPracticeStudyAndHistory() throws Exception {
        // a subject without an exam is left out
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":19,\"subjectName\":\"语文\",\"examId\":\"\"},"
                + "{\"subjectId\":20,\"subjectName\":\"数学\",\"examId\":\"e1\",\"studentNum\":3,\"targetLevel\":2}]}");
        // The second answer is the knowledge list for subject 20 and exam e1, holding one point,
        // k1.
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"knowledgePointCode\":\"k1\",\"knowledgePointName\":\"函数\","
                + "\"examScoringRate\":50,\"targetScoringRate\":80,\"exerciseState\":0}]}");
        SinglePointBreachActivity activity = Robolectric.setupActivity(SinglePointBreachActivity.class);
        final ListView knowledge = activity.findViewById(R.id.knowledge_list_lv);
        ApiServer.waitFor(() -> knowledge.getChildCount() == 1);
        // The first recorded request is the subject list; the second, the knowledge request, must
        // carry the exam and subject ids of the one kept subject.
        assertEquals("/mic_cloud_wechat/api/singleBreakthrough/getSubjectInfoList", api.server.takeRequest().getPath());
        String body = api.server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"examId\":\"e1\"") && body.contains("\"subjectId\":20"));
        // Two subjects arrive but only subject 20 has a non-empty examId, so the subject list
        // holds a single item.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.subject_list_rv)).getAdapter().getItemCount());
        View row = knowledge.getChildAt(0);
        assertEquals("函数", ((TextView) row.findViewById(R.id.knowledge_name_tv)).getText().toString());

        click(row.findViewById(R.id.practice_btn_rl));
        Intent practice = shadowOf(activity).getNextStartedActivity();
        assertEquals(SinglePointBreachAnswerActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("k1", practice.getStringExtra("knowledge_code"));
        assertEquals("e1", practice.getStringExtra("exam_id"));
        // Practice starts with flag "0", the same value this screen gives the history screen
        // below, while the sync history screen uses "1".
        assertEquals("0", practice.getStringExtra("practice_report_flag"));

        click(row.findViewById(R.id.study_btn_rl));
        Intent study = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowledgeExplainActivity.class.getName(), study.getComponent().getClassName());
        // The study screen gets the point's name, not its code.
        assertEquals("函数", study.getStringExtra("knowledgeName"));

        click(activity.findViewById(R.id.single_point_breach_ll));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("0", history.getStringExtra("practice_report_flag"));
    }

    @Test
    public void aFailedSubjectListClosesTheLoadingDialog() throws Exception {
        // One queued 500 reply fails the very first request, the subject list.
        api.server.enqueue(new MockResponse().setResponseCode(500));
        SinglePointBreachActivity activity = Robolectric.setupActivity(SinglePointBreachActivity.class);
        // getLatestDialog must return the loading dialog shown at start, or this would throw; the
        // wait ends once the failure path has dismissed it.
        ApiServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.not_get_exam_subject_list_tv).getVisibility());
    }
}
