/*
 * Static helpers for working with the package com.android.launcher3. Two methods send broadcasts
 * limited to that package through setPackage. Two others inspect it through PackageManager to tell
 * which kind of launcher build is installed. getAppVersionName reads the version name of any
 * package. No state is kept.
 */
package com.example.administrator.studentsclient.activity.linspirer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.example.administrator.studentsclient.application.MyApplication;

public class LinspirerUtil {
    public static final String ACTION_LOGIN_FINISH = "com.linspirer.edu.loginapkfinish";
    public static final String ACTION_LINSPIRER_INIT_END = "com.android.launcher3.mdm.INIT_USER_OK";
    public static final String ACTION_LOGOUT = "com.linspirer.edu.logout";

    /**
     * 发送登录结果给领创 APK（发送广播）
     */
    public static void sendLoginFinishBroadcastToLinspirer(Context mContext, String userid, String username, String schoolid, String classname, String txurl) {

        Intent intent = new Intent(ACTION_LOGIN_FINISH);
        // setPackage limits delivery of this broadcast to that one package.
        intent.setPackage("com.android.launcher3");
        intent.putExtra("userid", userid);
        intent.putExtra("username", username);
        // The school id gets a fixed prefix, so "12" is sent as "cloudschool.vendor.example.12".
        intent.putExtra("schoolid", "cloudschool.vendor.example." + schoolid);
        intent.putExtra("classname", classname);
        intent.putExtra("txurl", txurl);
        mContext.sendBroadcast(intent);
        Log.d("MIC", "sendLoginFinishBroadcastToLinspirer:userid="+ userid + ",username=" + username + ",schoolid=" + schoolid + ",classname=classname" + txurl);
    }

    /**
     * 发送退出登录消息给领创
     * @param mContext
     */
    public static void sendLogoutBroadcastToLinspirer(Context mContext) {

        // The logout broadcast carries no extras, only the action, and it is limited to the
        // launcher package.
        Intent intent = new Intent(ACTION_LOGOUT);
        intent.setPackage("com.android.launcher3");
        mContext.sendBroadcast(intent);
        Log.i("MIC", "sendLogoutBroadcastToLinspirer");
    }

    /**
     * 辨别机型
     */
    public static boolean isLinspierRom(){
        Log.i("MIC","获取系统类型");
        try {
            // Takes the PackageManager from the MyApplication instance, so callers pass no
            // Context.
            PackageInfo pkg = MyApplication.getInstance().getPackageManager().getPackageInfo("com.android.launcher3", PackageManager.GET_ACTIVITIES);
            String appName = pkg.versionName;
            Log.i("MIC","pkg.versionName:"+pkg.versionName);
            // Returns true only when the version name starts with this prefix. A missing package
            // returns false.
            if(appName.startsWith("mike_login_")){
                Log.i("MIC","该系统为登录版本的领创ROOT");
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取指定包的版本号
     * @param mContext
     */
    public static String getAppVersionName(String packagename, Context mContext) {
        // The empty string is returned when the package is not installed.
        String versionName = "";
        PackageManager packageManager = mContext.getPackageManager();
        try {
            PackageInfo pinfo = packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean isLinspierDesktop(){
        Log.i("MIC","获取系统类型");
        try {

            ApplicationInfo applicationInfo = MyApplication.getInstance().getPackageManager().getPackageInfo("com.android.launcher3", PackageManager.GET_ACTIVITIES).applicationInfo;
            // Returns true only when the launcher's display label exactly equals this fixed text.
            if(applicationInfo.loadLabel(MyApplication.getInstance().getPackageManager()).toString().equals("领创平板管理")){
                Log.i("MIC","该系统为的领创桌面");
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

}
