package com.example.administrator.studentsclient;

import com.example.administrator.studentsclient.application.MyApplication;

import java.lang.reflect.Field;

/**
 * The app under test (robolectric.properties). ButterKnife lifts its click debouncing with a posted
 * message, which a test that clicks and never runs the main looper drops at its end: each test
 * starts with clicks enabled again.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
