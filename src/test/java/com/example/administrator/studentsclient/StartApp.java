/*
 * Starts SplashActivity under Robolectric and keeps running the main looper, following each
 * activity the current one starts. It stops when 15 seconds pass with no launch, or 3 seconds
 * after the latest launch. It then prints the last activity's class and the text of every visible
 * TextView in its view tree, in tree order.
 */
package com.example.administrator.studentsclient;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.activity.homeentrance.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (tools/start.sh): runs the launcher activity in Robolectric against the running
 * stand-in server, follows the activities it opens, and prints the one it reaches and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.setupActivity(SplashActivity.class);
        Intent next;
        // The deadline only moves on a launch. Example: a launch at 2s sets it to 5s, and if
        // nothing else starts, the loop ends about then.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Runs the pending main-thread tasks, so posted navigation and callbacks actually
            // happen.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // Builds the next activity from the class named in the intent, passing the intent
                // so its extras arrive. Later checks watch this new activity, not the earlier one.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                end = System.currentTimeMillis() + 3000;
            }
            // The 50ms pause lets work off the main thread progress between looper runs.
            Thread.sleep(50);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text prints the hint in parentheses instead. A null hint shows as "(null)"
            // through string concatenation.
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        }
        if (view instanceof ViewGroup) {
            // Visits children depth-first in their drawing order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
