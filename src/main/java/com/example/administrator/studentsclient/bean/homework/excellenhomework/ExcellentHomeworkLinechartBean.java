/*
 * Holds a list of per-homework points for a line chart. Each entry has the homework id, title and
 * time, the personal and class-average scoring rates, a class rank and a total count. Entries stay
 * in list order, and nothing here sorts them by time.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

public class ExcellentHomeworkLinechartBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String homeworkId;
        private String homeworkTitle;
        private String homeworkTime;
        /**
         * The two scoring rates have getters but no setters, so unlike the other fields they
         * cannot be changed through this class. Both read 0.0 when absent.
         */
        private float personalScoringRate;
        private float classAvgScoringRate;
        /**
         * classRank is a float, so showing it as a whole number needs a cast. Together with
         * totalNum it gives a position such as 3 of 40.
         */
        private float classRank;
        private int totalNum;

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public String getHomeworkTime() {
            return homeworkTime;
        }

        public void setHomeworkTime(String homeworkTime) {
            this.homeworkTime = homeworkTime;
        }

        public float getPersonalScoringRate() {
            return personalScoringRate;
        }

        public float getClassAvgScoringRate() {
            return classAvgScoringRate;
        }

        public float getClassRank() {
            return classRank;
        }

        public void setClassRank(float classRank) {
            this.classRank = classRank;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
