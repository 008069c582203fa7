/*
 * Holds one subject's result row together with the exam-wide totals, as plain fields with a getter
 * and setter each and no logic between them. The sample values in the comment below show the kind
 * of numbers each field carries.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class GetAllScoreListResultDataBean {
    /**
     * subjectScores : 78
     * subjectId : 03
     * subjectName : 政治
     * gradeAverageScore : 66.55
     * classAverageScore : 68.33
     * totalScore : 750
     * examScore : 466
     * allAvgScore
     */
    private Float allAvgScore;
    /**
     * A primitive int, so it reads 0 when never set, while every Float field beside it reads null;
     * a fractional exam score cannot be held here.
     */
    private int examScore;
    private Float totalScore;
    private Float subjectScores;
    /**
     * Kept as a String, so an id such as "03" in the sample keeps its leading zero, which an int
     * would drop.
     */
    private String subjectId;
    private String subjectName;
    private Float gradeAverageScore;
    private Float classAverageScore;

    /**
     * Returns null, not 0, when nothing was set; a caller that unboxes this into a float gets a
     * NullPointerException.
     */
    public Float getAllAvgScore() {
        return allAvgScore;
    }

    public void setAllAvgScore(Float allAvgScore) {
        this.allAvgScore = allAvgScore;
    }

    public int getExamScore() {
        return examScore;
    }

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public Float getSubjectScores() {
        return subjectScores;
    }

    public void setSubjectScores(Float subjectScores) {
        this.subjectScores = subjectScores;
    }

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

    public Float getGradeAverageScore() {
        return gradeAverageScore;
    }

    public void setGradeAverageScore(Float gradeAverageScore) {
        this.gradeAverageScore = gradeAverageScore;
    }

    public Float getClassAverageScore() {
        return classAverageScore;
    }

    public void setClassAverageScore(Float classAverageScore) {
        this.classAverageScore = classAverageScore;
    }
}
