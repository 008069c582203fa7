/*
 * Wraps one GetExamErrQuestionResultDataBean on top of ResultBean; with no setter, data is filled
 * only by reflection.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * getExamErrQuestion 的返回：历次考试的成绩和班级、年级排名
 */
public class GetExamErrQuestionResultBean extends ResultBean {

    private GetExamErrQuestionResultDataBean data;

    public GetExamErrQuestionResultDataBean getData() {
        return data;
    }
}
