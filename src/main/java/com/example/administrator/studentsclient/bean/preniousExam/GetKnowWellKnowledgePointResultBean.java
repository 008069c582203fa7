/*
 * Adds one GetKnowWellKnowledgePointResultDataBean to ResultBean. The reference is stored and
 * returned unchanged, and it reads null until assigned.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * getKnowWellKnowledgePoint 的返回：掌握与未掌握的知识点
 */
public class GetKnowWellKnowledgePointResultBean extends ResultBean {

    private GetKnowWellKnowledgePointResultDataBean data;

    public GetKnowWellKnowledgePointResultDataBean getData() {
        return data;
    }

    public void setData(GetKnowWellKnowledgePointResultDataBean data) {
        this.data = data;
    }
}
