/*
 * Tests the wrong-question book screen, a pager of three fragments. Each fragment loads subjects
 * and loss-rate levels, then its question list and rehearsal count. Replies are chosen by path
 * ending in loggedIn, so the tests count requests and do not rely on their order. takeRequests
 * drains the server into bodies as "endpoint body" strings, and find and sent search those
 * strings, so the assertions look for request content without depending on which fragment sent a
 * request first. Requests build up in bodies across calls, so every count passed to takeRequests
 * is a total since the activity started.
 */
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeselfrepair.Answers;
import com.example.administrator.studentsclient.activity.homeselfrepair.WrongQuestionRevisingActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.ui.fragment.homework.wrongbook.HomeworkWrongTopicFragment;
import com.example.administrator.studentsclient.ui.fragment.homework.wrongbook.QuizWrongFragment;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WrongBookActivityTest {
    /**
     * There is one subject with id 2, so every list and count request should carry subjectId 2.
     */
    private static final String SUBJECTS = "{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":2,\"examSubjectName\":\"数学\"}]}";
    /**
     * There is one level, 全部, whose min 0 and max 100 appear as minClassDfl and maxClassDfl in the
     * homework list request.
     */
    private static final String LEVELS = "{\"meta\":{\"success\":true},\"data\":[{\"seriousLevelInfo\":\"全部\",\"seriousMin\":\"0\",\"seriousMax\":\"100\"}]}";
    /**
     * One question, q7, with an empty correctContent and correction id c7; its row shows 第3题 and
     * 未订正.
     */
    private static final String QUESTIONS = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"questionBankId\":\"q7\",\"subjectId\":2,"
            + "\"ksmc\":\"第3题\",\"questionContentPathStr\":\"<p>解方程</p>\",\"correctContent\":\"\",\"correctContentId\":\"c7\","
            + "\"totalRevisedQuantity\":1,\"totalRepeatedExercises\":2,\"optionsInfoWithBLOBs\":[],\"knowledgeList\":[]}]}}";
    /**
     * repeatedExercises 3 appears on every page as 已重练：3次.
     */
    private static final String REHEARSAL = "{\"meta\":{\"success\":true},\"data\":{\"repeatedExercises\":3}}";

    @Rule
    public ApiServer api = new ApiServer();
    /**
     * Every request taken so far, in arrival order, stored as the last path segment, a space and
     * the body.
     */
    private final List<String> bodies = new ArrayList<>();

    @Before
    public void loggedIn() {
        Context context = RuntimeEnvironment.getApplication();
        SharePreferenceUtil.putValue(context, "studentTeacherId", "s1");
        Answers.byPath(api, "getSubjectList", SUBJECTS, "getSeriousLevel", LEVELS,
                "getErrorHomeworkList", QUESTIONS, "getErrorbookListNew", QUESTIONS, "selectRehearsal", REHEARSAL);
    }

    private void takeRequests(int count) throws Exception {
        // Waits until the server has received at least count requests in total, so the takeRequest
        // calls below do not wait on requests that never come.
        ApiServer.waitFor(() -> api.server.getRequestCount() >= count);
        // Takes only the requests beyond those already stored: with 12 stored, takeRequests(14)
        // takes two more.
        while (bodies.size() < count) {
            RecordedRequest request = api.server.takeRequest();
            // Keeps the text after the last slash, so "/a/b/getErrorHomeworkList" becomes
            // "getErrorHomeworkList".
            bodies.add(request.getPath().substring(request.getPath().lastIndexOf('/') + 1) + " " + request.getBody().readUtf8());
        }
        // Replies are handled after the requests arrive, and the sleep and idle give the views
        // time to show them before the caller asserts.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins every stored request for one endpoint, one per line, for use both in contains checks
     * and as assertion messages.
     */
    private String find(String start) {
        StringBuilder sb = new StringBuilder();
        for (String body : bodies) {
            if (body.startsWith(start)) {
                sb.append(body).append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * True when a single stored request starts with start and contains every part. Unlike a
     * contains check on find, the parts cannot be matched across two different requests.
     */
    private boolean sent(String start, String... parts) {
        for (String body : bodies) {
            boolean all = body.startsWith(start);
            for (String part : parts) {
                all &= body.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tabsTurnTheThreeBooksAndEachLoadsTheFirstSubjectAndLevel() throws Exception {
        WrongBookActivity activity = Robolectric.buildActivity(WrongBookActivity.class).setup().get();
        // subjects and loss-rate levels for each of the three pages, then their lists and rehearsal counts
        takeRequests(12);
        String homework = find("getErrorHomeworkList");
        // find joins all getErrorHomeworkList requests, so one of them carries useDis 1 and
        // another useDis 2, and the 全部 range 0 to 100 is present.
        assertTrue(homework, homework.contains("\"subjectId\":2,") && homework.contains("\"useDis\":1,")
                && homework.contains("\"useDis\":2,") && homework.contains("\"minClassDfl\":\"0\",\"maxClassDfl\":\"100\""));
        assertTrue(find("getErrorbookListNew").contains("\"subjectId\":2,"));
        assertTrue(find("selectRehearsal"), find("selectRehearsal").contains("\"subjectId\":2,\"frmDate\""));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            TextView count = fragment.getView().findViewById(R.id.rehearsal_number_tv);
            assertEquals("已重练：3次", count.getText().toString());
        }

        ViewPager pager = activity.findViewById(R.id.customViewPager);
        ViewGroup tabs = activity.findViewById(R.id.segmentTabLayout);
        // Tapping the third tab moves the pager to index 2.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void withNoLossRateLevelsTheHomeworkAndQuizBooksStillLoad() throws Exception {
        // Sets an empty level list before the activity is built.
        Answers.byPath(api, "getSubjectList", SUBJECTS, "getSeriousLevel", "{\"meta\":{\"success\":true},\"data\":[]}",
                "getErrorHomeworkList", QUESTIONS, "getErrorbookListNew", QUESTIONS, "selectRehearsal", REHEARSAL);
        Robolectric.buildActivity(WrongBookActivity.class).setup();
        // subjects and levels for each page, then the homework and quiz lists and rehearsal counts
        takeRequests(10);
        // sent looks for each useDis value within a single request, not across the joined text.
        assertTrue(find("getErrorHomeworkList"), sent("getErrorHomeworkList", "\"useDis\":1,") && sent("getErrorHomeworkList", "\"useDis\":2,"));
    }

    @Test
    public void homeworkAndExamBooksStartAtPageOneAndLoadMoreAddsPageTwo() throws Exception {
        WrongBookActivity activity = Robolectric.buildActivity(WrongBookActivity.class).setup().get();
        takeRequests(12);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only the homework book (useDis 1, getErrorHomeworkList) and the other book (useDis
            // 0, getErrorbookListNew) are checked for paging.
            if (fragment instanceof QuizWrongFragment) {
                continue;
            }
            boolean homework = fragment instanceof HomeworkWrongTopicFragment;
            String path = homework ? "getErrorHomeworkList" : "getErrorbookListNew";
            String book = homework ? "\"useDis\":1," : "\"useDis\":0,";
            assertTrue(find(path), sent(path, book, "\"pageQuery\":{\"pageNum\":1,"));
            final ListView list = fragment.getView().findViewById(homework ? R.id.quick_listView : R.id.listView);
            ApiServer.waitFor(() -> list.getAdapter().getCount() == 1);
            ((SmartRefreshLayout) fragment.getView().findViewById(homework ? R.id.refresh_class_daily_srl : R.id.refresh_class_courseware_lv)).autoLoadmore();
            // Loading more is expected to add two requests beyond those already stored.
            takeRequests(bodies.size() + 2);
            assertTrue(find(path), sent(path, book, "\"pageQuery\":{\"pageNum\":2,"));
            // Page 2 returns the same single question again, so the adapter grows from 1 row to 2.
            ApiServer.waitFor(() -> list.getAdapter().getCount() == 2);
        }
    }

    @Test
    public void aWrongHomeworkQuestionOpensRevisingAndAChapterNarrowsTheList() throws Exception {
        WrongBookActivity activity = Robolectric.buildActivity(WrongBookActivity.class).setup().get();
        takeRequests(12);
        HomeworkWrongTopicFragment homework = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeworkWrongTopicFragment) {
                homework = (HomeworkWrongTopicFragment) fragment;
            }
        }
        ListView list = homework.getView().findViewById(R.id.quick_listView);
        // The fragment's list has no child rows until it is laid out, so getChildAt(0) needs this
        // layout call.
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        assertEquals("第3题", ((TextView) row.findViewById(R.id.ksmc_TextView)).getText().toString());
        assertEquals("未订正", ((TextView) row.findViewById(R.id.is_revised_btn_tv)).getText().toString());
        row.findViewById(R.id.is_revised_btn_tv).performClick();
        Intent revising = shadowOf(activity).getNextStartedActivity();
        assertEquals(WrongQuestionRevisingActivity.class.getName(), revising.getComponent().getClassName());
        assertEquals("q7", revising.getStringExtra("question_bank_info_id"));
        assertEquals("c7", revising.getStringExtra("correct_content_id"));
        // The ids q7 and c7 come from the reply, and examination_questions_type is 1 for this
        // page.
        assertEquals(1, revising.getIntExtra("examination_questions_type", 0));

        homework.getView().findViewById(R.id.class_space_chapter_tv).performClick();
        Intent chapter = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetChapterActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals(2, chapter.getIntExtra("subjectId", 0));
        // The fragment's result handler is called directly, with request and result codes of 0, to
        // hand back chapter n1.
        homework.onActivityResult(0, 0, new Intent().putExtra("chapterName", "第一章").putExtra("chapterId", "n1"));
        // Two more than the 12 from start; the new homework list request carries n1 as
        // materialParam with an empty knowledgeParam.
        takeRequests(14);
        String lists = find("getErrorHomeworkList");
        assertTrue(lists, lists.contains("\"materialParam\":\"n1\",\"knowledgeParam\":\"\""));
        // The chapter button's text becomes the chosen chapter's name.
        assertEquals("第一章", ((TextView) homework.getView().findViewById(R.id.class_space_chapter_tv)).getText().toString());
    }
}
