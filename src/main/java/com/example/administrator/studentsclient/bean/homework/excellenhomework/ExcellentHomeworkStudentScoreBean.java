/*
 * Models the total-score reply for viewing a homework: ResultBean's common fields plus a DataBean
 * with the student's subjective, objective and total scores, the full mark, and the class highest
 * and average. It also carries spent times as text, the class rank and pkNum. Scores are
 * BigDecimal, so they stay exact and are null when absent. classRank and pkNum are ints that read
 * 0 when absent.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.math.BigDecimal;

/***
 *      查看作业  返回总成绩。
 */

public class ExcellentHomeworkStudentScoreBean extends ResultBean {

    /**
     * data : {"studentName":"","subjectiveQuestionScore":123,"objectiveQuestionScore":22,"fullMark":123,"studentTotalScore":4,"classHighestScore":0,"averageScore":123,"studentSpentTime":"1","averageSpentTime":"1","classRank":111111,"pkNum":1}
     */

    private DataBean data;

    /**
     * Returns null until setData is called, so reading any score needs this checked first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * studentName :
         * subjectiveQuestionScore : 123
         * objectiveQuestionScore : 22
         * fullMark : 123
         * studentTotalScore : 4
         * classHighestScore : 0
         * averageScore : 123
         * studentSpentTime : 1
         * averageSpentTime : 1
         * classRank : 111111
         * pkNum : 1
         */

        private String studentName;
        /**
         * BigDecimal rather than double, so fractional marks stay exact: for example, 1.5 added to
         * 2.5 gives exactly 4.0.
         */
        private BigDecimal subjectiveQuestionScore;
        private BigDecimal objectiveQuestionScore;
        private BigDecimal fullMark;
        /**
         * Stored as delivered. This bean does not compute it from the subjective and objective
         * parts, so the three are independent values.
         */
        private BigDecimal studentTotalScore;
        private BigDecimal classHighestScore;
        /**
         * Like the other scores, compare with compareTo rather than equals, because equals also
         * weighs the scale.
         */
        private BigDecimal averageScore;
        /**
         * Text, as in the sample's "1". No unit or parsing is applied here.
         */
        private String studentSpentTime;
        private String averageSpentTime;
        /**
         * A primitive int, so a rank missing from the reply reads back as 0.
         */
        private int classRank;
        /**
         * An int that reads back as 0 when never set.
         */
        private int pkNum;

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public BigDecimal getSubjectiveQuestionScore() {
            return subjectiveQuestionScore;
        }

        public void setSubjectiveQuestionScore(BigDecimal subjectiveQuestionScore) {
            this.subjectiveQuestionScore = subjectiveQuestionScore;
        }

        public BigDecimal getObjectiveQuestionScore() {
            return objectiveQuestionScore;
        }

        public void setObjectiveQuestionScore(BigDecimal objectiveQuestionScore) {
            this.objectiveQuestionScore = objectiveQuestionScore;
        }

        public BigDecimal getFullMark() {
            return fullMark;
        }

        public void setFullMark(BigDecimal fullMark) {
            this.fullMark = fullMark;
        }

        public BigDecimal getStudentTotalScore() {
            return studentTotalScore;
        }

        public void setStudentTotalScore(BigDecimal studentTotalScore) {
            this.studentTotalScore = studentTotalScore;
        }

        public BigDecimal getClassHighestScore() {
            return classHighestScore;
        }

        public void setClassHighestScore(BigDecimal classHighestScore) {
            this.classHighestScore = classHighestScore;
        }

        public BigDecimal getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(BigDecimal averageScore) {
            this.averageScore = averageScore;
        }

        public String getStudentSpentTime() {
            return studentSpentTime;
        }

        public void setStudentSpentTime(String studentSpentTime) {
            this.studentSpentTime = studentSpentTime;
        }

        public String getAverageSpentTime() {
            return averageSpentTime;
        }

        public void setAverageSpentTime(String averageSpentTime) {
            this.averageSpentTime = averageSpentTime;
        }

        public int getClassRank() {
            return classRank;
        }

        public void setClassRank(int classRank) {
            this.classRank = classRank;
        }

        public int getPkNum() {
            return pkNum;
        }

        public void setPkNum(int pkNum) {
            this.pkNum = pkNum;
        }
    }
}
