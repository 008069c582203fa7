/*
 * Groups two lists, one of GetMyFullKnowledgePointBean and one of ScoreReport01ListBean, with
 * plain accessors; either list is null until set.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.util.List;

public class GetKnowWellKnowledgePointResultDataBean {

    /**
     * The field name already starts with "get", which is why its accessors come out as
     * getGetMyFullKnowledgePoint and setGetMyFullKnowledgePoint.
     */
    private List<GetMyFullKnowledgePointBean> getMyFullKnowledgePoint;//擅长点
    private List<ScoreReport01ListBean> scoreReport01List;

    public List<GetMyFullKnowledgePointBean> getGetMyFullKnowledgePoint() {
        return getMyFullKnowledgePoint;
    }

    public void setGetMyFullKnowledgePoint(List<GetMyFullKnowledgePointBean> getMyFullKnowledgePoint) {
        this.getMyFullKnowledgePoint = getMyFullKnowledgePoint;
    }

    public List<ScoreReport01ListBean> getScoreReport01List() {
        return scoreReport01List;
    }

    public void setScoreReport01List(List<ScoreReport01ListBean> scoreReport01List) {
        this.scoreReport01List = scoreReport01List;
    }
}
