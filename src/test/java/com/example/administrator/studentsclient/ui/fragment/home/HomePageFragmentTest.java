/*
 * Checks that the two tiles of the home tab each start their own activity. The fragment is added
 * to a bare FragmentActivity, and each tile is clicked. Queued main-thread work is then run, and
 * the next started intent is compared by class name.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.joinclass.JoinClassActivity;
import com.example.administrator.studentsclient.activity.personal.NoteActivity;
import com.example.administrator.studentsclient.testutil.Singletons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of the older home screen (HomeActivity). */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    @Test
    public void tilesOpenJoinClassAndTheNotes() throws Exception {
        // Runs before getInstance, so the fragment added below is obtained only after the class's
        // shared state has been reset.
        Singletons.reset(HomePageFragment.class);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomePageFragment.getInstance()).commitNow();
        activity.findViewById(R.id.ll_join_course).performClick();
        // Runs the work the click posted to the main looper. getNextStartedActivity then takes
        // that intent off the queue, so the second assertion sees only the note tile's launch.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JoinClassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_course_note).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NoteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
