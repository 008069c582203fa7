/*
 * Adds a list of GetExamQuestionAnalysisNewResultDataBean entries to ResultBean. The list is kept
 * by reference and is null until set, so an empty list and no list differ.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * getExamQuestionAnalysisNew 的返回：各题做题分析（新版）
 */
public class GetExamQuestionAnalysisNewResultBean extends ResultBean {

    private List<GetExamQuestionAnalysisNewResultDataBean> data;

    public List<GetExamQuestionAnalysisNewResultDataBean> getData() {
        return data;
    }

    public void setData(List<GetExamQuestionAnalysisNewResultDataBean> data) {
        this.data = data;
    }
}
