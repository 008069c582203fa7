/*
 * Models a reply listing micro-course videos: meta carries status, data wraps a list, and each
 * list entry has a microCourseId, a videoName and a videoPathWechat. Reaching the entries takes
 * getData and then getList, and either can return null while its setter has not run. The classes
 * hold no logic.
 */
package com.example.administrator.studentsclient.bean.resource;

import java.util.List;

/**
 * Micro-class videos of knowledge points.
 */
public class KnowledgeVideoPathBean {
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    public static class DataBean {
        /**
         * Uses the same two-step nesting as the search reply, but with no page count, so this type
         * carries no paging information.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String microCourseId;
            private String videoName;
            /**
             * This is the only path field an entry has, so a caller that wants the video's
             * location has just this value to use.
             */
            private String videoPathWechat;

            public String getMicroCourseId() {
                return microCourseId;
            }

            public void setMicroCourseId(String microCourseId) {
                this.microCourseId = microCourseId;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getVideoPathWechat() {
                return videoPathWechat;
            }

            public void setVideoPathWechat(String videoPathWechat) {
                this.videoPathWechat = videoPathWechat;
            }
        }
    }
}
