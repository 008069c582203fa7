/*
 * Models a page of recommended videos: meta gives status, data wraps a list, and each entry holds
 * ids, names, a video path, a picture path and two int like fields. Entries are reached through
 * getData and then getList, and either can be null until its setter runs. The nested classes share
 * no state and hold no logic. Each value is exactly what was last set, or null, false or 0.
 */
package com.example.administrator.studentsclient.bean.resource;

import java.util.List;

/**
 * A page of recommended resources.
 */
public class ResourceRecommendListResultBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Named just id here, while other replies use names such as classicCourseId or
             * microCourseId for their entry ids.
             */
            private String id;
            private String videoName;
            /**
             * videoPath and picPath are separate Strings, and an entry can have one set and the
             * other null, so each needs its own check.
             */
            private String videoPath;
            private String picPath;
            private String pathId;
            private String knowledgeName;
            private String subjectName;
            /**
             * An int, not a boolean, so an unset flag reads 0, the same as a flag the reply sets
             * to 0.
             */
            private int videoLikeFlag;
            /**
             * A separate count from videoLikeFlag: changing one through its setter leaves the
             * other as it was, so the two must be updated together to stay consistent.
             */
            private int videoLikeNum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            public String getPicPath() {
                return picPath;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            public String getPathId() {
                return pathId;
            }

            public void setPathId(String pathId) {
                this.pathId = pathId;
            }

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public void setKnowledgeName(String knowledgeName) {
                this.knowledgeName = knowledgeName;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public int getVideoLikeFlag() {
                return videoLikeFlag;
            }

            public void setVideoLikeFlag(int videoLikeFlag) {
                this.videoLikeFlag = videoLikeFlag;
            }

            public int getVideoLikeNum() {
                return videoLikeNum;
            }

            public void setVideoLikeNum(int videoLikeNum) {
                this.videoLikeNum = videoLikeNum;
            }
        }
    }
}
