/*
 * Adds one GetTermNodusResultDataBean to ResultBean through a getter and setter; the stored
 * reference is null until assigned.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * getTermNodus 的返回：知识点板块
 */
public class GetTermNodusResultBean extends ResultBean {

    private GetTermNodusResultDataBean data;

    public GetTermNodusResultDataBean getData() {
        return data;
    }

    public void setData(GetTermNodusResultDataBean data) {
        this.data = data;
    }
}
