/*
 * Request keyed by student number, exam id and subject id, each assigned by its own setter.
 * subjectId defaults to 0 and the Strings to null.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * getTermNodus 请求参数
 */
public class GetTermNodusBean {

    private String studentNo;
    private String examId;
    private int subjectId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
