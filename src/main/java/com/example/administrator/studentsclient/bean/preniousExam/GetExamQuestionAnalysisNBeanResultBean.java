/*
 * Adds a list of per-question analysis entries to ResultBean. setData keeps the given list itself,
 * so later edits show through getData, which returns null if nothing was set.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * getExamQuestionAnalysisN 的返回：各题做题分析（旧版）
 */
public class GetExamQuestionAnalysisNBeanResultBean extends ResultBean {

    private List<GetExamQuestionAnalysisNBeanResultDataBean> data;

    public List<GetExamQuestionAnalysisNBeanResultDataBean> getData() {
        return data;
    }

    public void setData(List<GetExamQuestionAnalysisNBeanResultDataBean> data) {
        this.data = data;
    }
}
