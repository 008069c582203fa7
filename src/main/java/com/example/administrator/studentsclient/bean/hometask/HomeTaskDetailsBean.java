/*
 * Holds a task's details as nested plain data. An outer wrapper carries a DataBean and a
 * validateErrorList. The DataBean carries the task's fields and two lists of ResourceDataBean,
 * resourceData and videoData. Every method only reads or writes one field of its own object, so
 * nothing is checked, derived or copied. A list passed to a setter is the same list the getter
 * later returns.
 */
package com.example.administrator.studentsclient.bean.hometask;

import com.example.administrator.studentsclient.bean.homework.syncClassroom.BaseBean;

import java.util.List;

/**
 * Wrapper for one task's details. getData returns null until setData is called, so check it before
 * reading any task field.
 */
public class HomeTaskDetailsBean extends BaseBean {

    private DataBean data;
    /**
     * Typed as List<?>, so elements come back as Object and must be cast by the reader; nothing in
     * this class fills or inspects the list.
     */
    private List<?> validateErrorList;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Task payload. Primitive fields read 0 when never set, which a caller cannot tell apart from
     * a real 0 sent as a value.
     */
    public static class DataBean {

        private String taskId;
        private String taskName;
        /**
         * subjectId is an int here, while HomeTaskNewBean's TaskDataBean keeps it as a String, so
         * moving a value between the two needs explicit parsing or formatting.
         */
        private int subjectId;
        private String subjectName;
        private int taskType;
        /**
         * There are two pairs of time fields, pushTime/endTime and taskPushTime/taskEndTime. They
         * are stored separately, and no method keeps them in step, so a caller must pick one pair
         * and use it consistently.
         */
        private long pushTime;
        private long endTime;
        /**
         * The counts are Strings, so any arithmetic needs parsing and must handle null or
         * non-numeric text. For example, comparing taskFinishedCnt "3" with taskSumCnt "5" means
         * Integer.parseInt on both, giving 3 of 5.
         */
        private String coursewareCnt;
        private String teachingPlanCnt;
        private String videoCnt;
        private String guidanceCaseCnt;
        private String taskState;
        private String taskFinishedCnt;
        private String taskSumCnt;
        private long taskPushTime;
        private long taskEndTime;
        /**
         * Both lists use the same element type. Either may be null if never set, and because the
         * setter keeps the caller's own list, later changes to that list show through the getter.
         */
        private List<ResourceDataBean> resourceData;
        private List<ResourceDataBean> videoData;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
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

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public long getPushTime() {
            return pushTime;
        }

        public void setPushTime(long pushTime) {
            this.pushTime = pushTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getCoursewareCnt() {
            return coursewareCnt;
        }

        public void setCoursewareCnt(String coursewareCnt) {
            this.coursewareCnt = coursewareCnt;
        }

        public String getTeachingPlanCnt() {
            return teachingPlanCnt;
        }

        public void setTeachingPlanCnt(String teachingPlanCnt) {
            this.teachingPlanCnt = teachingPlanCnt;
        }

        public String getVideoCnt() {
            return videoCnt;
        }

        public void setVideoCnt(String videoCnt) {
            this.videoCnt = videoCnt;
        }

        public String getGuidanceCaseCnt() {
            return guidanceCaseCnt;
        }

        public void setGuidanceCaseCnt(String guidanceCaseCnt) {
            this.guidanceCaseCnt = guidanceCaseCnt;
        }

        public String getTaskState() {
            return taskState;
        }

        public void setTaskState(String taskState) {
            this.taskState = taskState;
        }

        public String getTaskFinishedCnt() {
            return taskFinishedCnt;
        }

        public void setTaskFinishedCnt(String taskFinishedCnt) {
            this.taskFinishedCnt = taskFinishedCnt;
        }

        public String getTaskSumCnt() {
            return taskSumCnt;
        }

        public void setTaskSumCnt(String taskSumCnt) {
            this.taskSumCnt = taskSumCnt;
        }

        public long getTaskPushTime() {
            return taskPushTime;
        }

        public void setTaskPushTime(long taskPushTime) {
            this.taskPushTime = taskPushTime;
        }

        public long getTaskEndTime() {
            return taskEndTime;
        }

        public void setTaskEndTime(long taskEndTime) {
            this.taskEndTime = taskEndTime;
        }

        public List<ResourceDataBean> getResourceData() {
            return resourceData;
        }

        public void setResourceData(List<ResourceDataBean> resourceData) {
            this.resourceData = resourceData;
        }

        public List<ResourceDataBean> getVideoData() {
            return videoData;
        }

        public void setVideoData(List<ResourceDataBean> videoData) {
            this.videoData = videoData;
        }

        /**
         * One resource entry; the same type is used for items in both resourceData and videoData.
         */
        public static class ResourceDataBean {

            private String resourceId;
            private String resourceUrl;
            /**
             * completeState and resourceType are ints that read 0 on a new instance until set.
             */
            private int completeState;
            private String resourceName;
            private String resourceFileType;
            private int resourceType;
            /**
             * This is the only field in the file with an initializer. A new instance returns "0"
             * from getDeleteFlag until setDeleteFlag replaces it, and setDeleteFlag(null) makes it
             * null.
             */
            private String deleteFlag = "0";

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getResourceUrl() {
                return resourceUrl;
            }

            public void setResourceUrl(String resourceUrl) {
                this.resourceUrl = resourceUrl;
            }

            public int getCompleteState() {
                return completeState;
            }

            public void setCompleteState(int completeState) {
                this.completeState = completeState;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public String getResourceFileType() {
                return resourceFileType;
            }

            public void setResourceFileType(String resourceFileType) {
                this.resourceFileType = resourceFileType;
            }

            public int getResourceType() {
                return resourceType;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }
        }
    }
}
