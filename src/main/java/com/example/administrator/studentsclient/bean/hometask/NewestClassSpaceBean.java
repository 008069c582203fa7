/*
 * Holds a response whose data is a flat list of resource entries, with no intermediate wrapper
 * like the one in HomeTaskBean. Each entry carries an id, a name, a numeric type, two path strings
 * and subject information, all with public getters and setters.
 */
package com.example.administrator.studentsclient.bean.hometask;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 最新的课程空间资源
 */
public class NewestClassSpaceBean extends ResultBean {

    /**
     * The list is held directly and stays null until set, so check it for null before iterating.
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
        private String resourceName;
        /**
         * resourceType is an int code whose meanings are not defined here. An entry whose type was
         * never set reads 0.
         */
        private int resourceType;
        /**
         * resourcePath and pdfPath are independent strings, so an entry can have either, both or
         * neither of them.
         */
        private String resourcePath;
        private String pdfPath;
        /**
         * subjectId is an int and subjectName is a String. This class never checks that the two
         * agree.
         */
        private int subjectId;
        private String subjectName;
        /**
         * The knowledge list is kept as one string. Splitting it into items is left to callers.
         */
        private String knowledgeListStr;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public String getResourcePath() {
            return resourcePath;
        }

        public void setResourcePath(String resourcePath) {
            this.resourcePath = resourcePath;
        }

        public String getPdfPath() {
            return pdfPath;
        }

        public void setPdfPath(String pdfPath) {
            this.pdfPath = pdfPath;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getKnowledgeListStr() {
            return knowledgeListStr;
        }

        public void setKnowledgeListStr(String knowledgeListStr) {
            this.knowledgeListStr = knowledgeListStr;
        }
    }
}
