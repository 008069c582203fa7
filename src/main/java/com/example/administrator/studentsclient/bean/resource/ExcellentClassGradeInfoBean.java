/*
 * Models a reply carrying a meta status and a list of grade entries, each an id and display-name
 * pair. The nested types share no state and hold no logic. Every value starts as null or false and
 * changes only through a setter.
 */
package com.example.administrator.studentsclient.bean.resource;

import java.util.List;

/**
 * Grades of the excellent classes (优质课).
 */
public class ExcellentClassGradeInfoBean {
    private MetaBean meta;
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class MetaBean {
        /**
         * Defaults to false, so a reply object whose setter never ran reads as failed.
         */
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
         * Kept as a String, so identifiers are compared with equals rather than ==.
         */
        private String gradeId;
        private String gradeName;

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }
    }
}
