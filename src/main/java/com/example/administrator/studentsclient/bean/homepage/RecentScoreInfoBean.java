/*
 * Holds one exam's name, total score, two rank ints and a per-subject list. The payload is nested
 * two levels, so one subject's row is reached through getData().getData().get(i). Nothing is
 * computed here; every member is a plain getter or setter.
 */
package com.example.administrator.studentsclient.bean.homepage;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 最近一次考试的成绩：总分、排名和各科成绩
 */
public class RecentScoreInfoBean extends ResultBean {

    /**
     * Null until setData is called, which means there is no exam payload at all.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Must be named differently from its nested DataBean, because Java forbids a member class from
     * having the same simple name as an enclosing class.
     */
    public static class DataBeanX {

        private String examName;
        /**
         * The total is a String, so arithmetic needs parsing first; for example,
         * Double.parseDouble("512.5") gives 512.5.
         */
        private String sumScore;
        /**
         * rank and preRank are ints that default to 0, so an unset rank cannot be told apart from
         * a sent 0.
         */
        private int rank;
        private int preRank;
        /**
         * Shares its name with the outer data field, but this one is the per-subject list.
         */
        private List<DataBean> data;

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getSumScore() {
            return sumScore;
        }

        public void setSumScore(String sumScore) {
            this.sumScore = sumScore;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getPreRank() {
            return preRank;
        }

        public void setPreRank(int preRank) {
            this.preRank = preRank;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String subjectName;
            /**
             * All four subject values are Strings, so sorting them as text puts "100" before "98"
             * unless they are first parsed to numbers.
             */
            private String subjectScores;
            private String subjectAvgScore;
            private String subjectSumScore;

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getSubjectScores() {
                return subjectScores;
            }

            public void setSubjectScores(String subjectScores) {
                this.subjectScores = subjectScores;
            }

            public String getSubjectAvgScore() {
                return subjectAvgScore;
            }

            public void setSubjectAvgScore(String subjectAvgScore) {
                this.subjectAvgScore = subjectAvgScore;
            }

            public String getSubjectSumScore() {
                return subjectSumScore;
            }

            public void setSubjectSumScore(String subjectSumScore) {
                this.subjectSumScore = subjectSumScore;
            }
        }
    }
}
