/*
 * Wraps a single list of ScoreReportTopBean entries; the getter returns the stored reference
 * itself, so it is null until setScoreReportTopList is called.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.util.List;

public class GetTermNodusResultDataBean {


    private List<ScoreReportTopBean> scoreReportTopList;

    public List<ScoreReportTopBean> getScoreReportTopList() {
        return scoreReportTopList;
    }

    public void setScoreReportTopList(List<ScoreReportTopBean> scoreReportTopList) {
        this.scoreReportTopList = scoreReportTopList;
    }


}
