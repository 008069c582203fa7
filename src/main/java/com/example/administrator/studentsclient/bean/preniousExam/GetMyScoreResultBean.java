/*
 * Adds one GetMyScoreResultDataBean to ResultBean through a plain getter and setter; getData
 * returns null if nothing was stored.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * getMyScore 的返回：各科与班级、年级平均分的对比
 */
public class GetMyScoreResultBean extends ResultBean {

    private GetMyScoreResultDataBean data;

    public GetMyScoreResultDataBean getData() {
        return data;
    }

    public void setData(GetMyScoreResultDataBean data) {
        this.data = data;
    }
}
