/*
 * Reads and writes string values in the private "StudentClient" shared-preferences file, which the
 * other EaseInfoSpUtils helpers also write to through setValue. Every getter returns "" for a
 * missing key, and two of them read fixed keys.
 */
package com.hyphenate.easeui.utils.EaseInfoSpUtils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

    public static String getValue(Context context, String key) {
        SharedPreferences share = context.getSharedPreferences("StudentClient",
                Context.MODE_PRIVATE);
        String preferenceValue = share.getString(key, "");
        return preferenceValue;
    }

    public static String getHuanXinId(Context context) {
        SharedPreferences share = context.getSharedPreferences("StudentClient",
                Context.MODE_PRIVATE);
        String preferenceValue = share.getString("huanxinUser", "");
        return preferenceValue;
    }

    public static String getHeadImageUrl(Context context) {
        SharedPreferences share = context.getSharedPreferences("StudentClient",
                Context.MODE_PRIVATE);
        String preferenceValue = share.getString("headimageurl", "");
        return preferenceValue;
    }

    public static void setValue(Context context, String key, String value) {
        SharedPreferences share = context.getSharedPreferences("StudentClient",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putString(key, value);
        // commit writes to disk synchronously and blocks until it finishes; its success flag is
        // ignored.
        edit.commit();
    }

}
