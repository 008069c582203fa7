/*
 * A list of recent assignments, each with a title, subject, send time, commit state, type and ids.
 * Three fields, homeworkId, homeworkType and studentHomeWorkId, have getters but no setters in
 * this class.
 */
package com.example.administrator.studentsclient.bean.homepractice;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/**
 * 最近的作业或测试
 */
public class RecentHomeworkOrTestBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String homeworkTitle;
        private int subjectId;
        private String subjectName;
        /**
         * Holds seconds, so converting to milliseconds multiplies by 1000L. For example,
         * 1,500,000,000 s becomes 1,500,000,000,000 ms, which only fits in long arithmetic.
         */
        private long sendTime;//秒
        /**
         * Only 2 is documented, so a nonzero value alone does not mean submitted. An unset field
         * reads 0.
         */
        private int commitState;//2已提交
        private String homeworkId;
        /**
         * The int default of 0 for an unset field falls on the answer-card case.
         */
        private int homeworkType;//1题库作业，0答题卡作业
        private String studentHomeWorkId;

        public String getHomeworkId() {
            return homeworkId;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public String getStudentHomeWorkId() {
            return studentHomeWorkId;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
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

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public int getCommitState() {
            return commitState;
        }

        public void setCommitState(int commitState) {
            this.commitState = commitState;
        }
    }
}
