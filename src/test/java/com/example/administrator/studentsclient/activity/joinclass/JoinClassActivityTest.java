/*
 * Tests for the join-class screen, which looks up the classroom for the current WiFi on an
 * isolated API server and logs into a classroom message server played by ImServer. open stores uid
 * u1 and registers a created SocketService's binder so that the activity's bindService receives
 * it. confirm clicks join and then the popup's sure button, idling the looper between steps. The
 * tests wait for the roomIdJR preference to read 5, read the app's login frame, and reply with
 * command 3 and code 10007 (accepted) or 10008 (refused). @After destroys whichever controller a
 * test leaves in the field.
 */
package com.example.administrator.studentsclient.activity.joinclass;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeentrance.NewHomeActivity;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.service.SocketService;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.ImServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.EOFException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinClassActivityTest {
    /**
     * roomId 5 is stored as the roomIdJR preference and sent as groupid 5, and gradeName followed
     * by className forms the shown name 七年级1班(上课中).
     */
    public static final String ROOM = "{\"meta\":{\"success\":true},\"data\":{\"roomId\":5,\"classId\":\"c1\",\"gradeName\":\"七年级\","
            + "\"className\":\"1班\",\"huanxinGroupId\":\"g1\"}}";

    @Rule
    public ApiServer api = new IsolatedApiServer();
    /**
     * im.read returns the app's next frame, im.send writes a reply frame, and a read throws
     * EOFException once the app has closed its connection.
     */
    @Rule
    public ImServer im = new ImServer();

    private ActivityController<JoinClassActivity> controller;

    /** The join screen, with the classroom service bound as the system would bind it. */
    public static ActivityController<JoinClassActivity> open(boolean inClass) {
        SharePreferenceUtil.putValue(MyApplication.getContext(), "uid", "u1");
        SocketService service = Robolectric.buildService(SocketService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), service.onBind(null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinClassActivity.class).putExtra("isInClass", inClass);
        return Robolectric.buildActivity(JoinClassActivity.class, intent).setup();
    }

    /** Clicks the join button and confirms in the popup. */
    public static void confirm(JoinClassActivity activity) {
        // The first idle lets the activity's pending work run before the click. The later ones let
        // the popup appear and then let the sure button's handler run.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.join_class_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        // This is null when a test fails before it opens the screen.
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void homeButtonOpensItAndAStudentInClassLeaves() throws Exception {
        // Here the room lookup is answered by its route name, getRoomIdByWifissid.
        Routes.answer(api, "getRoomIdByWifissid", ROOM);
        controller = open(false);
        final JoinClassActivity joined = controller.get();
        ApiServer.waitFor(() -> "5".equals(SharePreferenceUtil.getValue(joined, "roomIdJR")));
        confirm(joined);
        // These reads and the send complete a successful login: the login frame, the 10007
        // acceptance, then the app's group frame.
        im.read();
        im.send(1, 3, "{\"command\":3,\"code\":10007}");
        im.read();
        controller.destroy();

        NewHomeActivity home = Robolectric.setupActivity(NewHomeActivity.class);
        home.findViewById(R.id.new_home_add_classroom_tv).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(JoinClassActivity.class.getName(), intent.getComponent().getClassName());
        // The intent comes from the home button and so carries no isInClass extra, yet the student
        // is still in class from the first half.
        controller = Robolectric.buildActivity(JoinClassActivity.class, intent).setup();
        confirm(controller.get());
        TextView message = shadowOf(controller.get().getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_class_message);
        // For a student already in class, confirming leads to a popup that asks to leave the
        // class.
        assertEquals("确定退出课堂吗？", message.getText().toString());
        // The read must fail with EOFException, because any frame still arriving means the
        // classroom connection stayed open.
        try {
            im.read();
            throw new AssertionError("still in class");
        } catch (EOFException expected) {
            // the app closed its classroom connection
        }
    }

    @Test
    public void joiningLogsIntoTheRoomOfTheWifiAndShowsTheClass() throws Exception {
        api.answer(ROOM);
        controller = open(false);
        final JoinClassActivity activity = controller.get();
        ApiServer.waitFor(() -> "5".equals(SharePreferenceUtil.getValue(activity, "roomIdJR")));
        confirm(activity);
        String login = im.read();
        // The login frame names the stored uid, the room id as groupid and userType 2.
        assertTrue(login, login.contains("\"loginname\":\"u1\"") && login.contains("\"groupid\":\"5\",\"userType\":\"2\""));
        im.send(1, 3, "{\"command\":3,\"code\":10007}");
        // Once the login is accepted, the app sends command 6 with the same groupid.
        assertEquals("{\"cmd\":6,\"body\":{\"groupid\":\"5\"}}", im.read());
        assertEquals("加入课堂成功！", ShadowToast.getTextOfLatestToast());
        final TextView className = activity.findViewById(R.id.class_name_tv);
        // The class name is set after the toast, so the test polls for it.
        ApiServer.waitFor(() -> "七年级1班(上课中)".equals(className.getText().toString()));
    }

    @Test
    public void refusedLoginLeavesTheStudentOutOfClass() throws Exception {
        api.answer(ROOM);
        // A class name is stored beforehand so the test can check that a refused login clears it.
        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", "1班");
        controller = open(false);
        ApiServer.waitFor(() -> "5".equals(SharePreferenceUtil.getValue(controller.get(), "roomIdJR")));
        confirm(controller.get());
        im.read();
        im.send(1, 3, "{\"command\":3,\"code\":10008}");
        ApiServer.waitFor(() -> "加入课堂失败！".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the stored class name reads as an empty string.
        assertEquals("", SharePreferenceUtil.getValue(controller.get(), "jrClassNameJR"));
    }

    @Test
    public void withoutARoomConfirmingAsksForTheClassroomWifi() throws Exception {
        api.answer("{\"meta\":{\"success\":false}}");
        controller = open(false);
        // Waiting for the one request makes sure the failed lookup has been handled before the
        // confirm.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 1);
        confirm(controller.get());
        assertEquals("请连接到有WIFI的教室！", ShadowToast.getTextOfLatestToast());
    }
}
