/*
 * Throttles clicks app-wide: one static timestamp is shared by every caller, so an accepted click
 * anywhere blocks others for just over DELAY milliseconds.
 */
package com.example.administrator.studentsclient.utils;

public class NoDoubleClickUtil {
    public static final int DELAY = 1000;
    private static long lastClickTime = 0;

    public static boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isNotFast;
        if (currentTime - lastClickTime > DELAY) {
            // Only accepted clicks reset the timestamp, so rapid rejected taps do not extend the
            // wait.
            lastClickTime = currentTime;
            isNotFast = true;
        } else {
            isNotFast = false;
        }
        return isNotFast;
    }
}
