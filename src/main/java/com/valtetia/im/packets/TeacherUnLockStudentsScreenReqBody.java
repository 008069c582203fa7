/*
 * Holds only groupid, matching the lock request's JSON, so only the command tells lock and unlock
 * apart.
 */
package com.valtetia.im.packets;

/**
 * 老师解锁学生屏幕。
 */
public class TeacherUnLockStudentsScreenReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;

    public TeacherUnLockStudentsScreenReqBody(String groupid) {
        this.groupid = groupid;
    }
}
