/*
 * Tests WrongQuestionRevisingActivity, where a student types a correction and submits it with the
 * title bar's right-hand button. The @Before step stores login values in shared preferences. The
 * submit helper starts the activity from a given intent, fills the text box, clicks submit and
 * drains the main looper. A new correction sends the full record and closes with result code 301
 * when the answer's data is 1. An edit sends only the record id, and it stays open when the data
 * is 0. Empty text sends nothing.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WrongQuestionRevisingActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Before
    public void loggedIn() {
        Context context = RuntimeEnvironment.getApplication();
        SharePreferenceUtil.putValue(context, "uid", "u1");
        SharePreferenceUtil.putValue(context, "schoolId", "12");
        SharePreferenceUtil.putValue(context, "studentTeacherId", "s1");
        // another target resets the double-click guard of the submit button
        PreventContinuousClicksUtils.isClickable("test");
    }

    private WrongQuestionRevisingActivity submit(Intent intent, String text) {
        WrongQuestionRevisingActivity activity = Robolectric.buildActivity(WrongQuestionRevisingActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.input_revising_content_et)).setText(text);
        activity.findViewById(R.id.tv_right_text).performClick();
        // Idles the main looper so the work the click posts there runs before the caller inspects
        // requests or toasts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void newCorrectionPostsTheQuestionAndClosesWith301() throws Exception {
        // The canned answer's data 1 is the value this test expects to count as saved.
        api.answer("{\"meta\":{\"success\":true},\"data\":1}");
        final WrongQuestionRevisingActivity activity = submit(new Intent()
                .putExtra("question_bank_info_id", "q1").putExtra("examination_questions_type", 1), "移项要变号");
        RecordedRequest request = api.server.takeRequest();
        assertEquals("/mic_cloud_wechat/api/studentErrorbookRemark/saveStudentErrorbookRemark", request.getPath());
        String body = request.getBody().readUtf8();
        // The body carries the student, the question, the typed text, type 1 from the extra, both
        // user fields and the school id, in that order.
        assertTrue(body, body.contains("\"studentNo\":\"s1\",\"questionBankInfoId\":\"q1\",\"correctContent\":\"移项要变号\","
                + "\"examinationQuestionsType\":1,\"createUser\":\"u1\",\"updateUser\":\"u1\",\"schoolId\":12"));
        // Finishing follows the asynchronous answer, so the test polls for it before reading the
        // result code.
        ApiServer.waitFor(activity::isFinishing);
        assertEquals(301, shadowOf(activity).getResultCode());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editSendsOnlyTheIdAndStaysOpenWhenNotSaved() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":0}");
        final WrongQuestionRevisingActivity activity = submit(new Intent().putExtra("question_bank_info_id", "q1")
                .putExtra("correct_content", "旧").putExtra("correct_content_id", "r9"), "新的订正");
        String body = api.server.takeRequest().getBody().readUtf8();
        // The whole edit body is compared. It has no student or create fields, and both the type
        // and schoolId appear as 0.
        assertEquals("{\"id\":\"r9\",\"correctContent\":\"新的订正\",\"examinationQuestionsType\":0,\"updateUser\":\"u1\",\"schoolId\":0}", body);
        // The submit button is enabled again once the failed answer has been handled, so the test
        // waits for that before checking the toast.
        ApiServer.waitFor(() -> activity.findViewById(R.id.tv_right_text).isEnabled());
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        // A data value of 0 leaves the activity open so the student can try again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyCorrectionIsNotSent() {
        // Empty text is rejected with a toast before any request is built.
        submit(new Intent().putExtra("question_bank_info_id", "q1"), "");
        assertEquals("订正内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.server.getRequestCount());
    }
}
