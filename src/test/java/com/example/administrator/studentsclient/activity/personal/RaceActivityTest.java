/*
 * Checks that the race-to-answer screen closes in two ways. Declining closes it after a decline
 * toast, and an EventBus event carrying the stop code closes it too. An unrelated event leaves it
 * open.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.os.Looper;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.EventBusBean;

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
public class RaceActivityTest {

    @Test
    public void declineClosesIt() {
        RaceActivity activity = Robolectric.setupActivity(RaceActivity.class);
        activity.findViewById(R.id.not_race_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不抢答", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void teacherEndingTheRaceClosesIt() {
        RaceActivity activity = Robolectric.setupActivity(RaceActivity.class);
        // The activity listens on the default bus, and an event with any other code must not close
        // it.
        EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
        assertFalse(activity.isFinishing());
        // The handler runs inside post on this thread, so isFinishing can be read at once without
        // idling the looper.
        EventBus.getDefault().post(new EventBusBean("STOP_QUICKLY_ANSWER"));
        assertTrue(activity.isFinishing());
    }
}
