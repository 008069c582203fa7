/*
 * Holds a task list response: the inherited ResultBean part plus a data object that wraps a list
 * of task entries. Readers call getData(), then getList(), then the getters on each task, and any
 * level can be null when it was never set. Each task entry keeps its id, name and subject, two
 * long times, and two counts held as strings.
 */
package com.example.administrator.studentsclient.bean.hometask;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 作业任务列表
 */
public class HomeTaskBean extends ResultBean {

    /**
     * A single wrapper object rather than a list. It stays null until it is set, so calling
     * getData().getList() on an unset bean throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One task entry. Every field has a public getter and setter, so any code holding the
         * entry can change it.
         */
        public static class ListBean {

            private String taskId;
            private String taskName;
            private String subjectName;
            /**
             * Both times are long, so an unset value reads as 0, not null, and a comparison cannot
             * tell an unset time from a zero one.
             */
            private long taskPushTime;
            private long taskEndTime;
            /**
             * The finished and total counts are strings, so progress needs Integer.parseInt on
             * each. That call throws NumberFormatException on null or non-numeric text. For
             * example, "3" and "10" give 3 of 10.
             */
            private String taskFinishedCnt;
            private String taskSumCnt;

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

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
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
        }
    }
}
