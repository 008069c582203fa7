/*
 * Tests the knowledge list for subject 20. It posts the subject id and numbers each returned
 * knowledge point in the list. Its start control opens SelfTestActivity with their codes, which
 * the test confirms by building that activity and reading its question request. With an empty
 * list, the start control only shows a toast and starts nothing.
 */
package com.example.administrator.studentsclient.activity.homework.owncheck;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Subject id 20 goes in as an int extra, next to the subject name. The load request is sent
     * during setup and answered from the queued reply.
     */
    private static KnowledgeActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.application, KnowledgeActivity.class).putExtra("subjectid", 20).putExtra("subjectname", "数学");
        return Robolectric.buildActivity(KnowledgeActivity.class, intent).setup().get();
    }

    @Test
    public void listsTopKnowledgeAndTestsTheirCodes() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"knowledgeCode\":\"030501\",\"knowledgeName\":\"PM2.5\"}]}");
        final KnowledgeActivity activity = start();
        final ListView list = activity.findViewById(R.id.knowledge_lv);
        // One child appears once the reply is bound, so by then the load request has been
        // recorded.
        ApiServer.waitFor(() -> list.getChildCount() == 1);
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"subjectId\":20"));
        // Rows are numbered from 1 in the form "n . name".
        assertEquals("1 . PM2.5", ((TextView) list.getChildAt(0).findViewById(R.id.knowledge_name_tv)).getText().toString());

        // click comes from SinglePointBreachAnswerActivityTest and clears the repeat-click guard
        // first.
        click(activity.findViewById(R.id.begin_answer_ll));
        Intent test = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelfTestActivity.class.getName(), test.getComponent().getClassName());
        // the self test asks for questions of the codes it was given
        Robolectric.buildActivity(SelfTestActivity.class, test).setup();
        // The knowledge load was already taken above, so this takeRequest gives the self test's
        // request.
        RecordedRequest questions = api.server.takeRequest();
        assertEquals("/mic_cloud_wechat/api/selfDetection/getSelfDetectionInfo", questions.getPath());
        assertTrue(questions.getBody().readUtf8().contains("\"knowledgeCode\":\"030501\""));
    }

    @Test
    public void emptyListShowsNoDataAndCannotStart() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":[]}");
        final KnowledgeActivity activity = start();
        // noneRl becomes visible when the data array is empty.
        ApiServer.waitFor(() -> activity.findViewById(R.id.noneRl).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.begin_answer_ll));
        assertEquals("暂无题目，无法进入", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity gives null because nothing was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
