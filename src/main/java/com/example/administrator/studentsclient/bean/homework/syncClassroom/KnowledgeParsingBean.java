/*
 * Carries one report's knowledge-point analysis as data.list, with one ListBean per knowledge
 * point. Each row holds the lost question count, the lost and total score, the personal and class
 * score rates, and the difficulty. ListBean has a getter and setter for every field, so a caller
 * can build or adjust rows directly, while the outer data has a getter only.
 */
package com.example.administrator.studentsclient.bean.homework.syncClassroom;

import java.util.List;

/**
 * 一份报告的知识点解析：每个知识点的失分、总分、个人与班级得分率和难度。
 */
public class KnowledgeParsingBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The scores, rates and difficulty are doubles. This class does not fix whether a rate is
         * a fraction or a percentage, so check its scale before formatting.
         */
        public static class ListBean {
            private String knowledgeName;
            /**
             * Primitive fields default to 0 when unset. A row with no data therefore reads as 0
             * lost questions and 0 score rather than null.
             */
            private int lostQueNum;
            private double lostScore;
            private double totalScore;
            /**
             * personalScoreRate and classScoreRate are stored independently, and nothing here
             * derives either from the scores. A comparison such as 0.6 against 0.75 is done by the
             * caller.
             */
            private double personalScoreRate;
            private double classScoreRate;
            private double difficultyDegree;

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public void setKnowledgeName(String knowledgeName) {
                this.knowledgeName = knowledgeName;
            }

            public int getLostQueNum() {
                return lostQueNum;
            }

            public void setLostQueNum(int lostQueNum) {
                this.lostQueNum = lostQueNum;
            }

            public double getLostScore() {
                return lostScore;
            }

            public void setLostScore(double lostScore) {
                this.lostScore = lostScore;
            }

            public double getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(double totalScore) {
                this.totalScore = totalScore;
            }

            public double getPersonalScoreRate() {
                return personalScoreRate;
            }

            public void setPersonalScoreRate(double personalScoreRate) {
                this.personalScoreRate = personalScoreRate;
            }

            public double getClassScoreRate() {
                return classScoreRate;
            }

            public void setClassScoreRate(double classScoreRate) {
                this.classScoreRate = classScoreRate;
            }

            public double getDifficultyDegree() {
                return difficultyDegree;
            }

            public void setDifficultyDegree(double difficultyDegree) {
                this.difficultyDegree = difficultyDegree;
            }
        }
    }
}
