/*
 * Models a reply whose meta carries a success flag and a message and whose data is a plain list of
 * strings. Each field stays null or false until its setter runs.
 */
package com.example.administrator.studentsclient.bean.resource;

import java.util.List;

/**
 * Knowledge points of an excellent class video.
 */
public class ExcellentClassClassicKnowledge {
    private MetaBean meta;
    /**
     * Null until setData is called, so callers should check for null before iterating; an empty
     * list and a missing one differ only in this null.
     */
    private List<String> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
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
