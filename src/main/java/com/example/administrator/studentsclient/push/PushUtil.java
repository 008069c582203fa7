/*
 * Static wrappers over MiPushClient that set or unset an alias or user account, subscribe to or
 * leave a topic, set the accepted time window, and pause or resume push. Each method forwards the
 * context and its arguments unchanged and passes null as the final argument. Nothing is stored
 * here, so callers must repeat the matching unset or unsubscribe call themselves.
 */
package com.example.administrator.studentsclient.push;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

public class PushUtil {
    public static void setAlias(Context context, String alias) {
        MiPushClient.setAlias(context, alias, null);
    }

    public static void unsetAlias(Context context, String alias) {
        MiPushClient.unsetAlias(context, alias, null);
    }

    public static void setUserAccount(Context context, String account) {
        MiPushClient.setUserAccount(context, account, null);
    }

    public static void unsetUserAccount(Context context, String account) {
        MiPushClient.unsetUserAccount(context, account, null);
    }

    public static void subscribe(Context context, String topic) {
        MiPushClient.subscribe(context, topic, null);
    }

    public static void unsubscribe(Context context, String topic) {
        MiPushClient.unsubscribe(context, topic, null);
    }

    /**
     * Start and end hour and minute give the daily window in which push messages are accepted,
     * e.g. 8, 0, 22, 0 for eight in the morning to ten at night.
     */
    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin) {
        MiPushClient.setAcceptTime(context, startHour, startMin, endHour, endMin, null);
    }

    public static void pausePush(Context context) {
        MiPushClient.pausePush(context, null);
    }

    public static void resumePush(Context context) {
        MiPushClient.resumePush(context, null);
    }
}
