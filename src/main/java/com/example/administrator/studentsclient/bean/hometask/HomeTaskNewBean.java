/*
 * Holds task summaries split into two lists, predata and redata, inside a DataBean under a wrapper
 * that also carries validateErrorList. Each TaskDataBean has the same field names as
 * HomeTaskDetailsBean.DataBean but looser types. The id, name, type, state and the
 * pushTime/endTime pair are Object, subjectId is a String, and resourceData and videoData are
 * Object rather than lists. Only taskPushTime and taskEndTime stay long. Every method only reads
 * or writes one field.
 */
package com.example.administrator.studentsclient.bean.hometask;

import com.example.administrator.studentsclient.bean.homework.syncClassroom.BaseBean;

import java.util.List;

/**
 * Wrapper for the task lists. getData returns null until setData is called.
 */
public class HomeTaskNewBean extends BaseBean {

    private DataBean data;
    /**
     * Elements of this List<?> come back as Object and must be cast by whoever reads them.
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

    public static class DataBean {
        /**
         * predata and redata share one element type. The class sets no rule on which task goes
         * into which list, and either list may be null or empty, so check both before iterating.
         */
        private List<TaskDataBean> predata;
        private List<TaskDataBean> redata;

        public List<TaskDataBean> getPredata() {
            return predata;
        }

        public void setPredata(List<TaskDataBean> predata) {
            this.predata = predata;
        }

        public List<TaskDataBean> getRedata() {
            return redata;
        }

        public void setRedata(List<TaskDataBean> redata) {
            this.redata = redata;
        }

        public static class TaskDataBean {

            /**
             * Object fields return whatever value was stored, such as a String or a Number.
             * Reading one as a specific type needs an instanceof check, or a cast that can throw
             * ClassCastException.
             */
            private Object taskId;
            private Object taskName;
            /**
             * This is a String here but an int in HomeTaskDetailsBean.DataBean. For example, "12"
             * needs Integer.parseInt before it can be compared with 12.
             */
            private String subjectId;
            private String subjectName;
            private Object taskType;
            private Object pushTime;
            private Object endTime;
            /**
             * As in the details bean, counts are Strings and must be parsed, with null or
             * non-numeric text handled, before any arithmetic.
             */
            private String coursewareCnt;
            private String teachingPlanCnt;
            private String videoCnt;
            private String guidanceCaseCnt;
            private Object taskState;
            private String taskFinishedCnt;
            private String taskSumCnt;
            /**
             * Typed as Object rather than List<ResourceDataBean>, so no element type is enforced;
             * videoData below is declared the same way.
             */
            private Object resourceData;
            /**
             * These primitive longs read 0 when never set, while the Object pushTime and endTime
             * read null.
             */
            private long taskPushTime;
            private long taskEndTime;
            private Object videoData;

            public Object getTaskId() {
                return taskId;
            }

            public void setTaskId(Object taskId) {
                this.taskId = taskId;
            }

            public Object getTaskName() {
                return taskName;
            }

            public void setTaskName(Object taskName) {
                this.taskName = taskName;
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

            public Object getTaskType() {
                return taskType;
            }

            public void setTaskType(Object taskType) {
                this.taskType = taskType;
            }

            public Object getPushTime() {
                return pushTime;
            }

            public void setPushTime(Object pushTime) {
                this.pushTime = pushTime;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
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

            public Object getTaskState() {
                return taskState;
            }

            public void setTaskState(Object taskState) {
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

            public Object getResourceData() {
                return resourceData;
            }

            public void setResourceData(Object resourceData) {
                this.resourceData = resourceData;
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

            public Object getVideoData() {
                return videoData;
            }

            public void setVideoData(Object videoData) {
                this.videoData = videoData;
            }
        }
    }
}
