/*
 * Extends ResultBean with an int data field. It defaults to 0 when never set, which differs from
 * the success value.
 */
package com.example.administrator.studentsclient.bean.homework.personalnote;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 保存或更新笔记的结果：data为1表示保存成功
 */
public class NoteSaveBean extends ResultBean {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
