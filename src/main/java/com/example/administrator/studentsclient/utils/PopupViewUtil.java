/*
 * One stateless static helper that looks up the page's content frame through the activity's own
 * view lookup.
 */
package com.example.administrator.studentsclient.utils;

import android.app.Activity;
import android.view.View;

/**
 * 弹窗的定位工具
 */
public class PopupViewUtil {

    /**
     * 页面的内容视图（android.R.id.content），弹窗显示时以它为锚点
     */
    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
