/*
 * Holds one image url String and implements Serializable so the object can be written out whole.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.io.Serializable;

/**
 * 一张原卷图片
 */
public class ImageBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
