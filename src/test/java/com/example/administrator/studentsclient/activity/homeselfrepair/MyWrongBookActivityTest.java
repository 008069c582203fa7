/*
 * Tests the wrong-question book, a three-page ViewPager with homework, classroom-test and exam
 * pages that each load their subjects, lists and first questions at start. Every test logs in a
 * student through shared preferences, routes the endpoints by path, and opens the screen through
 * start(), which waits for the seven start-up requests and keeps them for body(). The cases check
 * page switching and request bodies, the two actions of an exam wrong question, and that changing
 * subject drops a chapter chosen earlier. The JSON constants are shared with other tests in this
 * package.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.wrongtopic.OutwardBoundActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.ui.fragment.homeselfrepair.ExamWrongQuestionFragment;
import com.example.administrator.studentsclient.ui.fragment.homeselfrepair.QuizWrongQuestionFragment;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.tablayout.lib.SegmentTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyWrongBookActivityTest {
    /**
     * Two subjects, ids 2 and 3; the first, id 2, is the one the screens ask about by default.
     */
    static final String SUBJECTS = "{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":2,\"examSubjectName\":\"数学\"},"
            + "{\"subjectId\":3,\"examSubjectName\":\"英语\"}]}";
    static final String HOMEWORKS = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"homeworkId\":\"h1\",\"homeworkTitle\":\"第一课时\",\"errorCount\":2}]}}";
    /**
     * One exam, e1, whose only subject, 5, has four errors; the exam page shows that count and a
     * single subject tab.
     */
    static final String EXAMS = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"examId\":\"e1\",\"examName\":\"期中考试\",\"examTime\":0,"
            + "\"errorbookVoList\":[{\"subjectId\":5,\"subjectName\":\"物理\",\"errorCount\":4}]}]}}";
    /**
     * One question, q1, in subject 5 with one knowledge point; its ksdanr value B is what the
     * details screen receives as my_answer.
     */
    static final String QUESTIONS = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"questionBankId\":\"q1\",\"subjectId\":5,"
            + "\"questionContentPathStr\":\"<p>题目一</p>\",\"ksdanr\":\"B\",\"ksdatplj\":\"\",\"questionAnalysisPathStr\":\"解析\","
            + "\"totalRepeatedExercises\":1,\"optionsInfoWithBLOBs\":[{\"optionInfo\":\"\",\"questionAnswer\":\"A\"}],"
            + "\"knowledgeList\":[{\"knowledgeId\":\"k1\",\"knowledgeName\":\"力\"}]}]}}";

    @Rule
    public ApiServer api = new ApiServer();
    /**
     * Set by start(); close() destroys it, so every test must call start() first.
     */
    private ActivityController<MyWrongBookActivity> controller;
    /**
     * The seven start-up requests taken in start(), read back by body().
     */
    private final List<RecordedRequest> requests = new ArrayList<>();

    @Before
    public void loggedIn() {
        Context context = RuntimeEnvironment.getApplication();
        SharePreferenceUtil.putValue(context, "studentTeacherId", "s1");
        Answers.byPath(api, "getSubjectList", SUBJECTS, "getHomeworkListForStudentErrorBook", HOMEWORKS,
                "getQuestionHomeErrorBookForStudent", QUESTIONS, "getExamListForStudentErrorBook", EXAMS,
                "getErrorbookListNew", QUESTIONS, "getItemAnswerDetail", "{\"meta\":{\"success\":false}}");
    }

    @After
    public void close() {
        controller.destroy();
    }

    private MyWrongBookActivity start() throws Exception {
        controller = Robolectric.buildActivity(MyWrongBookActivity.class).setup();
        final MyWrongBookActivity activity = controller.get();
        // subjects, then homework and classroom-test lists with their first questions, the exams with theirs
        final ListView examQuestions = ExamWrongQuestionFragment.getInstance().getView().findViewById(R.id.wrong_question_list_lv);
        ApiServer.waitFor(() -> api.server.getRequestCount() >= 7 && examQuestions.getAdapter().getCount() == 1);
        for (int i = 0; i < 7; i++) {
            requests.add(api.server.takeRequest());
        }
        // Lets the last responses reach the main thread and runs their posted work before the test
        // goes on.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Joins, one per line, the bodies of every kept request whose path ends with the name, so a
     * path sent by two pages yields both bodies.
     */
    private String body(String path) {
        StringBuilder sb = new StringBuilder();
        for (RecordedRequest request : requests) {
            if (request.getPath().endsWith(path)) {
                // The body is cloned before reading because reading an okio Buffer consumes it;
                // without the clone, a second call for the same path would get empty text.
                sb.append(request.getBody().clone().readUtf8()).append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void radioButtonsTurnTheThreePagesAndEachPageLoadsItsFirstList() throws Exception {
        MyWrongBookActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.my_wrong_question_book_vp);
        // The quiz button turns to page 1 and the exam button to page 2.
        assertEquals(3, pager.getAdapter().getCount());
        activity.findViewById(R.id.quiz_wrong_question_rb).performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.exam_wrong_question_rb).performClick();
        assertEquals(2, pager.getCurrentItem());

        // the subject list reaches the daily-homework and classroom-test pages: both ask for the first subject's homework
        String homework = body("getHomeworkListForStudentErrorBook");
        // Both pages send subjectId 2 and homeworkType 1 and differ only in useDis, "0" for one
        // and "1" for the other.
        assertTrue(homework, homework.contains("\"subjectId\":2,\"homeworkType\":1,\"useDis\":\"0\"")
                && homework.contains("\"subjectId\":2,\"homeworkType\":1,\"useDis\":\"1\""));
        assertTrue(body("getQuestionHomeErrorBookForStudent").contains("\"homeworkId\":\"h1\""));
        // the exam page asks for the first exam's questions of its first subject
        assertTrue(body("getErrorbookListNew").contains("\"examId\":\"e1\",\"subjectId\":5"));
        View examPage = ExamWrongQuestionFragment.getInstance().getView();
        SegmentTabLayout examSubjects = examPage.findViewById(R.id.wrong_question_subject_stl);
        View questionsColumn = (View) examSubjects.getParent();
        // The count 4 comes from the errorCount of the exam's only subject, which is also why the
        // tab layout has one child.
        assertEquals("4", ((TextView) questionsColumn.findViewById(R.id.wrong_question_num_tv)).getText().toString());
        assertEquals(1, examSubjects.getChildCount());
    }

    @Test
    public void aWrongQuestionOpensItsDetailsAndItsConsolidationPractice() throws Exception {
        MyWrongBookActivity activity = start();
        activity.findViewById(R.id.exam_wrong_question_rb).performClick();
        ListView questions = ExamWrongQuestionFragment.getInstance().getView().findViewById(R.id.wrong_question_list_lv);
        // Laid out so the ListView creates its row.
        questions.layout(0, 0, 1000, 1000);
        questions.getChildAt(0).findViewById(R.id.correct_explanation_ll).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(WrongQuestionDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The exam page passes 1 as wrong_question_target.
        assertEquals(1, details.getIntExtra("wrong_question_target", -1));
        assertEquals("B", details.getStringExtra("my_answer"));

        questions.getChildAt(0).findViewById(R.id.outward_bound_training_ll).performClick();
        Intent practice = shadowOf(activity).getNextStartedActivity();
        assertEquals(OutwardBoundActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("q1", practice.getStringExtra("error_question_bank_id"));
        assertEquals(5, practice.getIntExtra("subjectid", 0));
        // q1's knowledge list has one entry, k1, so one item is passed on.
        assertEquals(1, practice.getParcelableArrayListExtra("knowledgeCode").size());
    }

    @Test
    public void anotherSubjectDropsTheChapterChosenForTheLastOne() throws Exception {
        start();
        QuizWrongQuestionFragment quiz = QuizWrongQuestionFragment.getInstance();
        // Feeds the fragment chapter c1 of textbook t1 as if the chapter picker had returned it,
        // then taps the second subject tab, subjectId 3.
        quiz.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("chapterName", "第一章").putExtra("chapterId", "c1").putExtra("textBookId", "t1"));
        ((SegmentTabLayout) quiz.getView().findViewById(R.id.wrong_question_subject_stl)).getChildAt(1).performClick();
        String body = "";
        RecordedRequest request;
        // Reads requests, waiting up to five seconds for each, until one is for subject 3; a
        // timeout returns null and ends the loop, so the assertion fails with the last body read.
        while (!body.contains("\"subjectId\":3") && (request = api.server.takeRequest(5, TimeUnit.SECONDS)) != null) {
            body = request.getBody().readUtf8();
        }
        // The request for subject 3 must carry neither the chapter nor the textbook chosen under
        // the previous subject.
        assertTrue(body, body.contains("\"subjectId\":3") && !body.contains("c1") && !body.contains("t1"));
    }
}
