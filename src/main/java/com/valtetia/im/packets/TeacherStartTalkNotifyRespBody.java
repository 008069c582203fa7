/*
 * Gson fills data from the nested data object. getData returns null when the JSON has no such key.
 */
package com.valtetia.im.packets;

/**
 * 开始讨论的通知：data 为讨论所在的课堂。
 */
public class TeacherStartTalkNotifyRespBody extends RespBody {
    private static final long serialVersionUID = 1L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String groupid;
    }
}
