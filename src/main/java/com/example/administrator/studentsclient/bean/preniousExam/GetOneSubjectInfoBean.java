/*
 * Request keyed by student number, exam id and an int subjectId that stays 0 unless setSubjectId
 * is called.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * getOneSubjectInfo 请求参数
 */
public class GetOneSubjectInfoBean {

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
