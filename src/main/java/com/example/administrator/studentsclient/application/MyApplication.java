/*
 * Holds process-wide state: a static handle to the Application set in onCreate, a static request
 * tag for the current screen, the current home tab, and the last picture path. It also offers
 * helpers for the app's version name and a chat-server login gated by a switch. The static getters
 * depend on onCreate having run first.
 */
package com.example.administrator.studentsclient.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseConstant;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate. getContext and getAppVersionName dereference it, so they fail if
     * called before the Application has been created.
     */
    private static MyApplication instance;
    /**
     * 当前页面：网络请求的tag，页面退出时按它取消请求
     */
    private static Object currentHttpTag;
    /**
     * 首页当前显示的标签页
     */
    private int currentFragment;
    /**
     * 拍照或选图后图片的保存路径
     */
    private String curPicPath;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Returns the application context, which outlives any Activity and can be held in static
     * fields.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * Static, so each screen that sets its tag replaces the previous one; only the latest tag is
     * kept.
     */
    public static void setCurrentHttpTag(Object tag) {
        currentHttpTag = tag;
    }

    public static Object getCurrentHttpTag() {
        return currentHttpTag;
    }

    public int getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(int currentFragment) {
        this.currentFragment = currentFragment;
    }

    public String getCurPicPath() {
        return curPicPath;
    }

    public void setCurPicPath(String curPicPath) {
        this.curPicPath = curPicPath;
    }

    /**
     * Reads versionName for this app's own package. A failed lookup yields an empty string instead
     * of an exception.
     */
    public static String getAppVersionName() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 登录环信（在线课堂开关打开时）
     */
    public static void huanxinLogin(Activity activity) {
        // Login is skipped entirely unless the SDK switch equals the app's "on" value.
        if (EaseConstant.HUANXIN_SWITCH != Constants.HUAN_XIN_SWITCH_ON) {
            return;
        }
        // Credentials come from stored preferences. The callback does nothing on success, error or
        // progress, so the outcome is never reported back.
        EMClient.getInstance().login(SharePreferenceUtil.getHuanxinUser(), SharePreferenceUtil.getHuanxinPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
