/*
 * Robolectric tests of the image-and-text task screen, started for task id 12 with a commit-state
 * extra that decides between answering and showing an earlier answer. start routes the three
 * endpoints the screen may call, so each test gets the task detail, the saved answer and a
 * successful submit. commit types text, resets the click guard, taps the commit area and drains
 * the main looper.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskImageTextActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * As the tests use it, commitState 0 leaves the task open for answering and 1 shows the
     * committed answer.
     */
    private TaskImageTextActivity start(int commitState) {
        Routes.answer(api, "getTaskDetail", "{\"meta\":{\"success\":true},\"data\":{\"taskContent\":\"写一段话\"}}",
                "getStudentTaskCommitContent", "{\"meta\":{\"success\":true},\"data\":{\"commitText\":\"我的答案\"}}",
                "submitStudentTaskContent", "{\"meta\":{\"success\":true}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskImageTextActivity.class)
                .putExtra("task_id", "12").putExtra("task_commit_state", commitState);
        return Robolectric.buildActivity(TaskImageTextActivity.class, intent).setup().get();
    }

    private void commit(TaskImageTextActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.input_content_et)).setText(text);
        // A different key clears the shared click guard, so this tap is not refused as a repeat of
        // an earlier test's tap.
        PreventContinuousClicksUtils.isClickable("");
        activity.findViewById(R.id.task_commit_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nothingToSendIsRefused() {
        // An empty answer is refused with a toast.
        commit(start(0), "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmedAnswerIsSentAndTheListIsAskedToReload() throws Exception {
        TaskImageTextActivity activity = start(0);
        commit(activity, "我的答案");
        // Commit only opens a confirm popup; tapping its confirm button is what starts the submit.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_tv).performClick();
        ApiServer.waitFor(activity::isFinishing);
        // The screen finishes with result code 808, which the test name ties to the list being
        // asked to reload.
        assertEquals(808, shadowOf(activity).getResultCode());
        String body = "";
        // Other requests, such as the task detail, may arrive first, so requests are taken until
        // one carries commitText; takeRequest without a timeout blocks until the next request
        // arrives.
        while (!body.contains("commitText")) {
            body = api.server.takeRequest().getBody().readUtf8();
        }
        assertTrue(body, body.contains("我的答案") && body.contains("12"));
    }

    @Test
    public void committedTaskShowsWhatWasSent() throws Exception {
        TaskImageTextActivity activity = start(1);
        TextView sent = activity.findViewById(R.id.commit_content_tv);
        TextView task = activity.findViewById(R.id.teacher_arrangement_task_content_tv);
        // The saved answer and the task text come from separate requests, so the wait covers both
        // of them.
        ApiServer.waitFor(() -> "我的答案".contentEquals(sent.getText()) && task.length() > 0);
        assertEquals("写一段话", task.getText().toString());
    }
}
