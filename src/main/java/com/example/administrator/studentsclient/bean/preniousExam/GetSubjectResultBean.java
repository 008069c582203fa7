/*
 * Adds a list of GetSubjectResultDataBean to ResultBean. With no setter it is filled only by
 * reflection, and getData may return null.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * getExamSubjectName 的返回：一场考试的科目，第一项为总体报告
 */
public class GetSubjectResultBean extends ResultBean {

    private List<GetSubjectResultDataBean> data;

    public List<GetSubjectResultDataBean> getData() {
        return data;
    }
}
