/*
 * Response holding per-knowledge-point study figures for one student, each set beside class-wide
 * values. Only getters are exposed, so nothing in this class sets the values.
 */
package com.example.administrator.studentsclient.bean.homelearningsituation;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 知识点明细（home/studyInfo/getCareerKnowledgePointByStu 的返回）
 */
public class CareerKnowledgePointBean extends ResultBean {

    /**
     * Null when the response has no data; otherwise one entry per knowledge point.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个知识点
     */
    public static class DataBean {
        private String knowledgeName;//知识点名称
        private double recentScoringRate;//最近答题的平均得分率
        private double sumScoringRate;//所有答题的总得分率
        private double avgScoringRate;//全班平均得分率
        private double topScoringRate;//全班最高得分率
        /**
         * Counts are held as double, so a value such as a class average can be fractional, for
         * example 12.5.
         */
        private double personalPracticeCount;//个人答题数量
        private double avgPracticeCount;//班级平均答题数量

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public double getRecentScoringRate() {
            return recentScoringRate;
        }

        public double getSumScoringRate() {
            return sumScoringRate;
        }

        public double getAvgScoringRate() {
            return avgScoringRate;
        }

        public double getTopScoringRate() {
            return topScoringRate;
        }

        public double getPersonalPracticeCount() {
            return personalPracticeCount;
        }

        public double getAvgPracticeCount() {
            return avgPracticeCount;
        }
    }
}
