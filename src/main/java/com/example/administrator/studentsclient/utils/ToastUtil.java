/*
 * Shows short toasts using the application context, from either text or a string resource resolved
 * through UiUtil.
 */
package com.example.administrator.studentsclient.utils;

import android.widget.Toast;

import com.example.administrator.studentsclient.application.MyApplication;

public class ToastUtil {
    public static void showText(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showText(int resId) {
        showText(UiUtil.getString(resId));
    }
}
