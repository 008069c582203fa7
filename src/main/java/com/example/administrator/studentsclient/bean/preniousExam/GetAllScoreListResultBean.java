/*
 * Adds a list of per-subject score entries to ResultBean. The list is stored and returned by
 * reference, and is null until assigned.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * getAllScoreList 的返回：各科成绩
 */
public class GetAllScoreListResultBean extends ResultBean {

    private List<GetAllScoreListResultDataBean> data;

    public List<GetAllScoreListResultDataBean> getData() {
        return data;
    }

    public void setData(List<GetAllScoreListResultDataBean> data) {
        this.data = data;
    }
}
