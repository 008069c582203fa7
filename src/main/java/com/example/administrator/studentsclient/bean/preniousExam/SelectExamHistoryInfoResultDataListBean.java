/*
 * Holds one exam with its code, name, time and score, exposed only through getters. examScore is a
 * boxed Float, so it can be null, and unboxing a null score to a float throws
 * NullPointerException.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * 考试历史中的一场考试
 */
public class SelectExamHistoryInfoResultDataListBean {

    private String examCode;
    private String examName;
    /**
     * examTime is a primitive long and reads 0 when never filled.
     */
    private long examTime;
    private Float examScore;

    public String getExamCode() {
        return examCode;
    }

    public String getExamName() {
        return examName;
    }

    public long getExamTime() {
        return examTime;
    }

    public Float getExamScore() {
        return examScore;
    }
}
