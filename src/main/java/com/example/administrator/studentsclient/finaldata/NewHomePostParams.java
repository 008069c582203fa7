/*
 * Holds the home-page request fields: student number, a fromDate to toDate range, subject,
 * question count and type, a month and a list of SelfDetectionBean items. It has setters only. Int
 * fields left unset stay 0 and the rest stay null.
 */
package com.example.administrator.studentsclient.finaldata;

import com.example.administrator.studentsclient.bean.homepractice.SelfDetectionBean;

import java.util.List;

/**
 * 首页请求参数
 */
public class NewHomePostParams {

    private String studentNo;
    private String fromDate;
    private String toDate;
    private int subjectId;
    private int useDis;
    private int questionCount;
    private String questionType;
    /**
     * setKnowledgeListParams stores the caller's list itself, not a copy, so later changes to that
     * list show up in this object.
     */
    private List<SelfDetectionBean> knowledgeListParams;
    private int month;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setUseDis(int useDis) {
        this.useDis = useDis;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setKnowledgeListParams(List<SelfDetectionBean> knowledgeListParams) {
        this.knowledgeListParams = knowledgeListParams;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
