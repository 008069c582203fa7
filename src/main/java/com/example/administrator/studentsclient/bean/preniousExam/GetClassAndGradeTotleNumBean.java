/*
 * Request holding only a student number, which stays null unless setStudentNo is called.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * getClassAndGradeTotleNum 请求参数
 */
public class GetClassAndGradeTotleNumBean {

    private String studentNo;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
