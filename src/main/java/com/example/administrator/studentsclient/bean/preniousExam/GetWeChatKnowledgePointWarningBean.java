/*
 * Request keyed by student, subject, exam and a start and end time; the time bounds are Strings
 * with no check here.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * getWeChatKnowledgePointWarning 请求参数
 */
public class GetWeChatKnowledgePointWarningBean {

    /**
     * Named studentNumber, unlike the studentNo used by the other request beans, so code filling
     * it must call setStudentNumber.
     */
    private String studentNumber;
    /**
     * An int that reads as 0 if setSubjectId is never called.
     */
    private int subjectId;
    private String startTime;
    private String endTime;
    private String examId;

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}
