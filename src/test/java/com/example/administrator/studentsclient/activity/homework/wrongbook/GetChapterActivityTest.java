/*
 * Tests the chapter picker used by the wrong-question book. The picker loads the student's
 * textbooks for a subject, then the first textbook's chapter tree, shows the tree collapsed and
 * returns the chosen node through its result intent. start sets the textbook reply before the tree
 * reply, matching the order in which the activity sends those two requests, and the tests read the
 * requests back with takeRequest in that same order. A second route swaps the textbook tree for a
 * supplementary-book volume tree and is reported with a different treeFlag and book id.
 */
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeselfrepair.Answers;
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
public class GetChapterActivityTest {
    /**
     * There is one textbook with id b1, so the tree request must ask for bookId b1.
     */
    private static final String BOOKS = "{\"meta\":{\"success\":true},\"data\":[{\"id\":\"b1\",\"textbookName\":\"数学七上\"}]}";
    /**
     * There are two nodes: chapter c1 at level 0 with children, and section c11 under it at level
     * 1. Only c1 is visible until it is unfolded.
     */
    private static final String TREE = "{\"meta\":{\"success\":true},\"data\":["
            + "{\"id\":\"c1\",\"pId\":\"0\",\"tId\":\"b1\",\"name\":\"第一章\",\"level\":0,\"hasChildren\":true,\"recordId\":\"r1\"},"
            + "{\"id\":\"c11\",\"pId\":\"c1\",\"tId\":\"b1\",\"name\":\"1.1 有理数\",\"level\":1,\"hasChildren\":false,\"recordId\":\"r2\"}]}";

    @Rule
    public ApiServer api = new ApiServer();

    private GetChapterActivity start() throws Exception {
        api.answer(BOOKS);
        api.answer(TREE);
        Intent intent = new Intent().putExtra("subjectId", 2);
        final GetChapterActivity activity = Robolectric.buildActivity(GetChapterActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.listView);
        // A rendered row needs both the textbook reply and the tree reply to have been handled.
        ApiServer.waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    private void click(View view) {
        view.performClick();
        // Idling the main looper runs anything the click posted, so the state checked next is
        // settled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void picksAChapterOfTheStudentsTextbookAndReturnsIt() throws Exception {
        GetChapterActivity activity = start();
        RecordedRequest books = api.server.takeRequest();
        assertEquals("/mic_cloud_wechat/api/homeworkI/getTextBookByStudentUid", books.getPath());
        // The subjectId 2 from the starting intent is carried into the textbook request body.
        assertTrue(books.getBody().readUtf8().contains("\"subjectId\":2"));
        RecordedRequest tree = api.server.takeRequest();
        assertEquals("/mic_cloud_wechat/api/schoolSpaceCoursewareController/selectTextBookNode", tree.getPath());
        assertEquals("{\"bookId\":\"b1\"}", tree.getBody().readUtf8());

        // only the top level shows until it is unfolded
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        click(list.getChildAt(0).findViewById(R.id.unfold_knowledge_point_ll));
        assertEquals(2, list.getAdapter().getCount());

        // After unfolding, the list needs a fresh layout so that the second row view exists for
        // getChildAt(1).
        list.layout(0, 0, 800, 800);
        click(list.getChildAt(1).findViewById(R.id.contentText));
        click(activity.findViewById(R.id.submit_TextView));

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        Intent result = shadow.getResultIntent();
        assertEquals("1.1 有理数", result.getStringExtra("chapterName"));
        assertEquals("c11", result.getStringExtra("chapterId"));
        assertEquals("b1", result.getStringExtra("textBookId"));
        // A textbook pick returns treeFlag 3 and textBookId b1. The supplementary route returns
        // treeFlag 2 and the volume id v1 instead.
        assertEquals(3, result.getIntExtra("treeFlag", 0));
        // The activity finishes with result code RESULT_CANCELED while still carrying the chosen
        // chapter in its extras.
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
    }

    @Test
    public void aRefusedSupplementaryListIsOnlyReported() throws Exception {
        GetChapterActivity activity = start();
        // A reply with success false to the supplementary request only raises the 教辅获取失败 toast;
        // nothing else is checked.
        api.answer("{\"meta\":{\"success\":false}}");
        click(activity.findViewById(R.id.adjunct_TextView));
        ApiServer.waitFor(() -> "教辅获取失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aVolumeOfASupplementaryBookGivesTheExtendedBankTree() throws Exception {
        GetChapterActivity activity = start();
        // Drains the textbook and tree requests so that the next takeRequest returns the
        // supplementary request.
        api.server.takeRequest();
        api.server.takeRequest();
        Answers.byPath(api, "getSupplementary", "{\"meta\":{\"success\":true},\"data\":[{\"id\":\"s1\",\"supplementaryName\":\"练习册\"}]}",
                "getSupplementaryVolume", "{\"meta\":{\"success\":true},\"data\":[{\"id\":\"v1\",\"supplementaryVolumeName\":\"上册\"}]}",
                "getSupplementaryInfo", TREE.replace("第一章", "例题一"));
        click(activity.findViewById(R.id.adjunct_TextView));
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"subjectId\":2"));
        assertTrue(api.server.takeRequest().getBody().readUtf8().startsWith("{\"id\":\"s1\""));
        // The volume reply is handled asynchronously before its popup appears, so the short sleep
        // and the idle let the popup be shown before it is read.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the volume popup sends the volume id v1 and loads its tree, whose only root
        // is renamed 例题一.
        click(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure));
        assertEquals("{\"supplementaryVolumeId\":\"v1\"}", api.server.takeRequest().getBody().readUtf8());

        final ListView list = activity.findViewById(R.id.listView);
        // A single row named 例题一 shows that the supplementary tree has replaced the textbook tree.
        ApiServer.waitFor(() -> list.getChildCount() == 1
                && "例题一".equals(((TextView) list.getChildAt(0).findViewById(R.id.contentText)).getText().toString()));
        click(list.getChildAt(0).findViewById(R.id.contentText));
        click(activity.findViewById(R.id.submit_TextView));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("v1", result.getStringExtra("textBookId"));
        assertEquals(2, result.getIntExtra("treeFlag", 0));
    }
}
