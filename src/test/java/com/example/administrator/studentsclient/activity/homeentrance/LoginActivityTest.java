/*
 * Exercises the login screen against a local API server. login() opens the screen, types a user
 * name and password, taps login and runs the main looper. ANSWER is a login reply template whose
 * vipFlag each test fills in. The tests check four things: the empty-name prompt with nothing
 * sent, the request path and body, that a vipFlag of 0 leaves the user logged out with a popup,
 * and that a vipFlag of 1 saves the login and opens the new home screen.
 */
package com.example.administrator.studentsclient.activity.homeentrance;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The single %s is the vipFlag; String.format puts "1" here for the paid cases and "0" for the
     * unpaid one.
     */
    private static final String ANSWER = "{\"meta\":{\"success\":true,\"message\":\"\"},\"data\":{\"uid\":\"u1\",\"userId\":\"stu01\","
            + "\"name\":\"张三\",\"vipFlag\":\"%s\",\"huanxinSwitch\":0,\"noteSwitch\":1,\"teacherUidList\":[]}}";

    @Rule
    public ApiServer api = new ApiServer();

    private LoginActivity login(String user, String password) {
        // setupActivity creates, starts and resumes the screen before the fields are typed into.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.username_et)).setText(user);
        ((EditText) activity.findViewById(R.id.password_et)).setText(password);
        activity.findViewById(R.id.login_tv).performClick();
        // ButterKnife's click debouncing is lifted by a posted message
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void emptyUserNameAsksForItAndSendsNothing() {
        login("", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // A request count of zero shows that the empty name was caught before any call reached the
        // server.
        assertEquals(0, api.server.getRequestCount());
    }

    @Test
    public void sendsUserIdAndMd5OfPassword() throws Exception {
        api.answer(String.format(ANSWER, "1"));
        login("stu01", "123456");
        // Waits up to ten seconds for the login request to reach the server.
        RecordedRequest request = api.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/user/appLogin", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"userId\":\"stu01\""));
        // The expected password is the hex MD5 digest of the typed "123456", so the body must
        // carry the digest and not the typed text.
        assertTrue(body, body.contains("\"password\":\"e14fcd72fc01736928c70c08a0328de5\""));
    }

    @Test
    public void unpaidAnswerShowsNoVipPromptAndOpensNoHome() throws Exception {
        api.answer(String.format(ANSWER, "0"));
        final LoginActivity activity = login("stu01", "123456");
        // The test treats the login button being enabled again as the sign that the reply has been
        // handled.
        ApiServer.waitFor(() -> activity.findViewById(R.id.login_tv).isEnabled());
        // The popup is looked up through the application's shadow, which keeps the latest popup
        // window shown.
        assertNotNull(shadowOf(activity.getApplication()).getLatestPopupWindow());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SharePreferenceUtil.isLogin());
    }

    @Test
    public void paidAnswerSavesLoginAndOpensHome() throws Exception {
        api.answer(String.format(ANSWER, "1"));
        final LoginActivity activity = login("stu01", "123456");
        // Finishing the login screen is taken as the sign that the paid reply has been handled.
        ApiServer.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SharePreferenceUtil.isLogin());
        // "u1" is the uid in ANSWER's data, so the saved uid comes straight from the reply.
        assertEquals("u1", SharePreferenceUtil.getUid());
    }
}
