package com.example.administrator.studentsclient.bean.homework.syncClassroom;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 接口返回的公共部分（meta）
 */
public class BaseBean extends ResultBean {
}
