/*
 * Adds a single int payload to ResultBean with a getter and setter; it reads 0 whenever setData
 * was never called.
 */
package com.example.administrator.studentsclient.bean.homeselfrepair;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/** 错题订正的提交结果 */
public class StudentErrorBookRemarkBean extends ResultBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

}
