/*
 * Mutable option for a single-choice picker: an int id and its display content, both filled
 * through setters. The id defaults to 0.
 */
package com.example.administrator.studentsclient.bean.common;

/**
 * 单选条件
 */
public class SingleSelectionDataBean {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
