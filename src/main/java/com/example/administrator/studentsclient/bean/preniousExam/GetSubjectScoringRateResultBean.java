/*
 * Adds one GetSubjectScoringRateResultDataBean to ResultBean. setData stores the given reference,
 * and getData returns it unchanged, or null if never set.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * getSubjectScoringRate 的返回：各题得分率
 */
public class GetSubjectScoringRateResultBean extends ResultBean {

    private GetSubjectScoringRateResultDataBean data;

    public GetSubjectScoringRateResultDataBean getData() {
        return data;
    }

    public void setData(GetSubjectScoringRateResultDataBean data) {
        this.data = data;
    }
}
