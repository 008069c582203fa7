/*
 * Models a page of collected micro courses: meta gives status, data wraps a list, and each entry
 * carries names, a subject, a knowledge point and three int counters. Reading the entries means
 * calling getData and then getList, and either can return null if its setter never ran. All values
 * start at null, false or 0 and change only through setters. The classes share no state.
 */
package com.example.administrator.studentsclient.bean.resource;

import java.util.List;

/**
 * A page of collected micro classes.
 */
public class PersonMircoclassMyCollectBean {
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
             * microCourseName and name are two separate values side by side, and nothing here
             * derives one from the other.
             */
            private String microCourseName;
            private String name;
            private String subjectName;
            private String knowledgePointName;
            /**
             * collection and isLike are ints, not booleans, so they are compared as numbers rather
             * than used directly in a condition; when unset, both read 0.
             */
            private int collection;
            private int isLike;
            /**
             * Defaults to 0, so an entry that was never given a count reads as having zero likes
             * instead of raising an error.
             */
            private int likeCount;

            public String getMicroCourseName() {
                return microCourseName;
            }

            public void setMicroCourseName(String microCourseName) {
                this.microCourseName = microCourseName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getKnowledgePointName() {
                return knowledgePointName;
            }

            public void setKnowledgePointName(String knowledgePointName) {
                this.knowledgePointName = knowledgePointName;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }
        }
    }
}
