/*
 * Tests the in-class answer sheet for paper t1. The screen loads the paper pictures and questions,
 * builds one list row per question, and on submit shows a prompt whose text depends on whether a
 * question is still unanswered. Confirming posts the answers to commitInteractionAnswer. The
 * screen then closes with a success toast. Each test first waits for the picture counter to show
 * the loaded count, and only then touches the list.
 */
package com.example.administrator.studentsclient.activity.homework.interact;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InteractAnswerSheetQuestionActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Before
    public void submitNotJustClicked() {
        // the submit button refuses a second click on it within a second, across tests too
        PreventContinuousClicksUtils.isClickable(getClass().getName());
    }

    /** Opens paper t1 and waits for the picture counter to read the given text. */
    private InteractAnswerSheetQuestionActivity open(final String pictureCounter) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InteractAnswerSheetQuestionActivity.class).putExtra("testPaperId", "t1");
        InteractAnswerSheetQuestionActivity activity = Robolectric.buildActivity(InteractAnswerSheetQuestionActivity.class, intent).setup().get();
        final TextView pages = activity.findViewById(R.id.img_current_num_tv);
        // The counter reads current/total pictures. 1/2 means two pictures were loaded, 0/0 an
        // empty list. Reaching the expected text is the sign the load has been applied.
        ApiServer.waitFor(() -> pictureCounter.equals(pages.getText().toString()));
        return activity;
    }

    /** Taps submit and gives the prompt it opens. */
    private View submit(InteractAnswerSheetQuestionActivity activity) {
        activity.findViewById(R.id.submit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt is a PopupWindow, taken as the latest one Robolectric recorded for the
        // application.
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void answersTheTeachersQuestionsAndSubmitsThem() throws Exception {
        // One question of exercise type 121 with options A,B,C, plus two picture URLs that make
        // the counter read 1/2.
        final String paper = "{\"meta\":{\"success\":true},\"data\":{\"testPaper\":[\"http://img.example/p1.png\",\"http://img.example/p2.png\"],"
                + "\"testQuestions\":[{\"questionNum\":\"1\",\"testQuestion\":\"q1\",\"exerciseTypeId\":\"121\",\"options\":\"A,B,C\"}]}}";
        final List<String> commits = new ArrayList<>();
        // The dispatcher stores each commit body and serves the paper for getInteractiveQuestions.
        // Any other path gets 404.
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("commitInteractionAnswer")) {
                    commits.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"meta\":{\"success\":true}}");
                }
                return request.getPath().endsWith("getInteractiveQuestions") ? new MockResponse().setBody(paper) : new MockResponse().setResponseCode(404);
            }
        });
        final InteractAnswerSheetQuestionActivity activity = open("1/2");

        ListView questions = activity.findViewById(R.id.question_list);
        View row = questions.getAdapter().getView(0, null, questions);
        // Three options give visible check boxes up to C. The D box stays hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.c_cb).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.d_cb).getVisibility());
        ((CheckBox) row.findViewById(R.id.a_cb)).setChecked(true);
        ((CheckBox) row.findViewById(R.id.c_cb)).setChecked(true);

        // Every question has an answer here, so the prompt shows is_confirm_submit instead of
        // answerpop.
        View prompt = submit(activity);
        assertEquals(activity.getString(R.string.is_confirm_submit), ((TextView) prompt.findViewById(R.id.prompt_content_tv)).getText().toString());
        prompt.findViewById(R.id.confirm_tv).performClick();
        ApiServer.waitFor(() -> activity.isFinishing());
        // The screen finishing means the commit reply was handled, so the first stored body is the
        // one sent.
        String body = commits.get(0);
        // Checked boxes A and C go out as the comma-joined answer A,C, next to the question's
        // exercise type and id.
        assertTrue(body, body.contains("\"testPaperId\":\"t1\"") && body.contains("{\"exerciseTypeId\":\"121\",\"testQuestionId\":\"q1\",\"answer\":\"A,C\"}"));
        assertEquals(activity.getString(R.string.commit_sucess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittingWithAQuestionUnansweredAsksFirst() throws Exception {
        // One queued reply is enough for the load. Type 122 has no options, and the empty picture
        // list leaves the counter at 0/0.
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"testPaper\":[],"
                + "\"testQuestions\":[{\"questionNum\":\"1\",\"testQuestion\":\"q1\",\"exerciseTypeId\":\"122\"}]}}");
        InteractAnswerSheetQuestionActivity activity = open("0/0");
        View prompt = submit(activity);
        assertEquals(activity.getString(R.string.answerpop), ((TextView) prompt.findViewById(R.id.prompt_content_tv)).getText().toString());
    }

    @Test
    public void aClearedFillInAnswerCountsAsUnanswered() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"testPaper\":[],"
                + "\"testQuestions\":[{\"questionNum\":\"1\",\"testQuestion\":\"q1\",\"exerciseTypeId\":\"125\"}]}}");
        // For type 125, the row's answer control is the subjectivity_et text field.
        InteractAnswerSheetQuestionActivity activity = open("0/0");
        ListView questions = activity.findViewById(R.id.question_list);
        EditText answer = questions.getAdapter().getView(0, null, questions).findViewById(R.id.subjectivity_et);
        // Typing and then clearing the text must leave the question counted as unanswered, so the
        // prompt below is answerpop.
        answer.setText("12");
        answer.setText("");
        View prompt = submit(activity);
        assertEquals(activity.getString(R.string.answerpop), ((TextView) prompt.findViewById(R.id.prompt_content_tv)).getText().toString());
    }
}
