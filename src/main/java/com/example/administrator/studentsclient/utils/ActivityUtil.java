package com.example.administrator.studentsclient.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Thin wrappers that start an Intent from an Activity, either plainly or for a result that returns
 * to that activity's onActivityResult with requestCode.
 */
public class ActivityUtil {
    public static void toActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void toActivity(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
