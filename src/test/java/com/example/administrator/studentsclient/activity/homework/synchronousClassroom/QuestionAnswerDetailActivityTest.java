/*
 * Drives the question-and-answer detail screen against a mock server that replies with either the
 * question list or the student's answer sheet, chosen by request path. The first question must
 * show its stem with the option texts appended, the student's answer, the key and the analysis.
 * The question-number strip must colour each number by its state, and tapping a number must switch
 * the detail to that question. The two fixtures line up by number: questionNum 1 to 3 in one and
 * questionNo 1 to 3 in the other.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerDetailActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    /**
     * Question 1 is a choice item with key A and an analysis, question 2 has a single option entry
     * with key "1" and no analysis, and question 3 has neither options nor analysis.
     */
    private static final String QUESTIONS = "{\"meta\":{\"success\":true},\"data\":["
            + "{\"questionNum\":\"1\",\"questionContent\":\"1+1=?\",\"questionAnalysis\":\"加法\","
            + "\"optionsInfoList\":[{\"optionA\":\"A.2\",\"optionB\":\"B.3\",\"questionAnswer\":\"A\",\"questionOptionsId\":121}]},"
            + "{\"questionNum\":\"2\",\"questionContent\":\"地球是圆的\",\"optionsInfoList\":[{\"questionAnswer\":\"1\",\"questionOptionsId\":122}]},"
            + "{\"questionNum\":\"3\",\"questionContent\":\"作文\"}]}";
    /**
     * Question 1 was answered B and scored 0 of 5, question 2 was answered "1,,0" and scored the
     * full 5, and question 3 has no answer and scored 0 of 10.
     */
    private static final String ANSWERS = "{\"meta\":{\"success\":true},\"data\":{\"homeworkDetailItemList\":["
            + "{\"questionNo\":\"1\",\"studentAnswer\":\"B\",\"fullMark\":5,\"studentScore\":0},"
            + "{\"questionNo\":\"2\",\"questionTypeId\":\"122\",\"studentAnswer\":\"1,,0\",\"fullMark\":5,\"studentScore\":5},"
            + "{\"questionNo\":\"3\",\"fullMark\":10,\"studentScore\":0}]}}";

    private TextView text(QuestionAnswerDetailActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void showsEachQuestionWithTheStudentsAnswerAndMarksItsState() throws Exception {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path not ending in getItemAnswerDetail gets the answer sheet, so the order
                // of the two requests does not matter.
                return new MockResponse().setBody(request.getPath().endsWith("getItemAnswerDetail") ? QUESTIONS : ANSWERS);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerDetailActivity.class)
                .putExtra("homeworkId", "h1").putExtra("homeworkType", 1);
        final QuestionAnswerDetailActivity activity = Robolectric.buildActivity(QuestionAnswerDetailActivity.class, intent).setup().get();
        // Both replies load asynchronously, and a non-empty title means the first question has
        // been bound.
        ApiServer.waitFor(() -> text(activity, R.id.tv_question_title).getText().length() > 0);
        // The title is the stem followed directly by each option text: "1+1=?" + "A.2" + "B.3".
        assertEquals("1+1=?A.2B.3", text(activity, R.id.tv_question_title).getText().toString());
        assertEquals("B", text(activity, R.id.tv_my_answer).getText().toString());
        assertEquals("A", text(activity, R.id.tv_answer).getText().toString());
        assertEquals("加法", text(activity, R.id.tv_analysis).getText().toString());

        RecyclerView numbers = activity.findViewById(R.id.list_question_no);
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt
        // would return null without these two calls.
        numbers.measure(0, 0);
        numbers.layout(0, 0, 1000, 100);
        int white = activity.getResources().getColor(R.color.white);
        // The expected colours follow the question order: white for question 1, base_green for the
        // full-mark question 2 and text_dot_gray for the unanswered question 3.
        int[] expected = {white, activity.getResources().getColor(R.color.base_green), activity.getResources().getColor(R.color.text_dot_gray)};
        for (int i = 0; i < 3; i++) {
            TextView number = numbers.getChildAt(i).findViewById(R.id.tv_question_num);
            assertEquals("question " + (i + 1), expected[i], number.getCurrentTextColor());
        }

        numbers.getChildAt(1).findViewById(R.id.tv_question_num).performClick();
        // For question 2 the answer "1,,0" is shown as "正确 错误" and the key "1" as "正确". With no
        // questionAnalysis, the analysis shows the noting string.
        assertEquals("正确 错误", text(activity, R.id.tv_my_answer).getText().toString());
        assertEquals("正确", text(activity, R.id.tv_answer).getText().toString());
        assertEquals(activity.getString(R.string.noting), text(activity, R.id.tv_analysis).getText().toString());
    }
}
