/*
 * Names the classroom through groupid alone. No count is sent with the stop request.
 */
package com.valtetia.im.packets;

/**
 * 老师停止抢答。
 */
public class TeacherStopQuicklyAnsweredReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;

    public TeacherStopQuicklyAnsweredReqBody(String groupid) {
        this.groupid = groupid;
    }
}
