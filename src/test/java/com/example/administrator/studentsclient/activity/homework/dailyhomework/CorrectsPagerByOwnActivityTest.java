/*
 * Robolectric tests of the screen where a parent paper's answers are marked before submitting.
 * open builds a ParentHWSubmitBean from JSON with the given questions and passes it as an intent
 * extra, along with type 0 and a title. submit taps the submit button and returns the content of
 * the popup it opens, which either confirms the submit or asks about unmarked picture answers.
 * Confirming posts the marked answers to insertStudentAnswers, and the tests check the body,
 * toasts, dialog and finishing, including a retry after a server error and a recycled row.
 */
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.parentstudy.ParentHWSubmitBean;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CorrectsPagerByOwnActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    private CorrectsPagerByOwnActivity open(String questions) {
        // Gson fills the bean by field name, so the JSON keys must match its fields; questions is
        // spliced into the array as raw JSON.
        ParentHWSubmitBean data = new Gson().fromJson("{\"parentPaperId\":\"p1\",\"questionInfoList\":[" + questions + "]}", ParentHWSubmitBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CorrectsPagerByOwnActivity.class)
                .putExtra("type", 0).putExtra("paperTitle", "家长作业").putExtra("data", data);
        return Robolectric.buildActivity(CorrectsPagerByOwnActivity.class, intent).setup().get();
    }

    private View submit(CorrectsPagerByOwnActivity activity) {
        // the click guard is shared static state: another target first lets this click through
        PreventContinuousClicksUtils.isClickable("");
        activity.findViewById(R.id.submit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup is the one this tap opened, and which prompt it shows is checked
        // through its text.
        PopupWindow prompt = shadowOf(activity.getApplication()).getLatestPopupWindow();
        return prompt.getContentView();
    }

    @Test
    public void submittingSendsTheMarkedAnswers() throws Exception {
        api.answer("{\"meta\":{\"success\":true}}");
        // One answer matches its questionAnswer and one does not, and the body must hold both
        // isChecked 1 and isChecked -1.
        final CorrectsPagerByOwnActivity activity = open("{\"questionType\":\"51\",\"answer\":\"A\",\"questionAnswer\":\"A\",\"questionNum\":\"1\"},"
                + "{\"questionType\":\"51\",\"answer\":\"B\",\"questionAnswer\":\"C\",\"questionNum\":\"2\"}");
        View prompt = submit(activity);
        assertEquals(activity.getString(R.string.is_confirm_submit), ((TextView) prompt.findViewById(R.id.prompt_content_tv)).getText().toString());
        prompt.findViewById(R.id.confirm_tv).performClick();
        // The timeout waits for the post that the confirm tap starts.
        RecordedRequest request = api.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/saveStudentAnswers/insertStudentAnswers", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("saveStudentAnswer") && body.contains("\"isChecked\":1") && body.contains("\"isChecked\":-1"));
        ApiServer.waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.commit_sucess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnmarkedPictureAnswerAsksBeforeSubmitting() {
        // A type 53 question with a picture and no mark yet.
        CorrectsPagerByOwnActivity activity = open("{\"questionType\":\"53\",\"pics\":[\"/sdcard/a.png\"],\"questionAnswer\":\"x\",\"questionNum\":\"1\"}");
        View prompt = submit(activity);
        // The prompt shows correct_pop instead of the submit confirmation.
        assertEquals(activity.getString(R.string.correct_pop), ((TextView) prompt.findViewById(R.id.prompt_content_tv)).getText().toString());
        prompt.findViewById(R.id.cancel_tv).performClick();
        // Cancelling sends nothing.
        assertEquals(0, api.server.getRequestCount());
    }

    @Test
    public void anEmptySubmitAnswerClosesTheDialogAndKeepsThePage() throws Exception {
        // The submit reply has an empty body.
        api.answer("");
        final CorrectsPagerByOwnActivity activity = open("{\"questionType\":\"51\",\"answer\":\"B\",\"questionAnswer\":\"C\",\"questionNum\":\"1\"}");
        View prompt = submit(activity);
        prompt.findViewById(R.id.confirm_tv).performClick();
        api.server.takeRequest(10, TimeUnit.SECONDS);
        // The commit_fail toast is the sign that the empty reply was handled.
        ApiServer.waitFor(() -> activity.getString(R.string.commit_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be dismissed even when the submit fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRecycledRowDoesNotMarkThePictureAnswerItShowedBefore() {
        CorrectsPagerByOwnActivity activity = open("{\"questionType\":\"53\",\"pics\":[\"/sdcard/a.png\"],\"questionAnswer\":\"x\",\"questionNum\":\"1\"},"
                + "{\"questionType\":\"51\",\"answer\":\"B\",\"questionAnswer\":\"C\",\"questionNum\":\"2\"}");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder is created for row 0 and then rebound to row 1, as a RecyclerView does when
        // it recycles a view.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        // Tapping rb_wrong on the rebound row must mark only question 2.
        row.itemView.findViewById(R.id.rb_wrong).performClick();
        View prompt = submit(activity);
        // Question 1, the picture answer, is still unmarked, so the unmarked prompt appears.
        assertEquals(activity.getString(R.string.correct_pop), ((TextView) prompt.findViewById(R.id.prompt_content_tv)).getText().toString());
    }

    @Test
    public void aRetryAfterAFailedSubmitSendsTheHandMarkAgain() throws Exception {
        // The first submit gets a 500 and the retry gets the success answer.
        api.server.enqueue(new MockResponse().setResponseCode(500));
        api.answer("{\"meta\":{\"success\":true}}");
        final CorrectsPagerByOwnActivity activity = open("{\"questionType\":\"53\",\"pics\":[\"/sdcard/a.png\"],\"questionAnswer\":\"x\",\"questionScore\":\"5\",\"questionNum\":\"1\"}");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // This marks the only picture answer right, in the row laid out by setup.
        list.getChildAt(0).findViewById(R.id.rb_right).performClick();
        submit(activity).findViewById(R.id.confirm_tv).performClick();
        api.server.takeRequest(10, TimeUnit.SECONDS);
        ApiServer.waitFor(() -> activity.getString(R.string.commit_fail).equals(ShadowToast.getTextOfLatestToast()));

        // The second submit comes after the failure toast.
        submit(activity).findViewById(R.id.confirm_tv).performClick();
        String body = api.server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        // The retry still carries the hand mark: isChecked 1 and no -1.
        assertTrue(body, body.contains("\"isChecked\":1") && !body.contains("\"isChecked\":-1"));
    }
}
