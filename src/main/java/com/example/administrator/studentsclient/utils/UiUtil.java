/*
 * Reads strings, colors and drawables through the application context, so callers need no Context,
 * and converts dp to pixels.
 */
package com.example.administrator.studentsclient.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.example.administrator.studentsclient.application.MyApplication;

/**
 * 取应用资源、换算尺寸
 */
public class UiUtil {
    public static String getString(int resId) {
        return MyApplication.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(MyApplication.getContext(), resId);
    }

    public static int dip2Px(Context context, float dip) {
        // Rounds to the nearest pixel: 2.5dp at density 2 gives 5.5, which is cast to 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
