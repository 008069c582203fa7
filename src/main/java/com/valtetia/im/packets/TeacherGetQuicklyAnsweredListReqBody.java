/*
 * Holds only groupid, so the request names the classroom and nothing else in its JSON.
 */
package com.valtetia.im.packets;

/**
 * 老师取抢答名单。
 */
public class TeacherGetQuicklyAnsweredListReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;

    public TeacherGetQuicklyAnsweredListReqBody(String groupid) {
        this.groupid = groupid;
    }
}
