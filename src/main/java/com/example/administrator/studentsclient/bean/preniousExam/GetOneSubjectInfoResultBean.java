/*
 * Adds one GetOneSubjectInfoResultDataBean to ResultBean. setData stores the reference and getData
 * returns it, or null until assigned.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * getOneSubjectInfo 和 getProgressInfo 的返回：历次考试的班级、年级排名
 */
public class GetOneSubjectInfoResultBean extends ResultBean {

    private GetOneSubjectInfoResultDataBean data;

    public GetOneSubjectInfoResultDataBean getData() {
        return data;
    }

    public void setData(GetOneSubjectInfoResultDataBean data) {
        this.data = data;
    }
}
