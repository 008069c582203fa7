/*
 * Covers the screen with the lock layout, ignores the back key, and closes itself when an
 * EventBusBean of type SCREEN_UNLOCK arrives on the default EventBus. Registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.example.administrator.studentsclient.activity.joinclass;

import android.os.Bundle;
import android.view.KeyEvent;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.common.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老师锁屏：盖住整个屏幕，返回键无效，收到解锁（SCREEN_UNLOCK）后关闭。
 */
public class LockScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen);
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        // Comparing from the constant side means a bean with a null type is ignored rather than
        // throwing.
        if ("SCREEN_UNLOCK".equals(bean.getType())) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, while every other key goes to the default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops unlock events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
