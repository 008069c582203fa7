/*
 * Robolectric tests of the answer card screen for homework hw7. Each test queues a not-deleted
 * status answer and then the question list, opens the screen, and waits for the list adapter to
 * fill. Submitting goes through a confirm popup, then a fresh deletion check, then the commit,
 * then the answering time. click resets the shared click guard before each tap and drains the main
 * looper after it.
 */
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnswerSheetQuestionActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Taps that must pass the guard go through here; the second submit tap in the last test calls
     * performClick directly so the guard stays in force.
     */
    private static void click(View view) {
        PreventContinuousClicksUtils.isClickable("");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAnswersGivenOnTheCardAreSubmitted() throws Exception {
        // Answers are queued in the order the requests come: first the deletion check, then the
        // question list.
        api.answer(HomeworkRemarkActivityTest.NOT_DELETED);
        // Each of the two questions has its own answer card id, and the commit body must echo both
        // ids together with the chosen answers.
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"homeworkTitle\":\"第一周\",\"homeworkStudentId\":\"sh9\",\"questions\":["
                + "{\"questionNum\":1,\"questionTypeId\":\"121\",\"exerciseTypeName\":\"选择\",\"options\":\"A,B,C,D\",\"rightAnswer\":\"B\",\"answerCardID\":\"c1\"},"
                + "{\"questionNum\":2,\"questionTypeId\":\"122\",\"exerciseTypeName\":\"判断\",\"rightAnswer\":\"1\",\"answerCardID\":\"c2\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerSheetQuestionActivity.class).putExtra("homework_id", "hw7");
        final AnswerSheetQuestionActivity activity = Robolectric.buildActivity(AnswerSheetQuestionActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.question_list);
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("第一周", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // Rows are built fresh from the adapter, and tapping b_rb and then right_rb records the
        // answers B and 1 that the body must carry.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.b_rb));
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.right_rb));

        click(activity.findViewById(R.id.submit_tv));
        PopupWindow prompt = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertEquals(activity.getString(R.string.is_confirm_submit), ((TextView) prompt.getContentView().findViewById(R.id.prompt_content_tv)).getText().toString());
        // These are queued for the confirm: a second deletion check, then success answers for the
        // commit and for the answering-time request.
        api.answer(HomeworkRemarkActivityTest.NOT_DELETED);
        api.answer("{\"meta\":{\"success\":true}}");
        api.answer("{\"meta\":{\"success\":true}}");
        click(prompt.getContentView().findViewById(R.id.confirm_tv));
        // the card is sent once the check that the homework still exists has answered
        ApiServer.waitFor(() -> api.server.getRequestCount() >= 4);
        // The first two recorded requests are the opening deletion check and the question list;
        // skipping them leaves the post-confirm check as the third.
        api.server.takeRequest(5, TimeUnit.SECONDS);
        api.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/homeworkI/getHomeworkDeleteStatus", api.server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The longer timeout allows for the commit being sent only after the deletion check has
        // answered.
        RecordedRequest commit = api.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/homeworkI/commitHomework", commit.getPath());
        String body = commit.getBody().readUtf8();
        assertTrue(body, body.contains("\"answerCardId\":\"c1\"") && body.contains("\"commitAnswer\":\"B\""));
        assertTrue(body, body.contains("\"answerCardId\":\"c2\"") && body.contains("\"commitAnswer\":\"1\""));
        assertTrue(body, body.contains("\"studentHomeworkId\":\"sh9\"") && body.contains("\"homeworkId\":\"hw7\""));
        // The screen finishes after a successful commit.
        ApiServer.waitFor(activity::isFinishing);
        // then the answering time is sent
        assertTrue(api.server.takeRequest(10, TimeUnit.SECONDS).getPath().endsWith("/setAccessTimer"));
    }

    @Test
    public void submitTappedAgainRightAfterCancellingThePromptLeavesTheScreenUsable() throws Exception {
        api.answer(HomeworkRemarkActivityTest.NOT_DELETED);
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"homeworkTitle\":\"第一周\",\"homeworkStudentId\":\"sh9\",\"questions\":["
                + "{\"questionNum\":1,\"questionTypeId\":\"121\",\"exerciseTypeName\":\"选择\",\"options\":\"A,B,C,D\",\"rightAnswer\":\"B\",\"answerCardID\":\"c1\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerSheetQuestionActivity.class).putExtra("homework_id", "hw7");
        final AnswerSheetQuestionActivity activity = Robolectric.buildActivity(AnswerSheetQuestionActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.question_list);
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 1);
        View submit = activity.findViewById(R.id.submit_tv);
        click(submit);
        PopupWindow prompt = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // Cancel closes the popup without submitting.
        prompt.getContentView().findViewById(R.id.cancel_tv).performClick();
        // the second tap comes within the click guard's second and is refused
        submit.performClick();
        // The refused tap must leave the button enabled and the no_enable_v view hidden.
        assertTrue(submit.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.no_enable_v).getVisibility());
    }
}
