/*
 * Adds an int payload to ResultBean. Being primitive, it is 0 until set, which reads the same as a
 * failed submit.
 */
package com.example.administrator.studentsclient.bean.personal.feedback;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 意见反馈结果：data为0表示提交失败
 */
public class FeedBackBean extends ResultBean {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
