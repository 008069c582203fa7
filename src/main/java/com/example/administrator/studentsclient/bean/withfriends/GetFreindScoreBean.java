/*
 * Gathers request values through setters only. No getter reads them back, and any String left
 * unset stays null.
 */
package com.example.administrator.studentsclient.bean.withfriends;

/**
 * 与好友比较成绩请求参数
 */
public class GetFreindScoreBean {

    private String classId;
    private String examCode;
    /**
     * friendNo is the one field GetRandomScoreBean lacks; otherwise the two classes share the same
     * fields.
     */
    private String friendNo;
    private String gradeId;
    private String myselfNo;
    private String schoolId;
    /**
     * A primitive int, so an unset subjectType holds 0, not null, and cannot be told apart from an
     * explicit 0.
     */
    private int subjectType;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setFriendNo(String friendNo) {
        this.friendNo = friendNo;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setMyselfNo(String myselfNo) {
        this.myselfNo = myselfNo;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }
}
