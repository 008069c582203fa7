/*
 * Collects the fields of one answer submission into a single object: identifiers for the student,
 * school, class, subject and parent paper, the answer start and end times, a paper type, and a
 * list of per-question entries. No method checks or derives anything, so the values are exactly
 * those the caller set, and any field never set keeps its default, null for references and 0 for
 * paperType.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

import java.util.List;

/**
 * 提交答案的Post请求
 */
public class InsertStudentAnswersPostParams {


    private String parentPaperId;
    private String subjectId;
    private String errorQuestionBankId;
    private String studentNo;
    private String uid;
    private String schoolId;
    /**
     * Kept as strings with no parsing here; nothing checks that answerEndTime comes after
     * answerStartTime or that either has a particular format.
     */
    private String answerStartTime;
    private String answerEndTime;
    /**
     * The only primitive field of the outer class, so unlike the others it can never be null; an
     * unset paperType reads as 0, which cannot be told apart from an explicit 0.
     */
    private int paperType;
    private String parentTitle;
    private String behavior;
    private String classId;
    /**
     * A single string held apart from questionInfoList; nothing here keeps the two consistent or
     * checks that they describe the same questions.
     */
    private String questionNumList;
    /**
     * Null until set; the setter keeps the caller's list reference without copying, so later
     * changes to that list show up in this object.
     */
    private List<QuestionInfoListBean> questionInfoList;

    public String getParentPaperId() {
        return parentPaperId;
    }

    public void setParentPaperId(String parentPaperId) {
        this.parentPaperId = parentPaperId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getErrorQuestionBankId() {
        return errorQuestionBankId;
    }

    public void setErrorQuestionBankId(String errorQuestionBankId) {
        this.errorQuestionBankId = errorQuestionBankId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getQuestionNumList() {
        return questionNumList;
    }

    public void setQuestionNumList(String questionNumList) {
        this.questionNumList = questionNumList;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public String getAnswerStartTime() {
        return answerStartTime;
    }

    public void setAnswerStartTime(String answerStartTime) {
        this.answerStartTime = answerStartTime;
    }

    public String getAnswerEndTime() {
        return answerEndTime;
    }

    public void setAnswerEndTime(String answerEndTime) {
        this.answerEndTime = answerEndTime;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public List<QuestionInfoListBean> getQuestionInfoList() {
        return questionInfoList;
    }

    public void setQuestionInfoList(List<QuestionInfoListBean> questionInfoList) {
        this.questionInfoList = questionInfoList;
    }

    /**
     * One entry per question; its four int fields default to 0 when not set, so a missing score
     * and a score of zero look the same.
     */
    public static class QuestionInfoListBean {

        private String questionBankId;
        private int questionOptionsId;
        private String answer;
        private int questionNum;
        /**
         * Neither score is compared with the other, so nothing here stops studentScore from
         * exceeding questionScore or from being negative.
         */
        private int questionScore;
        private int studentScore;

        public String getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(String questionBankId) {
            this.questionBankId = questionBankId;
        }

        public int getQuestionOptionsId() {
            return questionOptionsId;
        }

        public void setQuestionOptionsId(int questionOptionsId) {
            this.questionOptionsId = questionOptionsId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public int getQuestionScore() {
            return questionScore;
        }

        public void setQuestionScore(int questionScore) {
            this.questionScore = questionScore;
        }

        public int getStudentScore() {
            return studentScore;
        }

        public void setStudentScore(int studentScore) {
            this.studentScore = studentScore;
        }
    }
}
