package com.example.administrator.studentsclient.bean.homework.syncClassroom;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 接口返回的公共部分（meta），各报告与任务的数据类在此之上加 data。
 */
public class BaseBean extends ResultBean {
}
