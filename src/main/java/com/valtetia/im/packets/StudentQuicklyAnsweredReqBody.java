/*
 * Sends the classroom id with the answering student's id and name as three JSON strings. Null
 * values are left out by Gson's defaults.
 */
package com.valtetia.im.packets;

/**
 * 学生抢答。
 */
public class StudentQuicklyAnsweredReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;
    private String userId;
    private String userName;

    public StudentQuicklyAnsweredReqBody(String groupid, String userId, String userName) {
        this.groupid = groupid;
        this.userId = userId;
        this.userName = userName;
    }
}
