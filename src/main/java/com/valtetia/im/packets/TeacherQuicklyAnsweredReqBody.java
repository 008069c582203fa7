/*
 * maxCount goes out as a JSON number and, unlike a string field, is written even when it is 0.
 */
package com.valtetia.im.packets;

/**
 * 老师发起抢答，maxCount 为可抢答人数。
 */
public class TeacherQuicklyAnsweredReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;
    private int maxCount;

    public TeacherQuicklyAnsweredReqBody(String groupid, int maxCount) {
        this.groupid = groupid;
        this.maxCount = maxCount;
    }
}
