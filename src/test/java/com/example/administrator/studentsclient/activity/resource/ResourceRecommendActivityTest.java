/*
 * Robolectric test that tapping the subject chooser on the resource recommendation screen starts
 * ChooseSbjActivity, run under the ApiServer rule.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.os.Looper;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.parentstudy.ChooseSbjActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourceRecommendActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void choosingTheSubjectGoesThroughTheSubjectScreen() {
        ResourceRecommendActivity activity = Robolectric.setupActivity(ResourceRecommendActivity.class);
        activity.findViewById(R.id.chose_sub_TextView).performClick();
        // Idling the main looper runs whatever the click posted, so any start it triggers is
        // recorded before getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseSbjActivity.class.getName(), next.getComponent().getClassName());
    }
}
