/*
 * Tests writing a self-created wrong question. Submitting needs a knowledge point, which is chosen
 * through SubjectKnowledgeActivity. A save posts the text, subject and point as a multipart form
 * and then closes the screen. A second test opens an existing note: its knowledge chooser does not
 * open while viewing, and its edit toggle switches to 取消编辑. A third test covers
 * SubjectKnowledgeActivity itself, which chains to GetKnowledgeActivity and merges the chosen
 * subject with the returned point.
 */
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.GetErrorSelfCreationBean;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OwnWrongTopicActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newQuestionNeedsAKnowledgePointThenSavesTextAndPoint() throws Exception {
        final OwnWrongTopicActivity activity = Robolectric.setupActivity(OwnWrongTopicActivity.class);
        ((EditText) activity.findViewById(R.id.note_content_et)).setText("移项没有变号");
        // Text alone is not enough: without a knowledge point, submit only shows 请选择知识点.
        click(activity.findViewById(R.id.submit_rl));
        assertEquals("请选择知识点", ShadowToast.getTextOfLatestToast());
        // A request count of zero shows that the check stops the save before anything is sent.
        assertEquals(0, api.server.getRequestCount());

        click(activity.findViewById(R.id.chose_sub_TextView));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SubjectKnowledgeActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // Feeds back the chooser's result as if it had returned subject 2 (数学) and point k1 (方程).
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("subjectId", 2)
                .putExtra("subjectName", "数学").putExtra("knowledgeId", "k1").putExtra("knowledgeName", "方程"));
        // The label joins the subject and point names with a colon: "数学" + ":" + "方程".
        assertEquals("数学:方程", ((TextView) activity.findViewById(R.id.chose_sub_TextView)).getText().toString());

        api.answer("{\"meta\":{\"success\":true},\"data\":1}");
        click(activity.findViewById(R.id.submit_rl));
        RecordedRequest request = api.server.takeRequest();
        assertEquals("/mic_cloud_wechat/api/errorbook/saveCreatedErrorQuestion", request.getPath());
        String body = request.getBody().readUtf8();
        // The body is multipart form data in which each part carries a Content-Length header, so
        // subjectId "2" has length 1 and knowledgeId "k1" has length 2.
        assertTrue(body, body.contains("name=\"subjectId\"\r\nContent-Length: 1\r\n\r\n2")
                && body.contains("name=\"knowledgeId\"\r\nContent-Length: 2\r\n\r\nk1") && body.contains("移项没有变号"));
        // The save reply is handled asynchronously and the activity finishes after it; the success
        // toast is checked only then.
        ApiServer.waitFor(activity::isFinishing);
        assertEquals("保存错题成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedQuestionShowsItsTextAndIsReadOnlyUntilEdited() {
        // A saved note arrives in the note extra, and only its content and knowledge name are set
        // here.
        GetErrorSelfCreationBean.DataBean.ListBean note = new GetErrorSelfCreationBean.DataBean.ListBean();
        note.setErrorContent("旧的错题");
        note.setKnowledgeNameStr("方程");
        OwnWrongTopicActivity activity = Robolectric.buildActivity(OwnWrongTopicActivity.class,
                new Intent().putExtra("note", note)).setup().get();
        assertEquals("旧的错题", ((EditText) activity.findViewById(R.id.note_content_et)).getText().toString());
        // For a saved note the label shows only the knowledge name, without a subject prefix.
        assertEquals("方程", ((TextView) activity.findViewById(R.id.chose_sub_TextView)).getText().toString());
        click(activity.findViewById(R.id.chose_sub_TextView));
        // Tapping the chooser on a saved note starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        click(activity.findViewById(R.id.edit_tv));
        assertEquals("取消编辑", ((TextView) activity.findViewById(R.id.edit_tv)).getText().toString());
    }

    @Test
    public void subjectThenKnowledgePointComeBackTogether() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":2,\"examSubjectName\":\"数学\"}]}");
        SubjectKnowledgeActivity activity = Robolectric.setupActivity(SubjectKnowledgeActivity.class);
        final ListView subjects = activity.findViewById(R.id.listView);
        ApiServer.waitFor(() -> subjects.getAdapter().getCount() == 1);
        // Picking the single subject opens the knowledge picker for subject id 2.
        subjects.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult knowledge = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GetKnowledgeActivity.class.getName(), knowledge.intent.getComponent().getClassName());
        assertEquals(2, knowledge.intent.getIntExtra("subjectId", 0));
        // The result code is RESULT_CANCELED, yet the merge below still happens.
        shadowOf(activity).receiveResult(knowledge.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("knowledgeName", "方程").putExtra("knowledgeId", "k1"));
        // The subject activity finishes at once, with the subject and the point combined in one
        // result.
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("数学", result.getStringExtra("subjectName"));
        assertEquals("k1", result.getStringExtra("knowledgeId"));
        assertEquals(2, result.getIntExtra("subjectId", 0));
    }
}
