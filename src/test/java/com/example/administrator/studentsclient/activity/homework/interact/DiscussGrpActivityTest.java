/*
 * Tests the classroom discussion screen, which reads the class group id from shared preferences
 * during setup. With an id, it hosts a group chat fragment and pages through pictures pushed over
 * EventBus. With an empty id, it only shows a toast. The back key is expected to be swallowed
 * while the talk runs, and the STOP_TALK event is what closes the screen.
 */
package com.example.administrator.studentsclient.activity.homework.interact;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.common.EventBusBean;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscussGrpActivityTest {

    /**
     * Taps a view by id and drains the main looper, so the counter and any toast are updated
     * before the assertions read them.
     */
    private static void click(DiscussGrpActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheClassGroupChatAndPagesThePushedPicturesUntilTheTalkEnds() {
        SharePreferenceUtil.putValue(MyApplication.getContext(), "hxGroupIdJR", "g1");
        DiscussGrpActivity activity = Robolectric.setupActivity(DiscussGrpActivity.class);
        Fragment chat = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("g1", chat.getArguments().getString("userId"));
        // Group chats carry chatType 2, while InteractActivityTest expects 1 for a single chat
        // with a teacher.
        assertEquals(2, chat.getArguments().getInt("chatType"));

        // The pushed content is a comma-separated list of picture URLs. Two entries give a counter
        // of 1/2.
        EventBus.getDefault().post(new EventBusBean("TALK_CONTENT", "http://img.example/a.png,http://img.example/b.png"));
        TextView number = activity.findViewById(R.id.picture_number);
        assertEquals("1/2", number.getText().toString());
        // From 1/2, previous shows 2/2. Pressed again at 2/2, it only raises the last_img toast.
        // Next then returns to 1/2.
        click(activity, R.id.previous);
        assertEquals("2/2", number.getText().toString());
        click(activity, R.id.previous);
        assertEquals(activity.getString(R.string.last_img), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.next);
        assertEquals("1/2", number.getText().toString());

        // onKeyDown must report back as handled, and the screen must stay open afterwards.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        // The event is delivered synchronously by post, so the finish can be checked right after
        // it.
        EventBus.getDefault().post(new EventBusBean("STOP_TALK"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheClassGroupItAsksForTheClassroomWifi() {
        // An empty stored group id is the case that gets the toast and no chat fragment in the
        // container.
        SharePreferenceUtil.putValue(MyApplication.getContext(), "hxGroupIdJR", "");
        DiscussGrpActivity activity = Robolectric.setupActivity(DiscussGrpActivity.class);
        assertEquals("请切换到教室WIFI加入课堂，未获取到讨论群组", ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
