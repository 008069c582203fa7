/*
 * Adds a single String payload to ResultBean; setData replaces it and getData returns it
 * unchanged.
 */
package com.example.administrator.studentsclient.bean.personal;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 提交类接口的结果：meta与data
 */
public class SignMsgBean extends ResultBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
