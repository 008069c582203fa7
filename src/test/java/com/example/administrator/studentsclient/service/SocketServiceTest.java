/*
 * Tests the classroom IM socket service end to end. A student joins from JoinClassActivity, the
 * fake IM server answers the handshake and the room-status query, and teacher command frames are
 * checked for the screens they start or the EventBus events they post. join drives the join screen
 * and the handshake, and it registers this test on EventBus only just before the room status is
 * sent. teacher sends one command and waits for whatever it causes. close unregisters the test and
 * destroys the join screen, so every test must call join first.
 */
package com.example.administrator.studentsclient.service;

import android.content.Intent;
import android.os.Looper;

import com.daniulive.smartplayer.SmartPlayer;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.interact.DiscussGrpActivity;
import com.example.administrator.studentsclient.activity.homework.interact.InteractAnswerSheetQuestionActivity;
import com.example.administrator.studentsclient.activity.joinclass.JoinClassActivity;
import com.example.administrator.studentsclient.activity.joinclass.JoinClassActivityTest;
import com.example.administrator.studentsclient.activity.joinclass.LockScreenActivity;
import com.example.administrator.studentsclient.activity.personal.ExpressionActivity;
import com.example.administrator.studentsclient.activity.personal.RaceActivity;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.common.EventBusBean;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.ImServer;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {
    /**
     * A room-status answer (command 7) with an empty status, so that joining opens no screen by
     * itself.
     */
    private static final String NO_STATUS = "{\"command\":7,\"code\":0,\"data\":{\"roomStatus\":{}}}";

    @Rule
    public ApiServer api = new IsolatedApiServer();
    @Rule
    public ImServer im = new ImServer();

    private ActivityController<JoinClassActivity> controller;
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusBean bean) {
        events.add(bean.getType() + (bean.getContent() == null ? "" : " " + bean.getContent()));
    }

    @After
    public void close() {
        // Unregistering keeps events posted after this test out of this instance's list.
        EventBus.getDefault().unregister(this);
        controller.destroy();
    }

    /** Joins the class from the join screen; the server answers the room-status query with the given status. */
    private JoinClassActivity join(String roomStatus) throws Exception {
        // The room lookup answer from JoinClassActivityTest; the wait below needs it to store
        // roomIdJR as "5".
        api.answer(JoinClassActivityTest.ROOM);
        SharePreferenceUtil.putValue(MyApplication.getContext(), "name", "李雷");
        controller = JoinClassActivityTest.open(false);
        final JoinClassActivity activity = controller.get();
        ApiServer.waitFor(() -> "5".equals(SharePreferenceUtil.getValue(activity, "roomIdJR")));
        JoinClassActivityTest.confirm(activity);
        // The first read takes the app's first frame after confirming, and the server answers it
        // with a version-1, command-3 frame of code 10007; the second read takes the app's next
        // frame before the room status is sent.
        im.read();
        im.send(1, 3, "{\"command\":3,\"code\":10007}");
        im.read();
        // Registering only now keeps the list limited to events posted from the room status
        // onward.
        EventBus.getDefault().register(this);
        im.send(1, 7, roomStatus);
        return activity;
    }

    /** The teacher sends a notification; returns the screen it opened, if any. */
    private Intent teacher(JoinClassActivity activity, int command, String data) throws Exception {
        im.send(1, command, "{\"command\":" + command + ",\"code\":0,\"data\":" + data + "}");
        // The loop ends at the first started activity, the first new event or after 3 seconds. The
        // main looper is idled on each pass so the app's handling of the frame can run there. It
        // returns null when nothing was started, as for commands that only post events.
        long end = System.currentTimeMillis() + 3000;
        int seen = events.size();
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && events.size() == seen && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void teacherCommandsOpenTheirScreens() throws Exception {
        JoinClassActivity activity = join(NO_STATUS);
        // Command map checked here: 25 lock, 17 answer sheet with homeworkId as testPaperId, 29
        // praise with the names, 19 group discussion, 11 player with videoPath, 31 race.
        assertEquals(LockScreenActivity.class.getName(), screen(teacher(activity, 25, "{}")));
        Intent question = teacher(activity, 17, "{\"homeworkId\":\"h1\"}");
        assertEquals(InteractAnswerSheetQuestionActivity.class.getName(), screen(question));
        assertEquals("h1", question.getStringExtra("testPaperId"));
        Intent praise = teacher(activity, 29, "{\"userNames\":\"张三;李四\"}");
        assertEquals(ExpressionActivity.class.getName(), screen(praise));
        assertEquals("张三;李四", praise.getStringExtra("userNames"));
        assertEquals(DiscussGrpActivity.class.getName(), screen(teacher(activity, 19, "{\"groupid\":\"5\"}")));
        Intent sync = teacher(activity, 11, "{\"videoPath\":\"rtmp://class/5\"}");
        assertEquals(SmartPlayer.class.getName(), screen(sync));
        assertEquals("rtmp://class/5", sync.getStringExtra("videoPath"));
        assertEquals(RaceActivity.class.getName(), screen(teacher(activity, 31, "{\"maxCount\":1}")));
    }

    @Test
    public void raceAnswerGoesToTheTeacherWithTheStudent() throws Exception {
        JoinClassActivity activity = join(NO_STATUS);
        Intent race = teacher(activity, 31, "{\"maxCount\":1}");
        // The race screen is built from the intent the service started, so it gets the same
        // extras.
        RaceActivity raceActivity = Robolectric.buildActivity(RaceActivity.class, race).setup().get();
        raceActivity.findViewById(R.id.begin_race_btn).performClick();
        // Tapping begin must send command 36 with group 5, user u1 and the name 李雷 stored in join;
        // read skips heartbeats so this is the next real frame.
        assertEquals("{\"cmd\":36,\"body\":{\"groupid\":\"5\",\"userId\":\"u1\",\"userName\":\"李雷\"}}", im.read());
        assertTrue(raceActivity.isFinishing());
    }

    @Test
    public void teacherEndingsAndContentArePostedToTheOpenScreens() throws Exception {
        JoinClassActivity activity = join(NO_STATUS);
        // These commands start no screen, so teacher returns as soon as each one posts its event,
        // and the list keeps the order in which they were sent.
        teacher(activity, 27, "{}");
        teacher(activity, 23, "{\"talkContent\":\"http://img.example/a.png,http://img.example/b.png\"}");
        teacher(activity, 21, "{}");
        teacher(activity, 13, "{}");
        teacher(activity, 33, "{}");
        assertEquals("[SCREEN_UNLOCK, TALK_CONTENT http://img.example/a.png,http://img.example/b.png, STOP_TALK, "
                + "SMART_PLAYER_CLOSE, STOP_QUICKLY_ANSWER]", events.toString());
    }

    @Test
    public void notificationsMissingTheirDataOpenNothing() throws Exception {
        JoinClassActivity activity = join(NO_STATUS);
        // Each empty or missing field only shows its toast; command 11 still posts
        // SMART_PLAYER_CLOSE but starts no player, and no screen is started at all.
        teacher(activity, 17, "{\"homeworkId\":\"\"}");
        assertEquals("出题参数异常", ShadowToast.getTextOfLatestToast());
        teacher(activity, 29, "{}");
        assertEquals("表扬名单异常", ShadowToast.getTextOfLatestToast());
        teacher(activity, 11, "{\"videoPath\":\"\"}");
        assertEquals("师生同屏异常。", ShadowToast.getTextOfLatestToast());
        assertEquals("[SMART_PLAYER_CLOSE]", events.toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void joiningALockedDiscussionOpensItThenTheLock() throws Exception {
        // A status with both lockStudents and talking set, so the join itself should start two
        // screens.
        final JoinClassActivity activity = join("{\"command\":7,\"code\":0,\"data\":{\"roomStatus\":{\"lockStudents\":true,\"talking\":true}}}");
        ApiServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // the latest start first: the lock comes last, over the discussion
        assertEquals(LockScreenActivity.class.getName(), screen(shadowOf(activity).getNextStartedActivity()));
        assertEquals(DiscussGrpActivity.class.getName(), screen(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void leavingTheClassLogsOutOfTheIm() throws Exception {
        join(NO_STATUS);
        // After LOGOUT_CLASS the app is expected to close its socket, which makes read throw
        // EOFException; a frame arriving instead reaches the AssertionError.
        EventBus.getDefault().post(new EventBusBean("LOGOUT_CLASS"));
        try {
            im.read();
            throw new AssertionError("still connected");
        } catch (EOFException expected) {
            // the app closed its connection
        }
    }
}
