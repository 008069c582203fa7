package com.example.administrator.studentsclient.utils;

import android.app.Activity;
import android.view.View;

/**
 * 弹窗的定位用：取 Activity 的内容视图。
 */
public class PopupViewUtil {
    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
