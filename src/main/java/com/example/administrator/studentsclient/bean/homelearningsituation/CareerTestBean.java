/*
 * Response listing a student's past exams with personal, class and grade scoring rates, plus a
 * standard score and the class average score. Only getters are exposed.
 */
package com.example.administrator.studentsclient.bean.homelearningsituation;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 生涯成长状况（home/getCareerTestByStu 的返回）：历次考试的得分率
 */
public class CareerTestBean extends ResultBean {

    /**
     * One entry per exam; null when the response has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一次考试
     */
    public static class DataBean {
        private String examName;//考试名称
        private long examDate;//考试日期，0 为没有考试
        private double personalScoreRate;//个人得分率
        private double classScoreRate;//班级得分率
        private double gradeScoreRate;//年级得分率
        private double classStandardScore;//标准分
        private double avgClassScore;//班级平均分

        public String getExamName() {
            return examName;
        }

        public long getExamDate() {
            return examDate;
        }

        public double getPersonalScoreRate() {
            return personalScoreRate;
        }

        public double getClassScoreRate() {
            return classScoreRate;
        }

        public double getGradeScoreRate() {
            return gradeScoreRate;
        }

        public double getClassStandardScore() {
            return classStandardScore;
        }

        public double getAvgClassScore() {
            return avgClassScore;
        }
    }
}
