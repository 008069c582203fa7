/*
 * Base class for the app's screens. In onCreate, onResume and onActivityResult it sets itself as
 * the current HTTP request tag and, in onCreate and onResume, as the static current activity. In
 * onDestroy it cancels requests under its tag and clears the static reference only if that still
 * points to itself. Each instance listens for the FINISH_ACTIVITY broadcast from onCreate until
 * onDestroy, so one broadcast finishes every live screen. It also offers helpers that swap a
 * no-data placeholder with content views, and a one-second click throttle shared by all screens.
 */
package com.example.administrator.studentsclient.activity.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.http.OkHttpUtils;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.easeui.ui.EaseBaseActivity;

import java.util.List;

@SuppressLint("Registered")
public class BaseActivity extends EaseBaseActivity {
    /**
     * 广播：关闭所有页面
     */
    public static final String FINISH_ACTIVITY = "com.example.administrator.studentsclient.FINISH_ACTIVITY";
    /**
     * 当前显示的页面
     */
    private static Activity activity;
    protected LoadingDialog dialog;
    protected MyApplication application;
    protected Gson gson = new Gson();
    /**
     * 上次响应点击的时间，isFastClick 用（每个页面打开时重新计）
     */
    private static long lastClickTime;
    /**
     * Finishes the instance that owns it. It is registered in onCreate and unregistered in
     * onDestroy, and that pairing must hold because unregistering a receiver that is not
     * registered throws.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public static Activity getActivity() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The request tag is set before super.onCreate so any request started while the screen is
        // being created is already tagged with this activity.
        ActivityHook.hookOrientation(this);
        //保存当前页面作为请求的tag
        MyApplication.setCurrentHttpTag(this);
        super.onCreate(savedInstanceState);
        application = (MyApplication) getApplication();
        // The throttle time is static and shared, so resetting it to 0 makes the first click on a
        // newly created screen always pass, since now minus 0 exceeds 1000.
        lastClickTime = 0;
        activity = this;
        registerReceiver(finishReceiver, new IntentFilter(FINISH_ACTIVITY));
    }

    @Override
    protected void onResume() {
        // Coming back from another screen makes this activity the request tag again, so later
        // requests are tagged with it.
        MyApplication.setCurrentHttpTag(this);
        super.onResume();
        activity = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        //退出当前页面的时候注销当前页面所有请求与相关回调
        OkHttpUtils.cancelTag(this);
        unregisterReceiver(finishReceiver);
        // A newer screen may already have set itself as current before this one is destroyed; the
        // check keeps its reference from being cleared.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arrive before onResume, so requests started while handling a result need the tag
        // set here as well.
        MyApplication.setCurrentHttpTag(this);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 无数据时显示root中的noneRl并隐藏ids中的控件，有数据时相反
     */
    public void setNoDataVisibility(boolean isNoData, View root, List<Integer> ids) {
        toggleNoData(isNoData, root.findViewById(R.id.noneRl), root, ids);
    }

    /**
     * 同setNoDataVisibility，用root中的第二个无数据提示noneV
     */
    protected void setSecondNoDataVisibility(boolean isNoData, View root, List<Integer> ids) {
        toggleNoData(isNoData, root.findViewById(R.id.noneV), root, ids);
    }

    /**
     * Null checks let a layout lack the placeholder or any listed id. For example, with isNoData
     * true the placeholder becomes VISIBLE and each listed view found becomes GONE.
     */
    private void toggleNoData(boolean isNoData, View noneView, View root, List<Integer> ids) {
        if (noneView != null) {
            noneView.setVisibility(isNoData ? View.VISIBLE : View.GONE);
        }
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setVisibility(isNoData ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * 防止连续点击：距上次响应的点击超过 1 秒时返回 true（应响应这次点击）
     */
    protected static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // With lastClickTime 5000, a click at 5800 gives 800, so it returns false and keeps 5000.
        // A click at 6100 gives 1100, so it returns true and stores 6100. Rejected clicks do not
        // extend the window.
        if (now - lastClickTime > 1000) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
