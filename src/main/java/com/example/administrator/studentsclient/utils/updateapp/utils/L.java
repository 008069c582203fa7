/*
 * Writes error-level log entries under Q.TAG_NAME, but only while Q.isDebug is true. One overload
 * logs a plain message. The other flattens a throwable's message and the class, method and line of
 * each stack frame into a single entry.
 */
package com.example.administrator.studentsclient.utils.updateapp.utils;

import android.util.Log;

import com.example.administrator.studentsclient.utils.updateapp.Q;

/**
 * 错误调试信息
 */
public class L {

    public static void e(String msg) {
        if (Q.isDebug) {
            Log.e(Q.TAG_NAME, msg);
        }
    }

    public static void e(Throwable throwable) {
        // A null throwable is skipped silently, even in debug mode.
        if (throwable != null && Q.isDebug) {
            final StackTraceElement[] stackTrace = throwable.getStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append("\nExceptionMsg：").append(throwable.getMessage());
            for (final StackTraceElement element : stackTrace) {
                sb.append("\nClassName：").append(element.getClassName()).append("\nMethodName：")
                        .append(element.getMethodName()).append("\nLineNumber：").append(element.getLineNumber());
            }
            Log.e(Q.TAG_NAME, sb.toString());
        }
    }
}
