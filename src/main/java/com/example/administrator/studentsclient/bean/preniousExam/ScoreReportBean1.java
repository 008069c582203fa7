/*
 * Carries two int averages, one personal and one grade-level; as primitives they read 0 until set
 * and cannot hold fractions, so a value such as 72.5 must be rounded before it is stored.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class ScoreReportBean1 {
    private int myAvgKnowledge;

    private int gradeAvgKnowledge;

    public int getMyAvgKnowledge() {
        return myAvgKnowledge;
    }

    public void setMyAvgKnowledge(int myAvgKnowledge) {
        this.myAvgKnowledge = myAvgKnowledge;
    }

    public int getGradeAvgKnowledge() {
        return gradeAvgKnowledge;
    }

    public void setGradeAvgKnowledge(int gradeAvgKnowledge) {
        this.gradeAvgKnowledge = gradeAvgKnowledge;
    }
}
