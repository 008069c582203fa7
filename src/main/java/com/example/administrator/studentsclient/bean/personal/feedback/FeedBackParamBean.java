/*
 * Collects the feedback request fields through setters only. Nothing here reads them back, and any
 * field left unset stays null.
 */
package com.example.administrator.studentsclient.bean.personal.feedback;

/**
 * 意见反馈请求参数
 */
public class FeedBackParamBean {

    private String contactWay;
    private String feedBackContent;
    private String uid;

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
