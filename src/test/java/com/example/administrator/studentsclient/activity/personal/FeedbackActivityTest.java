/*
 * Drives the feedback form against the mock server from the ApiServer rule. The send helper fills
 * the content and contact fields and presses send once. Each test then checks the request the
 * server recorded, the latest toast, and whether the activity closed. Validation failures must
 * leave the server with no requests, and a zero result keeps the form open. The back control asks
 * through a popup when text was typed and closes at once when the fields are empty.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.os.Looper;
import android.widget.EditText;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * The rule's server records each request the app makes and replies with what the test passes
     * to answer().
     */
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Sets both fields before the click so that validation sees them, then returns the activity so
     * the caller can inspect what that one press produced.
     */
    private FeedbackActivity send(String content, String contact) {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        ((EditText) activity.findViewById(R.id.ed_input_feedback)).setText(content);
        ((EditText) activity.findViewById(R.id.ed_input_contact_phone_email)).setText(contact);
        // the send button's guard refuses a second click on it within a second; another target lifts it
        PreventContinuousClicksUtils.isClickable("test");
        activity.findViewById(R.id.btn_feedback_send).performClick();
        // Idling delivers the click's posted work, including any validation toast, before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void sendsContentContactAndUidThenCloses() throws Exception {
        // The activity reads the stored uid when it builds the request, which is why "u1" appears
        // in the body below.
        SharePreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "uid", "u1");
        api.answer("{\"meta\":{\"success\":true},\"data\":1}");
        final FeedbackActivity activity = send("很好用", "13812345678");
        // Waits up to ten seconds for the app's request to reach the server, since the request is
        // sent off the test thread.
        RecordedRequest request = api.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/mine/submitUserFeedBack", request.getPath());
        // The whole body is compared as one string, so the field order (contactWay,
        // feedBackContent, uid) and the absence of any other fields are both checked.
        assertEquals("{\"contactWay\":\"13812345678\",\"feedBackContent\":\"很好用\",\"uid\":\"u1\"}", request.getBody().readUtf8());
        // The reply is handled asynchronously, so the test polls until the activity finishes
        // instead of asserting at once.
        ApiServer.waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyContentOrBadPhoneSendsNothing() {
        // Each send opens a fresh activity, and only the latest toast is compared, so each assert
        // must follow its own send: empty content, then a blank contact, then a contact that is no
        // valid phone number.
        send("", "13812345678");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // A single space counts as no contact, so blankness is checked before the phone format.
        send("很好用", " ");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        send("很好用", "12345");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No requests across all three cases means each validation stops the send before the
        // network.
        assertEquals(0, api.server.getRequestCount());
    }

    @Test
    public void zeroResultKeepsTheFormOpenAndUsable() throws Exception {
        // A successful meta with data 0 counts as a refused submission.
        api.answer("{\"meta\":{\"success\":true},\"data\":0}");
        final FeedbackActivity activity = send("很好用", "13812345678");
        // The send button becomes enabled again once the answer is handled, so waiting on it marks
        // the end of the request.
        ApiServer.waitFor(() -> activity.findViewById(R.id.btn_feedback_send).isEnabled());
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWithTextAsksFirstAndBackWhenEmptyCloses() {
        // Content without a contact fails validation, so the typed draft is still there for the
        // back check.
        FeedbackActivity activity = send("草稿", "");
        activity.findViewById(R.id.tv_feedback_title_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With text typed, back raises a confirmation popup instead of finishing.
        assertNotNull(shadowOf(activity.getApplication()).getLatestPopupWindow());
        assertFalse(activity.isFinishing());
        // A fresh activity with empty fields closes on back without asking.
        FeedbackActivity empty = Robolectric.setupActivity(FeedbackActivity.class);
        empty.findViewById(R.id.tv_feedback_title_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(empty.isFinishing());
    }
}
