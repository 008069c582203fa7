/*
 * Response whose data is a single long time value, next to the shared meta block.
 */
package com.example.administrator.studentsclient.bean.common;

/**
 * 系统时间
 */
public class GetSystemTimeBean extends ResultBean {

    private long data;

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }
}
