/*
 * Common top part of API responses: a meta block with a success flag and a message. Most response
 * classes here extend it and add their own data field.
 */
package com.example.administrator.studentsclient.bean.common;

/**
 * 接口返回的公共部分
 */
public class ResultBean {

    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * A fresh instance has success false and message null until the setters fill them.
     */
    public static class MetaBean {

        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
