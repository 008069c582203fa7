/*
 * Wraps a single list of TranscriptChartsBean entries; the list is null until setTranscriptCharts
 * is called and is handed back exactly as stored.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.util.List;

public class GetExamErrQuestionResultDataBean {

    private List<TranscriptChartsBean> transcriptCharts;

    public List<TranscriptChartsBean> getTranscriptCharts() {
        return transcriptCharts;
    }

    public void setTranscriptCharts(List<TranscriptChartsBean> transcriptCharts) {
        this.transcriptCharts = transcriptCharts;
    }

}
