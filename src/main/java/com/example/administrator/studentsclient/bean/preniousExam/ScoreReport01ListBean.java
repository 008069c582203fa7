/*
 * Pairs a knowledge name and an int total score with one nested ScoreReportBean1 holding two
 * averages; that bean is kept by reference, so changes made through getScoreReport() show up in
 * this object.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class ScoreReport01ListBean {
    private int totalScore;

    private String knowledgeName;

    private ScoreReportBean1 scoreReport;

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public ScoreReportBean1 getScoreReport() {
        return scoreReport;
    }

    public void setScoreReport(ScoreReportBean1 scoreReport) {
        this.scoreReport = scoreReport;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }
}
