/*
 * Checks that HomeInteractionFragment, once added to a plain FragmentActivity, shows both its chat
 * entry and its study-group entry.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.Singletons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeInteractionFragmentTest {
    @Test
    public void showsTheChatAndStudyGroupEntries() throws Exception {
        // Resetting gives a new fragment, not one still attached to an earlier test's activity.
        Singletons.reset(HomeInteractionFragment.class);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow adds the fragment synchronously, so its views can be found right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeInteractionFragment.getInstance()).commitNow();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_interaction_chat_ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_interaction_my_group_ll).getVisibility());
    }
}
