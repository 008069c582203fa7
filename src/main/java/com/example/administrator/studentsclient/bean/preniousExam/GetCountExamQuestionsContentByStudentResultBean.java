/*
 * Adds an int count to ResultBean. As a primitive it is 0 until set, so an unassigned count and a
 * real zero look alike.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * getCountExamQuestionsContentByStudent 的返回：备考试题数（0 时用旧版试题分析）
 */
public class GetCountExamQuestionsContentByStudentResultBean extends ResultBean {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
