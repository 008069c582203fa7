/*
 * Carries only groupid, so its JSON matches the end-talk request in shape.
 */
package com.valtetia.im.packets;

/**
 * 老师开始讨论。
 */
public class TeacherStartTalkReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;

    public TeacherStartTalkReqBody(String groupid) {
        this.groupid = groupid;
    }
}
