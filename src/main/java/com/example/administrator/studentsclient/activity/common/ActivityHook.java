/*
 * On Android 8.0 only, clears the requested screen orientation of an activity whose theme is
 * translucent by writing the private mActivityInfo field of Activity through reflection.
 */
package com.example.administrator.studentsclient.activity.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.TypedValue;

import java.lang.reflect.Field;

/**
 * Android 8.0 只允许全屏不透明的页面固定方向：透明页面在创建前取消固定方向，避免崩溃。
 */
public class ActivityHook {
    public static void hookOrientation(Activity activity) {
        // Only API level 26 is handled, so 8.1 and every other release return here unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return;
        }
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.windowIsTranslucent, value, true);
        // A data value of zero means windowIsTranslucent resolved to false, so opaque activities
        // keep their orientation.
        if (value.data == 0) {
            return;
        }
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            // Any reflection failure is only logged and the declared orientation stays in place.
            e.printStackTrace();
        }
    }
}
