/*
 * Adds one GetClassAndGradeTotleNumResultDataBean to ResultBean. setData stores the reference and
 * getData returns it, or null if unset.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * getClassAndGradeTotleNum 的返回：班级和年级人数
 */
public class GetClassAndGradeTotleNumResultBean extends ResultBean {

    private GetClassAndGradeTotleNumResultDataBean data;

    public GetClassAndGradeTotleNumResultDataBean getData() {
        return data;
    }

    public void setData(GetClassAndGradeTotleNumResultDataBean data) {
        this.data = data;
    }
}
