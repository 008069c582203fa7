/*
 * Holds one student's report summary under data: the name, subjective, objective and total scores,
 * full mark, class highest and average scores, spent times for the student and on average, class
 * rank and pkNum. Scores, rank and pkNum are int, while both spent times are String, so the times
 * arrive and leave as text with no parsing here.
 */
package com.example.administrator.studentsclient.bean.homework.syncClassroom;

public class ReportDetailTimeBean extends BaseBean{

    /**
     * averageScore : 0
     * studentSpentTime : 0
     * averageSpentTime : 0
     * classRank : 10
     * pkNum : -93
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String studentName;
        /**
         * Stored separately from studentTotalScore, and nothing here keeps the total equal to the
         * sum of the subjective and objective scores.
         */
        private int subjectiveQuestionScore;
        private int objectiveQuestionScore;
        private int fullMark;

        private int studentTotalScore;
        private int classHighestScore;
        /**
         * An int, so it holds only a whole number; the sample gives 0.
         */
        private int averageScore;
        /**
         * Kept as text. Comparing it with averageSpentTime means parsing both first, since string
         * order puts "10" before "9".
         */
        private String studentSpentTime;
        private String averageSpentTime;
        /**
         * Sample value 10; nothing here checks that it is positive.
         */
        private int classRank;
        /**
         * A signed int; the sample value -93 shows it can be negative.
         */
        private int pkNum;

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public int getSubjectiveQuestionScore() {
            return subjectiveQuestionScore;
        }

        public void setSubjectiveQuestionScore(int subjectiveQuestionScore) {
            this.subjectiveQuestionScore = subjectiveQuestionScore;
        }

        public int getObjectiveQuestionScore() {
            return objectiveQuestionScore;
        }

        public void setObjectiveQuestionScore(int objectiveQuestionScore) {
            this.objectiveQuestionScore = objectiveQuestionScore;
        }

        public int getFullMark() {
            return fullMark;
        }

        public void setFullMark(int fullMark) {
            this.fullMark = fullMark;
        }

        public int getStudentTotalScore() {
            return studentTotalScore;
        }

        public void setStudentTotalScore(int studentTotalScore) {
            this.studentTotalScore = studentTotalScore;
        }

        public int getClassHighestScore() {
            return classHighestScore;
        }

        public void setClassHighestScore(int classHighestScore) {
            this.classHighestScore = classHighestScore;
        }

        public int getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(int averageScore) {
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
