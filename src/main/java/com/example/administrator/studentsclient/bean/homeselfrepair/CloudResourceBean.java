/*
 * Wraps a list of resource entries in one data object, read through getData().getList(). Each
 * ListBean is a flat record of twenty-two fields covering identity, subject and knowledge point,
 * file locations, state flags and counters. They are exposed only through getters and setters,
 * with no validation or derived values.
 */
package com.example.administrator.studentsclient.bean.homeselfrepair;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/** 微课、课件资源列表 */
public class CloudResourceBean extends ResultBean {
    /**
     * Null until setData is called; a missing payload and an empty list are different cases for
     * callers.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null or empty, because no default list is created.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Two identifiers coexist here, an int id and a String resourceId, and nothing in this
             * class ties one to the other.
             */
            private int id;
            private String resourceId;
            private String resourceName;
            private String resourceType;
            private int resourceCategoryId;
            /**
             * A separate name field alongside resourceName; neither setter copies its value into
             * the other.
             */
            private String name;
            /**
             * Held as a String here, while GetWrongExamListBean and AllTaskBean store subjectId as
             * an int. Matching across them needs conversion; for example, Integer.parseInt("3")
             * gives 3.
             */
            private String subjectId;
            private String subjectName;
            private String knowledgePointName;
            private String classId;
            /**
             * pathId, pdfPath and thumbnail are plain Strings; this class neither checks them as
             * paths nor builds anything from them.
             */
            private String pathId;
            private String pdfPath;
            private String thumbnail;
            /**
             * An int flag, so an unset value reads 0, the same as a sent 0.
             */
            private int picFlag;
            /**
             * A String rather than a number or enum, so comparisons must use equals instead of ==.
             */
            private String transcodingState;
            /**
             * A long, whose unit this class does not fix.
             */
            private long createTime;
            /**
             * Stored as a String, while likeCount beside it is an int. The two are set
             * independently, so changing one does not update the other.
             */
            private String isLike;
            private int likeCount;
            /**
             * collection and collectionTimes are separate ints, and setting one leaves the other
             * unchanged.
             */
            private int collection;
            private int collectionTimes;
            /**
             * The counters are ints that default to 0, and incrementing past Integer.MAX_VALUE
             * (2147483647) wraps to a negative value.
             */
            private int downloadTimes;
            private int playTimes;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getResourceType() {
                return resourceType;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
            }

            public int getResourceCategoryId() {
                return resourceCategoryId;
            }

            public void setResourceCategoryId(int resourceCategoryId) {
                this.resourceCategoryId = resourceCategoryId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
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

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getPathId() {
                return pathId;
            }

            public void setPathId(String pathId) {
                this.pathId = pathId;
            }

            public String getPdfPath() {
                return pdfPath;
            }

            public void setPdfPath(String pdfPath) {
                this.pdfPath = pdfPath;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public int getPicFlag() {
                return picFlag;
            }

            public void setPicFlag(int picFlag) {
                this.picFlag = picFlag;
            }

            public String getTranscodingState() {
                return transcodingState;
            }

            public void setTranscodingState(String transcodingState) {
                this.transcodingState = transcodingState;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getIsLike() {
                return isLike;
            }

            public void setIsLike(String isLike) {
                this.isLike = isLike;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public int getCollectionTimes() {
                return collectionTimes;
            }

            public void setCollectionTimes(int collectionTimes) {
                this.collectionTimes = collectionTimes;
            }

            public int getDownloadTimes() {
                return downloadTimes;
            }

            public void setDownloadTimes(int downloadTimes) {
                this.downloadTimes = downloadTimes;
            }

            public int getPlayTimes() {
                return playTimes;
            }

            public void setPlayTimes(int playTimes) {
                this.playTimes = playTimes;
            }

        }
    }
}
