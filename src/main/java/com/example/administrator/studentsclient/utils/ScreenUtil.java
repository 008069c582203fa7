/*
 * Converts dp to pixels and to sp, and reads the screen width and status bar height in pixels from
 * the context's resources.
 */
package com.example.administrator.studentsclient.utils;

import android.content.Context;

public class ScreenUtil {
    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 11dp at density 1.5 is 16.5,
        // which becomes 17.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2sp(Context context, float dp) {
        return (int) (dip2px(context, dp) / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the platform dimension was not found, and the height is then reported
        // as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
