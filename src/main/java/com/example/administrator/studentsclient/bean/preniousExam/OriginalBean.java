/*
 * Pairs a subject title with the list of its page images through plain accessors, and the list is
 * stored and returned as the same reference with no copying.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.util.List;

/**
 * 一科的原卷：科目名称和各页图片
 */
public class OriginalBean {

    private String title;
    private List<ImageBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ImageBean> getList() {
        return list;
    }

    public void setList(List<ImageBean> list) {
        this.list = list;
    }
}
