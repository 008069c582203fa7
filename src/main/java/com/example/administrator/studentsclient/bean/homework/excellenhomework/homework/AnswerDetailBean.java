package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 作答详情（DataHolder 只存放它）
 */
public class AnswerDetailBean extends ResultBean {
}
