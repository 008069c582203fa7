/*
 * Holds a response made of a meta block, with a success flag and a message, and an int data
 * result. It has the same shape as the cancel response bean, but its nested MetaBean is a separate
 * type, so the two cannot be used in place of each other.
 */
package com.example.administrator.studentsclient.bean.resource;

/**
 * Answer to deleting a courseware collection.
 */
public class DeleteCollectClassBean {
    private MetaBean meta;
    /**
     * data is a primitive int and reads 0 when the value never arrives.
     */
    private int data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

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
