/*
 * Its JSON carries only groupid, the same shape as the start-talk request.
 */
package com.valtetia.im.packets;

/**
 * 老师结束讨论。
 */
public class TeacherEndTalkReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;

    public TeacherEndTalkReqBody(String groupid) {
        this.groupid = groupid;
    }
}
