/*
 * Adds one GetExamSubjectSubsectionResultDataBean to ResultBean. setData stores the reference as
 * given, and getData returns it, or null if never assigned.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * getExamSubjectSubsection 的返回：分数段人数分布
 */
public class GetExamSubjectSubsectionResultBean extends ResultBean {

    private GetExamSubjectSubsectionResultDataBean data;

    public GetExamSubjectSubsectionResultDataBean getData() {
        return data;
    }

    public void setData(GetExamSubjectSubsectionResultDataBean data) {
        this.data = data;
    }
}
