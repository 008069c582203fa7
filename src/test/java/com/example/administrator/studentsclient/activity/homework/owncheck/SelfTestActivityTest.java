/*
 * Follows a self test from question load to the hand-off for marking. SelfTestActivity posts the
 * count, type and knowledge codes it was given, keeps the question whose useFlag is 1 and drops
 * the one with 0, and starts SelfTestDetailActivity. Submitting there opens
 * CorrectsPagerByOwnActivity with a ParentHWSubmitBean and sets result 504. Feeding 504 back to
 * SelfTestActivity must close it with result 502, so a result passes back along the chain to each
 * caller.
 */
package com.example.administrator.studentsclient.activity.homework.owncheck;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.CorrectsPagerByOwnActivity;
import com.example.administrator.studentsclient.bean.homepractice.SelfDetectionBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentHWSubmitBean;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivityTest.click;
import static com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivityTest.confirmPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelfTestActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void loadsUsableQuestionsAndSubmitsTheTestForSelfCorrection() throws Exception {
        // A format template for one question. The first %s is the bank id and the second is
        // useFlag, so q1 is in use and q2 is not.
        String question = "{\"questionBankId\":\"%s\",\"questionNum\":\"1\",\"questionType\":\"51\",\"questionTypeName\":\"单选题\","
                + "\"questionContent\":\"<p>题目</p>\",\"useFlag\":\"%s\",\"optionsInfoWithBLOBs\":[{\"id\":\"o1\",\"optionA\":\"1\"}]}";
        api.answer("{\"meta\":{\"success\":true},\"data\":[" + String.format(question, "q1", "1") + "," + String.format(question, "q2", "0") + "]}");
        // The knowledge codes travel as a Parcelable list extra, here one entry with code k1.
        ArrayList<SelfDetectionBean> knowledge = new ArrayList<>();
        SelfDetectionBean code = new SelfDetectionBean();
        code.setKnowledgeCode("k1");
        knowledge.add(code);
        // question_count is the int 3 and question_type_id the string "51". The body is expected
        // to carry them as a number and a string respectively.
        Intent intent = new Intent(RuntimeEnvironment.application, SelfTestActivity.class).putExtra("subjectid", 20).putExtra("subjectname", "数学")
                .putExtra("question_count", 3).putExtra("question_type_id", "51").putParcelableArrayListExtra("knowledge_list_params", knowledge);
        final SelfTestActivity activity = Robolectric.buildActivity(SelfTestActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.listView);
        // The adapter is set only once the reply has been applied, so a non-null adapter marks the
        // load as done.
        ApiServer.waitFor(() -> list.getAdapter() != null);
        String body = api.server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"questionCount\":3") && body.contains("\"questionType\":\"51\"") && body.contains("\"knowledgeCode\":\"k1\""));
        // only questions in use are offered
        assertEquals(1, list.getAdapter().getCount());

        click(activity.findViewById(R.id.start_Button));
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        // The detail screen is built from the recorded intent, so it gets exactly the extras
        // SelfTestActivity passed.
        ActivityController<SelfTestDetailActivity> controller = Robolectric.buildActivity(SelfTestDetailActivity.class, detailIntent).setup();
        SelfTestDetailActivity detail = controller.get();
        // The small title joins the question number and the type name with " . ".
        assertEquals("1 . 单选题", ((TextView) detail.findViewById(R.id.tv_small_title)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_commit).getVisibility());
        click(detail.findViewById(R.id.tv_commit));
        // Confirms the submit prompt that the commit tap opened.
        confirmPopup();
        Intent correct = shadowOf(detail).getNextStartedActivity();
        assertEquals(CorrectsPagerByOwnActivity.class.getName(), correct.getComponent().getClassName());
        assertEquals(1, correct.getIntExtra("type", 0));
        // The bean's subject id is the string "20", although the extra was the int 20.
        ParentHWSubmitBean submit = (ParentHWSubmitBean) correct.getSerializableExtra("data");
        assertEquals("20", submit.getSubjectId());
        assertEquals("selfTest", submit.getBehavior());
        assertTrue(submit.getParentTitle().startsWith("自我检测(数学)"));
        // The detail screen sets 504 when it hands off to marking.
        assertEquals(504, shadowOf(detail).getResultCode());

        // the test screen closes with the detail screen and tells its caller
        shadowOf(activity).receiveResult(detailIntent, 504, null);
        assertTrue(activity.isFinishing());
        // 502 is the code SelfTestActivity passes on to its own caller.
        assertEquals(502, shadowOf(activity).getResultCode());
    }
}
