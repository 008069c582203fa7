/*
 * Event payload posted through EventBus: a type string that tells events apart and optional
 * content, which the one-argument constructor leaves null.
 */
package com.example.administrator.studentsclient.bean.common;

/**
 * EventBus 消息
 */
public class EventBusBean {

    private String type;
    private String content;

    public EventBusBean(String type) {
        this.type = type;
    }

    public EventBusBean(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
