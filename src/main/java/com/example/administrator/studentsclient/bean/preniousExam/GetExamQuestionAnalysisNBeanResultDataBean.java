/*
 * Holds the per-question analysis for one student: the class and grade ratings for a question, the
 * points the student got against the points the question is worth, and the student's answer as
 * text or as an image path. All values come in through setters and go out unchanged; nothing here
 * computes a rating or a score.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class GetExamQuestionAnalysisNBeanResultDataBean {//考试题目分析

    /**
     * classScoreSumRating : 94  班级:该班该题目平均掌握程度(x分)   根据该题的题目数字获取
     * gradeScoreSumRating : 94 年级:该班该题目平均掌握程度(x分)   根据该题的题目数字获取
     * studentScore : 获得多少分
     * questionSco : 3  该题多少分
     * questionNum : 9
     * studentAnwser : 我的回答
     */

    private Float classScoreSumRating;
    private Float gradeScoreSumRating;
    /**
     * Both score values are Strings, so any arithmetic needs parsing first, for example "1" out of
     * "3" becomes 1f / 3f, about 0.33; a null or non-numeric value fails at that parse.
     */
    private String studentScore;
    private String questionSco;
    private String questionNum;
    private String studentAnwser;
    /**
     * Unlike the String fields, questionType is a primitive int and reads 0 when never set.
     */
    private int questionType;
    /**
     * Present alongside studentAnwser, so one question row can carry a text answer, an image path,
     * or both.
     */
    private String studentAnwserPath;

    public String getStudentAnwser() {
        return studentAnwser;
    }

    public void setStudentAnwser(String studentAnwser) {
        this.studentAnwser = studentAnwser;
    }


    public Float getClassScoreSumRating() {
        return classScoreSumRating;
    }

    public void setClassScoreSumRating(Float classScoreSumRating) {
        this.classScoreSumRating = classScoreSumRating;
    }

    public Float getGradeScoreSumRating() {
        return gradeScoreSumRating;
    }

    public void setGradeScoreSumRating(Float gradeScoreSumRating) {
        this.gradeScoreSumRating = gradeScoreSumRating;
    }

    public String getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(String studentScore) {
        this.studentScore = studentScore;
    }

    public String getQuestionSco() {
        return questionSco;
    }

    public void setQuestionSco(String questionSco) {
        this.questionSco = questionSco;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getStudentAnwserPath() {
        return studentAnwserPath;
    }

    public void setStudentAnwserPath(String studentAnwserPath) {
        this.studentAnwserPath = studentAnwserPath;
    }
}
