/*
 * Checks that the splash screen, started with nothing saved in preferences, starts the login
 * screen next.
 */
package com.example.administrator.studentsclient.activity.homeentrance;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void withoutSavedLoginOpensLogin() {
        // Nothing is saved before setup, so no login is stored when the splash screen decides
        // where to go.
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
