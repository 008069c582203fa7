/*
 * A list of resource entries, each with an id, a path, a course name, a knowledge point name and a
 * delete flag, all stored as Strings. Only getters and setters are present, with no filtering.
 */
package com.example.administrator.studentsclient.bean.homeselfrepair;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/** 教师为错题添加的视频 */
public class StudentQuestionResourceBean extends ResultBean {
    /**
     * Null until set, and this class keeps every entry it is given regardless of its deleteFlag.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String resourceId;
        /**
         * Just a String; nothing here resolves or validates it.
         */
        private String resourcePath;
        private String microCourseName;
        private String knowledgePointName;
        /**
         * A String flag rather than a boolean, so checks must use equals on its text.
         */
        private String deleteFlag;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourcePath() {
            return resourcePath;
        }

        public void setResourcePath(String resourcePath) {
            this.resourcePath = resourcePath;
        }

        public String getMicroCourseName() {
            return microCourseName;
        }

        public void setMicroCourseName(String microCourseName) {
            this.microCourseName = microCourseName;
        }

        public String getKnowledgePointName() {
            return knowledgePointName;
        }

        public void setKnowledgePointName(String knowledgePointName) {
            this.knowledgePointName = knowledgePointName;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

    }
}
