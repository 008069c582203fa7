// Stand-in for Xiaomi push's MiPushClient, a push service that is not rebuilt: each call is only logged.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    /**
     * Each call only logs, ignoring the context and category, while the real client passes it on
     * to the push service.
     */
    private static void log(String call) {
        Log.i("MiPushClient", call);
    }

    public static void setAlias(Context context, String alias, String category) {
        log("setAlias " + alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        log("unsetAlias " + alias);
    }

    public static void setUserAccount(Context context, String account, String category) {
        log("setUserAccount " + account);
    }

    public static void unsetUserAccount(Context context, String account, String category) {
        log("unsetUserAccount " + account);
    }

    public static void subscribe(Context context, String topic, String category) {
        log("subscribe " + topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        log("unsubscribe " + topic);
    }

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
        log("setAcceptTime " + startHour + ":" + startMin + "-" + endHour + ":" + endMin);
    }

    public static void pausePush(Context context, String category) {
        log("pausePush");
    }

    public static void resumePush(Context context, String category) {
        log("resumePush");
    }
}
