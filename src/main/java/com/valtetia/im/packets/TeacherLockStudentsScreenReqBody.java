/*
 * Holds only groupid. Its JSON has the same shape as the unlock request, so the command alone
 * distinguishes them.
 */
package com.valtetia.im.packets;

/**
 * 老师锁定学生屏幕。
 */
public class TeacherLockStudentsScreenReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;

    public TeacherLockStudentsScreenReqBody(String groupid) {
        this.groupid = groupid;
    }
}
