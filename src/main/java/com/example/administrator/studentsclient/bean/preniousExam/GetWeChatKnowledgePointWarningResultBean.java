/*
 * Adds a list of GetWeChatKnowledgePointWarningResultDataBean entries to ResultBean. The list is
 * kept by reference, so changes made after setData show through getData, and it is null until set.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * getWeChatKnowledgePointWarning 的返回：各知识点的得分情况
 */
public class GetWeChatKnowledgePointWarningResultBean extends ResultBean {

    private List<GetWeChatKnowledgePointWarningResultDataBean> data;

    public List<GetWeChatKnowledgePointWarningResultDataBean> getData() {
        return data;
    }

    public void setData(List<GetWeChatKnowledgePointWarningResultDataBean> data) {
        this.data = data;
    }
}
