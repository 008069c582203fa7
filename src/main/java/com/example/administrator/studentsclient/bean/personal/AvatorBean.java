/*
 * Adds to ResultBean one String payload with a plain getter and setter, null until assigned.
 */
package com.example.administrator.studentsclient.bean.personal;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 修改头像结果：data为新头像地址
 */
public class AvatorBean extends ResultBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
