/*
 * Tests the knowledge-point picker opened with a subject id. On start the activity requests that
 * subject's knowledge tree. The tests cover picking a point, a keyword search, a reply with no
 * data and an unsuccessful reply. start sets the reply, builds the activity, then reads back and
 * checks the getKnowledge request, so each test begins with that request already taken.
 */
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetKnowledgeActivityTest {
    /**
     * Format for a root node without children; the arguments are the id, then the name.
     */
    private static final String NODE = "{\"id\":\"%s\",\"pId\":\"0\",\"name\":\"%s\",\"level\":0,\"hasChildren\":false}";
    /**
     * Wraps comma-joined nodes in a successful reply, so String.format(TREE, a + "," + b) gives a
     * two-node list.
     */
    private static final String TREE = "{\"meta\":{\"success\":true},\"data\":[%s]}";

    @Rule
    public ApiServer api = new ApiServer();

    private GetKnowledgeActivity start(String answer) throws Exception {
        api.answer(answer);
        GetKnowledgeActivity activity = Robolectric.buildActivity(GetKnowledgeActivity.class,
                new Intent().putExtra("subjectId", 3)).setup().get();
        // takeRequest waits until a request arrives, so start returns only after the activity has
        // asked for its tree.
        RecordedRequest request = api.server.takeRequest();
        assertEquals("/mic_cloud_wechat/api/questionsManagement/getKnowledge", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"subjectId\":3"));
        return activity;
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void picksAKnowledgePointAndReturnsIt() throws Exception {
        GetKnowledgeActivity activity = start(String.format(TREE, String.format(NODE, "k1", "一元一次方程")));
        final ListView list = activity.findViewById(R.id.listView);
        // The tree is applied asynchronously, and one child row means the single node is on
        // screen.
        ApiServer.waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.contentText));
        click(activity.findViewById(R.id.submit_TextView));

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("一元一次方程", result.getStringExtra("knowledgeName"));
        assertEquals("k1", result.getStringExtra("knowledgeId"));
    }

    @Test
    public void searchSendsTheKeywordAndShowsOnlyTheMatches() throws Exception {
        GetKnowledgeActivity activity = start(String.format(TREE,
                String.format(NODE, "k1", "方程") + "," + String.format(NODE, "k2", "函数")));
        final ListView list = activity.findViewById(R.id.listView);
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 2);

        // The search reply is set before the click so that the getLikeKnowledge request receives
        // only node k2.
        api.answer(String.format(TREE, String.format(NODE, "k2", "函数")));
        ((EditText) activity.findViewById(R.id.editText)).setText(" 函数 ");
        click(activity.findViewById(R.id.search_rl));
        RecordedRequest search = api.server.takeRequest();
        assertEquals("/mic_cloud_wechat/api/questionsManagement/getLikeKnowledge", search.getPath());
        assertTrue(search.getBody().readUtf8().contains("\"vagueQueryKeyword\":\"函数\""));
        // The list shrinks from 2 entries to 1, so the search result replaces the full tree.
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void aSubjectWithoutKnowledgePointsShowsTheEmptyNotice() throws Exception {
        // A successful reply without a data field makes no_data_ll visible.
        final GetKnowledgeActivity activity = start("{\"meta\":{\"success\":true}}");
        ApiServer.waitFor(() -> activity.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unsuccessfulAnswerSaysTheSystemIsAbnormal() throws Exception {
        final GetKnowledgeActivity activity = start("{\"meta\":{\"success\":false}}");
        // Waits for any toast, then checks that it is the System_is_abnormal text.
        ApiServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.System_is_abnormal), ShadowToast.getTextOfLatestToast());
    }
}
