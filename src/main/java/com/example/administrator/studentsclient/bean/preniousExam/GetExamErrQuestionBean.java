/*
 * Request holding just a student number, null until setStudentNo assigns it.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * getExamErrQuestion 请求参数
 */
public class GetExamErrQuestionBean {

    private String studentNo;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
