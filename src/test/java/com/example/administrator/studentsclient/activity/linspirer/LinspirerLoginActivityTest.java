/*
 * Tests for the launcher-account login screen: a helper types credentials, clicks login and waits
 * for the button to be enabled again, and the test takes that as the sign that the scripted reply
 * has been handled. The vipFlag in the reply decides the branch. A value of 0 shows a popup and
 * broadcasts nothing. A value of 1 broadcasts ACTION_LOGIN_FINISH to the launcher, and the login
 * is saved only after an ACTION_LINSPIRER_INIT_END broadcast with isOK true.
 */
package com.example.administrator.studentsclient.activity.linspirer;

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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinspirerLoginActivityTest {
    /**
     * The single %s slot is vipFlag. schoolId 9 comes back in the finish broadcast as
     * cloudschool.vendor.example.9.
     */
    private static final String ANSWER = "{\"meta\":{\"success\":true,\"message\":\"\"},\"data\":{\"uid\":\"u1\",\"userId\":\"stu01\","
            + "\"name\":\"张三\",\"schoolId\":\"9\",\"vipFlag\":\"%s\",\"huanxinSwitch\":0,\"noteSwitch\":1,\"teacherUidList\":[]}}";

    @Rule
    public ApiServer api = new ApiServer();

    private LinspirerLoginActivity login(String vipFlag) throws Exception {
        api.answer(String.format(ANSWER, vipFlag));
        final LinspirerLoginActivity activity = Robolectric.setupActivity(LinspirerLoginActivity.class);
        ((EditText) activity.findViewById(R.id.username_et)).setText("stu01");
        ((EditText) activity.findViewById(R.id.password_et)).setText("123456");
        activity.findViewById(R.id.login_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ApiServer.waitFor(() -> activity.findViewById(R.id.login_tv).isEnabled());
        return activity;
    }

    /**
     * Scans every broadcast the application has sent and returns the first ACTION_LOGIN_FINISH
     * intent, or null if there is none.
     */
    private static Intent loginFinish(LinspirerLoginActivity activity) {
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        for (Intent intent : sent) {
            if (LinspirerUtil.ACTION_LOGIN_FINISH.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void unpaidAnswerShowsNoVipPromptAndTellsTheLauncherNothing() throws Exception {
        LinspirerLoginActivity activity = login("0");
        assertNotNull(shadowOf(activity.getApplication()).getLatestPopupWindow());
        assertEquals(null, loginFinish(activity));
        assertFalse(SharePreferenceUtil.isLogin());
    }

    @Test
    public void paidAnswerTellsTheLauncherAndSavesTheLoginWhenItIsReady() throws Exception {
        LinspirerLoginActivity activity = login("1");
        Intent finish = loginFinish(activity);
        assertEquals("com.android.launcher3", finish.getPackage());
        assertEquals("stu01", finish.getStringExtra("userid"));
        assertEquals("cloudschool.vendor.example.9", finish.getStringExtra("schoolid"));
        // The login is not saved yet at this point, because it waits for the launcher's init-end
        // broadcast.
        assertFalse(SharePreferenceUtil.isLogin());
        activity.sendBroadcast(new Intent(LinspirerUtil.ACTION_LINSPIRER_INIT_END).putExtra("isOK", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharePreferenceUtil.isLogin());
        assertEquals("u1", SharePreferenceUtil.getUid());
        // Once that broadcast arrives, the login and uid u1 are saved and the screen finishes.
        assertTrue(activity.isFinishing());
    }
}
