/*
 * Adds a data object to the fields inherited from ResultBean; data stays null until it is set, so
 * readers should check it before use.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * selectExamHistoryInfo 的返回：考试历史（分页）
 */
public class SelectExamHistoryInfoResultBean extends ResultBean {

    private SelectExamHistoryInfoResultDataBean data;

    public SelectExamHistoryInfoResultDataBean getData() {
        return data;
    }

    public void setData(SelectExamHistoryInfoResultDataBean data) {
        this.data = data;
    }
}
