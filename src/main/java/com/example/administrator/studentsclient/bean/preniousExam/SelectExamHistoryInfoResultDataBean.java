/*
 * Wraps one list of SelectExamHistoryInfoResultDataListBean rows; getList returns the stored list
 * itself, or null when setList was never called.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.util.List;

public class SelectExamHistoryInfoResultDataBean {

    private List<SelectExamHistoryInfoResultDataListBean> list;

    public List<SelectExamHistoryInfoResultDataListBean> getList() {
        return list;
    }

    public void setList(List<SelectExamHistoryInfoResultDataListBean> list) {
        this.list = list;
    }


}
