/*
 * Wraps a task list in one data object, read through getData().getList(). Each ListBean carries
 * the task's id and type, its subject, start and end times as Strings, a submission count against
 * a total, a commit state and an evaluation value. The class only stores these values, and
 * progress or time status has to be derived from them elsewhere.
 */
package com.example.administrator.studentsclient.bean.hometask;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 任务列表（全部任务、最新任务）
 */
public class AllTaskBean extends ResultBean {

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

        public static class ListBean {

            private String taskId;
            /**
             * An int code whose meanings are not defined here, and an unset value reads 0.
             */
            private int taskType;
            private String taskTitle;
            /**
             * An int, unlike the String subjectId in CloudResourceBean.
             */
            private int subjectId;
            private String subjectName;
            /**
             * Start and end times are Strings rather than longs, so comparing them means parsing
             * them in whatever format they use. Plain text comparison orders them correctly only
             * for fixed-width formats.
             */
            private String taskStartTime;
            private String taskEndTime;
            /**
             * commitNum and totalNum give a ratio: 12 of 40 gives 12 * 100 / 40 = 30 percent in
             * integer math. A totalNum of 0 would throw ArithmeticException in that division.
             */
            private int commitNum;
            private int totalNum;
            /**
             * An int state whose values this class does not define. RecentHomeworkOrTestBean
             * documents 2 for its own commitState, but nothing here ties the two together.
             */
            private int commitState;
            private int evaluation;

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public int getTaskType() {
                return taskType;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public void setTaskTitle(String taskTitle) {
                this.taskTitle = taskTitle;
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

            public String getTaskStartTime() {
                return taskStartTime;
            }

            public void setTaskStartTime(String taskStartTime) {
                this.taskStartTime = taskStartTime;
            }

            public String getTaskEndTime() {
                return taskEndTime;
            }

            public void setTaskEndTime(String taskEndTime) {
                this.taskEndTime = taskEndTime;
            }

            public int getCommitNum() {
                return commitNum;
            }

            public void setCommitNum(int commitNum) {
                this.commitNum = commitNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getCommitState() {
                return commitState;
            }

            public void setCommitState(int commitState) {
                this.commitState = commitState;
            }

            public int getEvaluation() {
                return evaluation;
            }

            public void setEvaluation(int evaluation) {
                this.evaluation = evaluation;
            }
        }
    }
}
