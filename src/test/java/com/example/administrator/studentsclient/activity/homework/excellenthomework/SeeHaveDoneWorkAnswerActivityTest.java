/*
 * Checks the screen that shows the answers of finished homework, opened with a homework id,
 * student number and homework_type. Type 0 shows an answer-sheet layout of question pictures, the
 * student's uploaded answer pictures and a list of right answers. Type 1 hides that block and
 * lists question-bank questions with their options and analysis. Each test prepares routes through
 * Routes, with the delete-status check first, then waits on the view its callback fills.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.ui.view.homework.FullGridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SeeHaveDoneWorkAnswerActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * homework_type picks between the answer-sheet layout (0) and the question-bank list (1).
     */
    private SeeHaveDoneWorkAnswerActivity open(int homeworkType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeHaveDoneWorkAnswerActivity.class)
                .putExtra("homework_id", "hw1").putExtra("student_no", "s1").putExtra("homework_type", homeworkType);
        return Robolectric.buildActivity(SeeHaveDoneWorkAnswerActivity.class, intent).setup().get();
    }

    @Test
    public void answerSheetHomeworkShowsPicturesAndTheRightAnswers() throws Exception {
        // questions holds two comma-separated paths and uploadAnswer holds one, and there are two
        // answer-card rows of types 122 and 121.
        Routes.answer(api, "getHomeworkDeleteStatus", "{\"meta\":{\"success\":true},\"data\":0}", "getItemAnswerDetail", "{\"meta\":{\"success\":true},\"data\":{"
                + "\"questions\":\"/sdcard/q1.jpg,/sdcard/q2.jpg\",\"uploadAnswer\":\"/sdcard/s.jpg\","
                + "\"answerCardInfoList\":[{\"questionNo\":1,\"questionTypeId\":\"122\",\"rightAnswer\":\"1\"},"
                + "{\"questionNo\":2,\"questionTypeId\":\"121\",\"rightAnswer\":\"AC\"}]}}");
        final SeeHaveDoneWorkAnswerActivity activity = open(0);
        final ListView answers = activity.findViewById(R.id.all_answer_lv);
        // The list adapter is set up front, so the wait is for its 2 rows.
        ApiServer.waitFor(() -> answers.getAdapter().getCount() == 2);
        // The comma-separated questions string gives 2 grid cells, and the single uploadAnswer
        // path gives 1.
        assertEquals(2, ((FullGridView) activity.findViewById(R.id.qusetion_gv)).getAdapter().getCount());
        assertEquals(1, ((FullGridView) activity.findViewById(R.id.solution_gv)).getAdapter().getCount());
        View second = answers.getAdapter().getView(1, null, answers);
        assertEquals(activity.getString(R.string.question_number, "2"), ((TextView) second.findViewById(R.id.question_no_tv)).getText().toString());
        // Type 121 shows rightAnswer AC as given.
        assertEquals("AC", ((TextView) second.findViewById(R.id.right_answer_tv)).getText().toString());
        View first = answers.getAdapter().getView(0, null, answers);
        // Type 122 with rightAnswer 1 shows the select_ture text instead of the raw value.
        assertEquals(activity.getString(R.string.select_ture), ((TextView) first.findViewById(R.id.right_answer_tv)).getText().toString());
        assertEquals(activity.getString(R.string.topic_answer), ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void questionBankHomeworkListsTheQuestionsWithOptionsAndAnalysis() throws Exception {
        // One question whose single part holds options A and B, type 34 and an answer field.
        Routes.answer(api, "getHomeworkDeleteStatus", "{\"meta\":{\"success\":true},\"data\":0}", "getItemAnswerDetail", "{\"meta\":{\"success\":true},\"data\":["
                + "{\"questionContent\":\"1+1=?\",\"questionAnalysis\":\"加法\",\"homeworkExerciseInfo\":[{\"optionA\":\"A.2\",\"optionB\":\"B.3\","
                + "\"questionTypeId\":\"34\",\"questionAnswer\":\"0\"}]}]}");
        final SeeHaveDoneWorkAnswerActivity activity = open(1);
        final ListView questions = activity.findViewById(R.id.qusetion_bank_lv);
        ApiServer.waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.all_answer_ll).getVisibility());
        View row = questions.getAdapter().getView(0, null, questions);
        String text = ((TextView) row.findViewById(R.id.excellent_homework_child_content_tv)).getText().toString();
        // Content, options and analysis are joined into one text view.
        assertTrue(text, text.contains("1+1=?") && text.contains("A.2") && text.contains("B.3") && text.contains("加法"));
        // Row 0 is labelled 1 with a trailing dot.
        assertEquals("1.", ((TextView) row.findViewById(R.id.excellent_homework_child_num_tv)).getText().toString());
    }

    @Test
    public void anEmptyQuestionBankAnswerClosesTheLoadingDialog() throws Exception {
        // The detail route gets an empty body, and the screen must still hide the answer-sheet
        // block and close its loading dialog.
        Routes.answer(api, "getHomeworkDeleteStatus", "{\"meta\":{\"success\":true},\"data\":0}", "getItemAnswerDetail", "");
        final SeeHaveDoneWorkAnswerActivity activity = open(1);
        ApiServer.waitFor(() -> activity.findViewById(R.id.all_answer_ll).getVisibility() == View.GONE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefusedDeleteCheckIsReported() throws Exception {
        // Called with no route and body pairs, so the delete-status check gets no prepared success
        // answer.
        Routes.answer(api);
        final SeeHaveDoneWorkAnswerActivity activity = open(0);
        ApiServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.get_data_fail), ShadowToast.getTextOfLatestToast());
    }
}
