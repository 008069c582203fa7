/*
 * Gson fills data from a nested object under the key data, next to the inherited fields. data
 * stays null when the key is absent.
 */
package com.valtetia.im.packets;

/**
 * 开始抢答的通知：data 为课堂与可抢答人数。
 */
public class TeacherQuicklyAnsweredNotifyRespBody extends RespBody {
    private static final long serialVersionUID = 1L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String groupid;
        private int maxCount;
    }
}
