/*
 * One Robolectric test checks that the home screen's resource-center entry starts the resource
 * center, and that each of its five entries starts its own screen.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeentrance.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourceCenterActivityTest {
    @Test
    public void homeTitleBarOpensTheResourceCenterAndItsEntries() {
        NewHomeActivity home = Robolectric.setupActivity(NewHomeActivity.class);
        home.findViewById(R.id.new_home_resource_center_tv).performClick();
        Intent center = shadowOf(home).getNextStartedActivity();
        assertEquals(ResourceCenterActivity.class.getName(), center.getComponent().getClassName());

        // Builds the resource center from the intent the home screen actually produced, so it
        // starts exactly as launched.
        ResourceCenterActivity activity = Robolectric.buildActivity(ResourceCenterActivity.class, center).setup().get();
        int[] entries = {R.id.resource_center_excellent_tv, R.id.resource_center_courseware_tv, R.id.resource_center_micro_class_tv,
                R.id.resource_center_class_courseware_tv, R.id.resource_center_class_micro_class_tv};
        Class<?>[] screens = {ResourceExcellentClassActivity.class, PersonCoursewareActivity.class, PersonMicroClassActivity.class,
                ClassCoursewareActivity.class, ClassMircoClassActivity.class};
        // entries and screens are paired by index. getNextStartedActivity removes one started
        // intent per call, so each check sees only the intent from that iteration's click.
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
