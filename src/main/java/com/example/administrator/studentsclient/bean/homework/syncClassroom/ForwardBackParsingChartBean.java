/*
 * Carries a list of DataBean entries, one per report, each with a float total score and String
 * class and grade ranks. Because the ranks are Strings, a caller must check for null or empty
 * before parsing them as numbers.
 */
package com.example.administrator.studentsclient.bean.homework.syncClassroom;

import java.util.List;

/**
 * 一段时间内各次报告的成绩与班级、年级排名（排名为空表示没有名次）。
 */
public class ForwardBackParsingChartBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String reportName;
        /**
         * The score is a float, so fractional scores such as 87.5 are kept, but precision drops
         * beyond about seven significant digits.
         */
        private float totalScore;
        private String classRank;
        private String totalRank;

        public String getId() {
            return id;
        }

        public String getReportName() {
            return reportName;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public String getClassRank() {
            return classRank;
        }

        public String getTotalRank() {
            return totalRank;
        }
    }
}
