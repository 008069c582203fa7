/*
 * Holds one student's score summary for a paper inside a DataBean. Scores, totals, averages and
 * times are stored as Strings; only classRank and pkNum are ints. No value is parsed or checked,
 * so callers must convert the Strings themselves before doing arithmetic or numeric comparison.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import com.example.administrator.studentsclient.bean.homework.syncClassroom.BaseBean;

public class StudentSourceBean extends BaseBean {

    /**
     * Null until setData is called; getData() does not supply a default.
     */
    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Score and time values are Strings, so comparing them directly is lexical: "9" ranks above
     * "10". Parse them before finding highs or differences. Nothing checks that subjective plus
     * objective equals studentTotalScore.
     */
    public static class DataBean {
        private String studentName;
        private String subjectiveQuestionScore;
        private String objectiveQuestionScore;
        private String fullMark;
        private String studentTotalScore;
        private String classHighestScore;
        private String averageScore;
        private String studentSpentTime;
        private String averageSpentTime;
        /**
         * Unset ints read 0, so a classRank of 0 cannot be told apart from a rank that was never
         * supplied.
         */
        private int classRank;
        private int pkNum;
        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getSubjectiveQuestionScore() {
            return subjectiveQuestionScore;
        }

        public void setSubjectiveQuestionScore(String subjectiveQuestionScore) {
            this.subjectiveQuestionScore = subjectiveQuestionScore;
        }

        public String getObjectiveQuestionScore() {
            return objectiveQuestionScore;
        }

        public void setObjectiveQuestionScore(String objectiveQuestionScore) {
            this.objectiveQuestionScore = objectiveQuestionScore;
        }

        public String getFullMark() {
            return fullMark;
        }

        public void setFullMark(String fullMark) {
            this.fullMark = fullMark;
        }

        public String getStudentTotalScore() {
            return studentTotalScore;
        }

        public void setStudentTotalScore(String studentTotalScore) {
            this.studentTotalScore = studentTotalScore;
        }

        public String getClassHighestScore() {
            return classHighestScore;
        }

        public void setClassHighestScore(String classHighestScore) {
            this.classHighestScore = classHighestScore;
        }

        public String getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(String averageScore) {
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

        /**
         * Returns the stored int unchanged; there is no range check or default beyond Java's 0.
         */
        public int getPkNum() {
            return pkNum;
        }

        public void setPkNum(int pkNum) {
            this.pkNum = pkNum;
        }

    }
}
