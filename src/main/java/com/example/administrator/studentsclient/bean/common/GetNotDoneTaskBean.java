/*
 * Response carrying a single count in data alongside the shared meta block; data is 0 when not
 * set.
 */
package com.example.administrator.studentsclient.bean.common;

/**
 * 未完成数量
 */
public class GetNotDoneTaskBean extends ResultBean {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
