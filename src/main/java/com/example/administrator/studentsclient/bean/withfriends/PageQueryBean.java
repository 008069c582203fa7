/*
 * Carries a page number and a page size, written only through setters; both stay 0 until set.
 */
package com.example.administrator.studentsclient.bean.withfriends;

/**
 * 分页查询
 */
public class PageQueryBean {
    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
