/*
 * All names travel as one string under userNames, so several names must be joined before the
 * constructor is called.
 */
package com.valtetia.im.packets;

/**
 * 老师表扬学生（以分号分隔的姓名）。
 */
public class TeacherSendPraiseReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;
    private String userNames;

    public TeacherSendPraiseReqBody(String groupid, String userNames) {
        this.groupid = groupid;
        this.userNames = userNames;
    }
}
