/*
 * Writes groupid and homeworkId as JSON strings named exactly like the fields, so renaming either
 * one changes the wire format.
 */
package com.valtetia.im.packets;

/**
 * 老师下发题目（作业 id）。
 */
public class TeacherSendQuestionReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;
    private String homeworkId;

    public TeacherSendQuestionReqBody(String groupid, String homeworkId) {
        this.groupid = groupid;
        this.homeworkId = homeworkId;
    }
}
