/*
 * Gathers the same request values as GetFreindScoreBean minus friendNo, written through setters
 * only, with no getters.
 */
package com.example.administrator.studentsclient.bean.withfriends;

/**
 * 与随机同学比较成绩请求参数
 */
public class GetRandomScoreBean {

    private String classId;
    private String examCode;
    private String gradeId;
    private String myselfNo;
    private String schoolId;
    /**
     * An int, so it holds 0 until setSubjectType runs, while each String field stays null.
     */
    private int subjectType;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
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
