/*
 * Extends BaseBean with a list of recommended video records and a validation-error list of
 * unspecified element type. Each nested DataBean holds strings for identifiers, name, thumbnail
 * and creator, plus int counters and status values, all set and read independently with no checks.
 */
package com.example.administrator.studentsclient.bean.resource;

import com.example.administrator.studentsclient.bean.homework.syncClassroom.BaseBean;

import java.util.List;

/**
 * Adds only data and validateErrorList to whatever BaseBean declares; both stay null until their
 * setters run.
 */
public class RecommendVideoBean extends BaseBean {

    private List<DataBean> data;
    /**
     * List<?> lets a list of any element type be stored through the setter, but elements read from
     * it come back only as Object.
     */
    private List<?> validateErrorList;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Separate from ExcellentClassAllSubjectInfoBean.DataBean despite the same simple name; refer
     * to it as RecommendVideoBean.DataBean where both are in use.
     */
    public static class DataBean {

        private String resourceId;
        private String microCourseName;
        private String thumbnail;
        private String pathId;
        /**
         * The counters are primitive ints, so an unset count reads 0 and a count can never be
         * null.
         */
        private int downloadTimes;
        private String createUserName;
        private int subjectId;
        private String subjectName;
        private int collectionTimes;
        private int playTimes;
        /**
         * isLike, collectionStatus and collectionButtonStatus are ints, not booleans, so code
         * reading them must compare them against numbers; each reads 0 until set.
         */
        private int isLike;
        private int collectionStatus;
        private int collectionButtonStatus;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getMicroCourseName() {
            return microCourseName;
        }

        public void setMicroCourseName(String microCourseName) {
            this.microCourseName = microCourseName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getPathId() {
            return pathId;
        }

        public void setPathId(String pathId) {
            this.pathId = pathId;
        }

        public int getDownloadTimes() {
            return downloadTimes;
        }

        public void setDownloadTimes(int downloadTimes) {
            this.downloadTimes = downloadTimes;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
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

        public int getCollectionTimes() {
            return collectionTimes;
        }

        public void setCollectionTimes(int collectionTimes) {
            this.collectionTimes = collectionTimes;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        /**
         * Returns an int despite the is prefix, so the result cannot be used directly as a boolean
         * condition.
         */
        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(int collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public int getCollectionButtonStatus() {
            return collectionButtonStatus;
        }

        public void setCollectionButtonStatus(int collectionButtonStatus) {
            this.collectionButtonStatus = collectionButtonStatus;
        }
    }
}
