/*
 * Groups a knowledge point name and an int count with a nested score report object, all through
 * plain getters and setters. knowledgeCount is a primitive and reads 0 when unset, while
 * scoreReport stays null until set, so readers should check it before calling into it.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * 知识点得分情况：知识点名称、分值以及我的和年级的平均得分率
 */
public class ScoreReportTopBean {

    private String knowledgeName;
    private int knowledgeCount;
    private ScoreReportBean1 scoreReport;

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public int getKnowledgeCount() {
        return knowledgeCount;
    }

    public void setKnowledgeCount(int knowledgeCount) {
        this.knowledgeCount = knowledgeCount;
    }

    public ScoreReportBean1 getScoreReport() {
        return scoreReport;
    }

    public void setScoreReport(ScoreReportBean1 scoreReport) {
        this.scoreReport = scoreReport;
    }
}
