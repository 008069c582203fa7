/*
 * Holds one subject's name, total score, exam score and class average.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class SubjectPointListBean {

    private String subjectName;
    private Float totalScore;
    /**
     * examScore is Integer and so holds whole numbers only, while totalScore and classAvg are
     * Float and can carry fractions such as 87.5; all three are null until set, and unboxing a
     * null throws NullPointerException.
     */
    private Integer examScore;
    private Float classAvg;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public Integer getExamScore() {
        return examScore;
    }

    public void setExamScore(Integer examScore) {
        this.examScore = examScore;
    }

    public Float getClassAvg() {
        return classAvg;
    }

    public void setClassAvg(Float classAvg) {
        this.classAvg = classAvg;
    }
}
