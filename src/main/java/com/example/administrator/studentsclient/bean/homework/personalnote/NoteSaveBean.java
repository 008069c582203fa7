package com.example.administrator.studentsclient.bean.homework.personalnote;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 保存笔记（或自建错题）的结果：data 为 1 时已保存。
 */
public class NoteSaveBean extends ResultBean {

    private int data;

    public int getData() {
        return data;
    }
}
