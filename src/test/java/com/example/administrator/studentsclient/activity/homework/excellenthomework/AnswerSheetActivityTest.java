/*
 * Drives the answer sheet screen in Robolectric against a local HTTP server. The activity loads
 * the two questions of QUESTIONS and lists them with the deadline, and its start button opens
 * NewAnswerActivity at the first question. Starting also fills the DataHolder singleton with one
 * answer state per question, which NewAnswerActivityTest rebuilds by hand from the same QUESTIONS
 * string.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.DataHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnswerSheetActivityTest {
    /** Two questions of a question-bank homework: a single choice with one part and a fill-in with a picture answer. */
    static final String QUESTIONS = "{\"meta\":{\"success\":true},\"data\":["
            + "{\"questionTypeId\":\"1\",\"questionTypeName\":\"单选题\",\"questionCode\":\"51\",\"questionNum\":\"1\",\"fullMark\":\"5\","
            + "\"exerciseLibraryHomeworkQuestionId\":\"e1\",\"questionContent\":\"<p>1+1=?</p>\",\"endTime\":\"2019-05-01\",\"answerPublicTime\":\"2019-05-02\","
            + "\"homeworkExerciseInfo\":[{\"questionOptionsId\":\"o1\",\"optionA\":\"A. 1\",\"optionB\":\"B. 2\",\"optionC\":\"C. 3\"}]},"
            + "{\"questionTypeId\":\"3\",\"questionTypeName\":\"解答题\",\"questionCode\":\"53\",\"questionNum\":\"2\",\"fullMark\":\"10\","
            + "\"exerciseLibraryHomeworkQuestionId\":\"e2\",\"questionContent\":\"<p>写出过程</p>\",\"homeworkExerciseInfo\":[{\"questionOptionsId\":\"o2\",\"score\":\"10\"}]}]}";

    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void listsTheQuestionsAndStartsAnsweringAtTheFirst() throws Exception {
        // Answers are queued in the order of the requests: the delete-status check comes first,
        // then the question list.
        api.answer("{\"meta\":{\"success\":true},\"data\":0}");
        api.answer(QUESTIONS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerSheetActivity.class)
                .putExtra("homework_id", "hw1").putExtra("home_work_title", "周末作业").putExtra("studentHomeworkId", "sh1");
        final AnswerSheetActivity activity = Robolectric.buildActivity(AnswerSheetActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.lv_answer_sheet_list);
        // The list is filled from a network callback, so the test waits until an adapter is set
        // rather than asserting right after setup.
        ApiServer.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The deadline text is the deadline_to string followed by the first question's endTime,
        // here 2019-05-01.
        assertEquals(activity.getString(R.string.deadline_to) + "2019-05-01", ((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString());
        TextView second = list.getAdapter().getView(1, null, list).findViewById(R.id.question_type_name_tv);
        // Row 1 formats questionNum 2, the type name and fullMark 10 into topic_num_and_score.
        assertEquals(activity.getString(R.string.topic_num_and_score, "2", "解答题", "10"), second.getText().toString());

        activity.findViewById(R.id.tv_start_answer).performClick();
        // Idling the main looper runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewAnswerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("index", -1));
        assertEquals("sh1", next.getStringExtra("studentHomeworkId"));
        // There are two states, one per question in question order, and the second keeps option id
        // o2 of its single part.
        assertEquals(2, DataHolder.getInstance().getAnswerStateList().size());
        assertEquals("o2", DataHolder.getInstance().getAnswerStateList().get(1).getHomeworkExerciseInfo().get(0).getQuestionOptionsId());
    }
}
