/*
 * Sends only the classroom id, under the key groupid, which is omitted when null.
 */
package com.valtetia.im.packets;

/**
 * 老师取在线学生名单。
 */
public class TeacherGetOnlineStudentsListReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;

    public TeacherGetOnlineStudentsListReqBody(String groupid) {
        this.groupid = groupid;
    }
}
