/*
 * Robolectric tests of the sync-practice tab on the home screen, run at a 1280x800 dp size. A
 * dispatcher answers four endpoints by path suffix and returns 404 for any other. Before each test
 * the fragment's static instance field is cleared, so the home screen builds a fresh tab. The
 * dispatcher records every getNodeInfoList body, which lets the tests check which textbook each
 * chapter load used. The tests cover the chapter summary and level locking, the chapter reload
 * after a textbook change, and the clearing of the open chapter's levels on that change.
 */
package com.example.administrator.studentsclient.ui.fragment.syncpractice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeentrance.NewHomeActivity;
import com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class SyncPracticeFragmentTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Before
    public void newTab() throws Exception {
        // the tab is a process-wide single instance; an earlier test's home screen may still hold it
        java.lang.reflect.Field instance = SyncPracticeFragment.class.getDeclaredField("instance");
        // The field is found by the name instance, so renaming it in SyncPracticeFragment makes
        // this step throw NoSuchFieldException.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The list is synchronized because the mock server runs the dispatcher on its own thread while
     * the test thread polls the size.
     */
    private final List<String> nodeListBodies = java.util.Collections.synchronizedList(new ArrayList<String>());

    private NewHomeActivity startHome() {
        // Every answer is wrapped as meta success around the data below, so one dispatcher serves
        // the whole home screen.
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath(), data;
                if (path.endsWith("/getSubjectInfoList")) {
                    // Subject 19 is listed first, yet the tests expect 数学, id 20, in the first row
                    // and in the answer intent.
                    data = "[{\"subjectId\":19,\"subjectName\":\"语文\",\"studentNum\":5},{\"subjectId\":20,\"subjectName\":\"数学\",\"studentNum\":8}]";
                } else if (path.endsWith("/getTextBookByStudentUid")) {
                    // The first textbook, b1, is the one the first chapter load asks for; b2 is
                    // the one chosen in the picker tests.
                    data = "[{\"id\":\"b1\",\"textbookName\":\"人教版七上\"},{\"id\":\"b2\",\"textbookName\":\"北师大版七上\"}]";
                } else if (path.endsWith("/getNodeInfoList")) {
                    nodeListBodies.add(request.getBody().readUtf8());
                    // This is a single chapter with node id n1 and record id t1, and both are
                    // passed on when a level opens.
                    data = "[{\"id\":\"t1\",\"nodeId\":\"n1\",\"perNodeId\":\"0\",\"nodeName\":\"第一章\",\"levels\":0,\"hasChildren\":0,\"lv\":2}]";
                } else if (path.endsWith("/getNodeQuestionNum")) {
                    // nodeNum 1 and nodeTotle 5 show as 1/5; questionNum 12 is the answered count
                    // that the first test waits for.
                    data = "{\"nodeNum\":\"1\",\"nodeTotle\":\"5\",\"questionNum\":\"12\"}";
                } else {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setBody("{\"meta\":{\"success\":true},\"data\":" + data + "}");
            }
        });
        return Robolectric.buildActivity(NewHomeActivity.class).setup().get();
    }

    @Test
    public void homeTabShowsMathChaptersAndOpensAnUnlockedLevel() throws Exception {
        final NewHomeActivity home = startHome();
        final ListView chapters = home.findViewById(R.id.chapter_list_lv);
        // The test waits for both the chapter row and the answered count, because they come from
        // separate requests.
        ApiServer.waitFor(() -> chapters.getChildCount() == 1
                && "12".equals(((TextView) home.findViewById(R.id.already_answer_count_tv)).getText().toString()));
        RecyclerView subjects = home.findViewById(R.id.subject_list_rv);
        assertEquals("数学", ((TextView) subjects.getChildAt(0).findViewById(R.id.subject_name_tv)).getText().toString());
        assertEquals("人教版七上", ((TextView) home.findViewById(R.id.current_teaching_material_tv)).getText().toString());
        assertEquals("1/5", ((TextView) home.findViewById(R.id.already_practice_unit_tv)).getText().toString());

        click(chapters.getChildAt(0).findViewById(R.id.chapter_item_view_ll));
        final GridView levels = home.findViewById(R.id.sync_practice_level_gv);
        // Opening the chapter shows three levels.
        ApiServer.waitFor(() -> levels.getChildCount() == 3);
        // lv 2 opens the first two levels only
        click(levels.getChildAt(2).findViewById(R.id.item_level_rl));
        assertEquals("请先完成上一关的练习", ShadowToast.getTextOfLatestToast());
        // Level 0 is unlocked, so it starts the answer screen instead of showing a toast; position
        // 0 is sent as level_id 1.
        click(levels.getChildAt(0).findViewById(R.id.item_level_rl));
        Intent answer = shadowOf(home).getNextStartedActivity();
        assertEquals(SinglePointBreachAnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(20, answer.getIntExtra("subjectid", 0));
        assertEquals("n1", answer.getStringExtra("node_id"));
        assertEquals("t1", answer.getStringExtra("node_id_thirty_six"));
        assertEquals(1, answer.getIntExtra("level_id", 0));
        assertEquals("1", answer.getStringExtra("practice_report_flag"));
    }

    @Test
    public void choosingAnotherTextbookReloadsItsChapters() throws Exception {
        final NewHomeActivity home = startHome();
        // The first chapter load must finish before the picker opens, so the later size check
        // counts exactly one reload.
        ApiServer.waitFor(() -> nodeListBodies.size() == 1 && ((ListView) home.findViewById(R.id.chapter_list_lv)).getChildCount() == 1);
        assertTrue(nodeListBodies.get(0).contains("\"textbookId\":\"b1\""));
        click(home.findViewById(R.id.current_teaching_material_tv));
        // The picker is the latest popup window, and its flow_1 holds two children for the two
        // textbooks served.
        View picker = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup books = picker.findViewById(R.id.flow_1);
        assertEquals(2, books.getChildCount());
        click(books.getChildAt(1));
        // Confirming triggers a second getNodeInfoList with textbookId b2 and relabels the current
        // textbook.
        click(picker.findViewById(R.id.btn_confirm));
        ApiServer.waitFor(() -> nodeListBodies.size() == 2);
        assertTrue(nodeListBodies.get(1).contains("\"textbookId\":\"b2\""));
        assertEquals("北师大版七上", ((TextView) home.findViewById(R.id.current_teaching_material_tv)).getText().toString());
    }

    @Test
    public void anotherTextbookLocksTheLevelsOfTheOldChapter() throws Exception {
        final NewHomeActivity home = startHome();
        final ListView chapters = home.findViewById(R.id.chapter_list_lv);
        ApiServer.waitFor(() -> chapters.getChildCount() == 1);
        click(chapters.getChildAt(0).findViewById(R.id.chapter_item_view_ll));
        click(home.findViewById(R.id.current_teaching_material_tv));
        View picker = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        click(((ViewGroup) picker.findViewById(R.id.flow_1)).getChildAt(1));
        click(picker.findViewById(R.id.btn_confirm));
        // This is checked right after confirm with no wait, so the level grid must already be
        // empty before the new textbook's chapters arrive.
        assertEquals(0, ((GridView) home.findViewById(R.id.sync_practice_level_gv)).getAdapter().getCount());
    }
}
