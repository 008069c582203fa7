/*
 * Request with a student number and an exam id, but unlike GetOneSubjectInfoBean it has no
 * subjectId. Unset fields stay null.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * getProgressInfo 请求参数
 */
public class GetProgressInfoBean {

    private String studentNo;
    private String examId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}
