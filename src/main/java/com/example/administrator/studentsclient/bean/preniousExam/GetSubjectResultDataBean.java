/*
 * Pairs a subject id with its name, both Strings, and implements Serializable.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.io.Serializable;

/**
 * 一场考试的科目（getExamSubjectName 的返回项），作为参数传给各报告页面
 */
public class GetSubjectResultDataBean implements Serializable {

    /**
     * subjectId is a String here while the request beans take an int, so it must be parsed: "3"
     * gives 3, and null or non-numeric text throws NumberFormatException.
     */
    private String subjectId;
    private String subjectName;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
