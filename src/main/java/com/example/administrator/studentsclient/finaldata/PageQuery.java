/*
 * Pairs a page number with a page size. Both are fixed at construction because there are no
 * setters.
 */
package com.example.administrator.studentsclient.finaldata;

/**
 * 分页查询
 */
public class PageQuery {

    private int pageNum;
    private int pageSize;

    public PageQuery(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
