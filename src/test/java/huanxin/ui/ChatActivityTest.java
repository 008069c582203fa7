/*
 * A Robolectric test that ChatActivity takes its title from the name extra and hosts a
 * ChatFragment in R.id.container whose arguments carry the userId extra.
 */
package huanxin.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Test
    public void opensTheChatWithTheTeacherGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "teacher1").putExtra("name", "李老师");
        // setup() runs the activity through create, start and resume, so the fragment is attached
        // before the lookup below.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("李老师", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        Fragment chat = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(chat instanceof ChatFragment);
        assertEquals("teacher1", chat.getArguments().getString("userId"));
    }
}
