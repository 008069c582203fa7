/*
 * The request body for committing an answer sheet. Callers fill it only through setters, since
 * there are no getters, and then hand it on to be serialized. Fields that are never set stay null,
 * except homeworktype, which stays 0.
 */
package com.example.administrator.studentsclient.bean.homework.dailyhomework;

import java.util.List;

/**
 * 提交答题卡的请求体（Gson 按字段名生成 JSON）
 */
public class CommitAnswer {
    private String homeworkId;
    private String classId;
    private String studentHomeworkId;
    private String studentNo;
    private String schoolId;
    private String uid;
    /**
     * homeworktype is the only primitive field, so it holds 0 rather than null when its setter is
     * never called.
     */
    private int homeworktype;
    private String spendTime;
    private String behavior;
    /**
     * questionNumList is one string, while questionList holds an object per question. They are set
     * separately, and nothing here keeps them in step.
     */
    private String questionNumList;
    private List<CommitAnswerSheetQuestion> questionList;

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setStudentHomeworkId(String studentHomeworkId) {
        this.studentHomeworkId = studentHomeworkId;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setHomeworktype(int homeworktype) {
        this.homeworktype = homeworktype;
    }

    public void setSpendTime(String spendTime) {
        this.spendTime = spendTime;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public void setQuestionNumList(String questionNumList) {
        this.questionNumList = questionNumList;
    }

    public void setQuestionList(List<CommitAnswerSheetQuestion> questionList) {
        this.questionList = questionList;
    }
}
