/*
 * Request taking a student number and an exam id, both of which stay null unless set.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * getExamSubjectName 请求参数
 */
public class GetSubjectBean {

    private String studentNo;
    private String examId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}
