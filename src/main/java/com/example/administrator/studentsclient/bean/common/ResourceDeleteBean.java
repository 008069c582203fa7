package com.example.administrator.studentsclient.bean.common;

/**
 * 删除结果
 */
public class ResourceDeleteBean extends ResultBean {
}
