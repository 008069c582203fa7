/*
 * Gathers the push id, paper id and student number for a parent paper detail request.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

/**
 * 家长试题详情请求参数
 */
public class ParentGrpParamBean {

    /**
     * Setters only; any id not set stays null.
     */
    private String parentPaperPushId;
    private String paperId;
    private String studentNo;

    public void setParentPaperPushId(String parentPaperPushId) {
        this.parentPaperPushId = parentPaperPushId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
