/*
 * Tests the interaction screen and how it is reached. The home screen's interaction button starts
 * it. The teacher tab lists names kept in shared preferences and opens a single chat. A group chat
 * takes its group name and nickname from the selectGroupInfos reply. The rule is
 * IsolatedApiServer, and each test either installs a PathAnswers dispatcher or relies on stored
 * preferences alone.
 */
package com.example.administrator.studentsclient.activity.homework.interact;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeentrance.NewHomeActivity;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.PathAnswers;
import com.example.administrator.studentsclient.ui.fragment.homework.interact.InteractTeahcerFragment;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import huanxin.ui.ChatFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InteractActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Test
    public void homeInteractionButtonOpensIt() {
        // The dispatcher is installed before the home screen is built, so it is in place for any
        // request made during setup.
        api.server.setDispatcher(new PathAnswers());
        NewHomeActivity home = Robolectric.setupActivity(NewHomeActivity.class);
        home.findViewById(R.id.new_home_interaction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started intents instead of launching them, so only the target class
        // of the next intent is compared.
        assertEquals(InteractActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teacherTabOpensSingleChatWithTheTeacherAndCloseRemovesIt() {
        // The teacher uid set is written with commit into the StudentClient preferences, so it is
        // stored before setup reads it. The display name is kept under the key made of the uid
        // plus _name.
        MyApplication.getContext().getSharedPreferences("StudentClient", Context.MODE_PRIVATE).edit()
                .putStringSet("teacherUidList", Collections.singleton("t1")).commit();
        SharePreferenceUtil.putValue(MyApplication.getContext(), "t1_name", "王老师");
        InteractActivity activity = Robolectric.setupActivity(InteractActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ListView teachers = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InteractTeahcerFragment) {
                // The teacher fragment's root view is itself the list, so it is cast directly.
                teachers = (ListView) f.getView();
            }
        }
        assertEquals("王老师", teachers.getAdapter().getItem(0));
        // The item click at position 0 passes a null view. Draining the looper lets the chat
        // fragment transaction finish before the container is read.
        teachers.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment chat = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(ChatFragment.class, chat.getClass());
        assertEquals("t1", chat.getArguments().getString("userId"));
        // A single chat has chatType 1 and the teacher uid as userId, and the stored name becomes
        // the title.
        assertEquals(1, chat.getArguments().getInt("chatType"));
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());

        // The close control is expected to remove the chat fragment from the container and hide
        // the title's right-hand area.
        activity.findViewById(R.id.back_tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals(View.GONE, activity.findViewById(R.id.title_right).getVisibility());
    }

    @Test
    public void groupChatTakesTheGroupNameAndNicknameFromTheServer() throws Exception {
        api.server.setDispatcher(new PathAnswers("selectGroupInfos", "{\"meta\":{\"success\":true},\"data\":{\"groupName\":\"七年级1班\",\"nickname\":\"小明\"}}"));
        final InteractActivity activity = Robolectric.setupActivity(InteractActivity.class);
        // initChatView is called directly with group g1 and type 2. The fragment appears only
        // after the selectGroupInfos reply is handled, which is why the test waits for the
        // container.
        activity.initChatView("g1", 2);
        ApiServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        Fragment chat = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The three arguments are joined into one string, so a failure shows all of them at once.
        assertEquals("七年级1班 小明 2", chat.getArguments().getString("groupName") + " " + chat.getArguments().getString("nameStr")
                + " " + chat.getArguments().getInt("chatType"));
    }
}
