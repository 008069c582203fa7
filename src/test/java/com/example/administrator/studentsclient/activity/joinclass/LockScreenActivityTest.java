/*
 * Checks that the lock screen consumes the back key, stays open on an unrelated event-bus message,
 * and finishes only on SCREEN_UNLOCK.
 */
package com.example.administrator.studentsclient.activity.joinclass;

import android.view.KeyEvent;

import com.example.administrator.studentsclient.bean.common.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {

    @Test
    public void staysThroughBackAndOtherEventsAndClosesOnUnlock() {
        LockScreenActivity activity = Robolectric.setupActivity(LockScreenActivity.class);
        // A true return means the back key is consumed and does not close the screen.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // STOP_TALK is a message other than unlock, and the screen must not finish on it.
        EventBus.getDefault().post(new EventBusBean("STOP_TALK"));
        assertFalse(activity.isFinishing());
        EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
        assertTrue(activity.isFinishing());
    }
}
