/*
 * Robolectric tests of the task feedback screen, started for task id 9; each test types text, taps
 * send, then checks the toast, what the mock API server received and whether the screen closed.
 * The send helper always runs the same steps: start the activity, type, reset the shared click
 * guard, click, and drain the main looper. This way the checks that follow see a click that has
 * already been handled.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskFeedbackActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Tests that expect a request set their routes before calling this, and the started activity
     * is returned so they can wait on it.
     */
    private TaskFeedbackActivity send(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskFeedbackActivity.class).putExtra("task_id", "9");
        TaskFeedbackActivity activity = Robolectric.buildActivity(TaskFeedbackActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.ed_input_feedback)).setText(text);
        // the click guard is shared by all screens: an earlier test's click on this button must not block this one
        PreventContinuousClicksUtils.isClickable("");
        activity.findViewById(R.id.btn_feedback_send).performClick();
        // This runs the click's posted main-thread work; the outcome of the background request is
        // awaited separately with ApiServer.waitFor.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        // Whitespace counts as empty, so the two spaces are refused with a toast.
        send("  ");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // No request reaches the server for blank input.
        assertEquals(0, api.server.getRequestCount());
    }

    @Test
    public void sendsTheTextForTheTaskAndClosesOnSuccess() throws Exception {
        Routes.answer(api, "postTaskFeedback", "{\"meta\":{\"success\":true},\"data\":\"1\"}");
        TaskFeedbackActivity activity = send("讲得很清楚");
        ApiServer.waitFor(activity::isFinishing);
        String body = api.server.takeRequest().getBody().readUtf8();
        // The task id from the intent extra goes out as a multipart form field named taskId, one
        // byte long, so the body holds that part's header followed by 9.
        assertTrue(body, body.contains("讲得很清楚") && body.contains("name=\"taskId\"\r\nContent-Length: 1\r\n\r\n9"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSendKeepsTheScreenAndAllowsAnotherTry() throws Exception {
        // No route is given here, which this test treats as a failed send.
        Routes.answer(api);
        TaskFeedbackActivity activity = send("讲得很清楚");
        // The re-enabled send button marks the end of the failed request and allows another try.
        ApiServer.waitFor(() -> activity.findViewById(R.id.btn_feedback_send).isEnabled());
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
