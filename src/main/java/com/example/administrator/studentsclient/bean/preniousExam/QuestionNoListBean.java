/*
 * Holds one question of an analysis view: its number, two int type codes, a check flag, class and
 * grade score rates, the content, the correct answer, the student's answer and the explanation.
 * Every value sits in a private field behind plain accessors with no checks, so any value, null
 * included, is accepted and returned unchanged.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * 试题分析里的一道题（题号、对错、班级和年级得分率、题目、答案和解析）
 */
public class QuestionNoListBean {

    private String no;
    /**
     * type and answerType are plain int codes whose meaning is not fixed here; both default to 0
     * when never set.
     */
    private int type;
    private int answerType;
    /**
     * check is false for a new instance and changes only through setCheck.
     */
    private boolean check;
    /**
     * Both score rates are kept as strings, so any number format or percent sign comes from
     * whoever sets them; nothing here parses or compares them.
     */
    private String classScoreSumRating;
    private String gradeScoreSumRating;
    private String questionContent;
    private String questionAnswer;
    /**
     * myAnswer and questionAnswer are separate strings, and nothing in this class compares them to
     * decide right or wrong.
     */
    private String myAnswer;
    private String analysis;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getClassScoreSumRating() {
        return classScoreSumRating;
    }

    public void setClassScoreSumRating(String classScoreSumRating) {
        this.classScoreSumRating = classScoreSumRating;
    }

    public String getGradeScoreSumRating() {
        return gradeScoreSumRating;
    }

    public void setGradeScoreSumRating(String gradeScoreSumRating) {
        this.gradeScoreSumRating = gradeScoreSumRating;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }
}
