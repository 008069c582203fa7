/*
 * Holds an answer submission: header fields naming the student, exam, school, subject and
 * knowledge point, plus questionInfoList with one QuestionInfoList entry per answered question.
 * Callers fill a PracticeParams and its entries through setters, and nothing here reads them back.
 * Unset ints stay 0, while unset Strings and the list stay null.
 */
package com.example.administrator.studentsclient.finaldata;

import java.util.List;

/**
 * 单点突破、刷题提交答案请求参数
 */
public class PracticeParams {

    private String title;
    private String knowledgePointCode;
    private String nodeId;
    private String answerTime;
    private String studentNo;
    private String examId;
    private String schoolId;
    private int subjectId;
    private String uid;
    private int lv;
    /**
     * The list is stored by reference, so entries added to the caller's list after
     * setQuestionInfoList still appear here.
     */
    private List<QuestionInfoList> questionInfoList;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setKnowledgePointCode(String knowledgePointCode) {
        this.knowledgePointCode = knowledgePointCode;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setQuestionInfoList(List<QuestionInfoList> questionInfoList) {
        this.questionInfoList = questionInfoList;
    }

    /**
     * Holds one question's answer record: its question-bank and option IDs, the stored and given
     * answer text, the number and the scores, all kept as Strings, plus the int picFlag. As a
     * static nested class it can be built without a PracticeParams instance.
     */
    public static class QuestionInfoList {

        private String questionBankId;
        private String questionOptionsId;
        private String questionAnswer;
        private String questionType;
        private String answer;
        private String questionNum;
        private String questionScore;
        private String studentScore;
        /**
         * Unlike the other fields of this entry, picFlag is an int, so it reads 0 when never set.
         */
        private int picFlag;

        public void setQuestionBankId(String questionBankId) {
            this.questionBankId = questionBankId;
        }

        public void setQuestionOptionsId(String questionOptionsId) {
            this.questionOptionsId = questionOptionsId;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public void setQuestionScore(String questionScore) {
            this.questionScore = questionScore;
        }

        public void setStudentScore(String studentScore) {
            this.studentScore = studentScore;
        }

        public void setPicFlag(int picFlag) {
            this.picFlag = picFlag;
        }
    }
}
