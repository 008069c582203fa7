/*
 * Holds one subject's line in a student's score list: the score, the full marks, class and grade
 * averages, highest scores, two difference values and a flag. No method computes anything, so the
 * differences are whatever was set, not values worked out from the other fields.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class GetMyScoreListBean {//我的成绩中的某个科目
    /**
     * "subjectName":"语文",
     * "totalScore":160,
     * "examScore":93.0,
     * "classAverageScore":105.2,
     * "gradeAverageScore":103.4,
     * "theTotalDifference":0,
     * "theDifference":-15,
     */
    private String subjectName;//科目名称
    private Float totalScore;//总分
    /**
     * A primitive boolean that defaults to false when not set; nothing in this class reads it.
     */
    private boolean classGradeFlag;
    /**
     * Boxed Float, so null when absent; with the average fields it can be compared against
     * examScore by the caller.
     */
    private Float classHighestScore;//班级该科目最高分
    private Float gradeHighestScore;//年级该科目最高分
    private Float examScore;//考试分数
    private Float classAverageScore;//班级平均分
    private Float gradeAverageScore;//年级平均分
    /**
     * In the sample theDifference is -15, while examScore 93 minus classAverageScore 105.2 gives
     * -12.2, so the stored value cannot be assumed to match a subtraction of the shown fields.
     */
    private Float theTotalDifference;//总分落后
    private Float theDifference;//落后班级平均分


    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Float getClassAverageScore() {
        return classAverageScore;
    }

    public void setClassAverageScore(Float classAverageScore) {
        this.classAverageScore = classAverageScore;
    }

    public Float getExamScore() {
        return examScore;
    }

    public void setExamScore(Float examScore) {
        this.examScore = examScore;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public Float getGradeAverageScore() {
        return gradeAverageScore;
    }

    public void setGradeAverageScore(Float gradeAverageScore) {
        this.gradeAverageScore = gradeAverageScore;
    }

    public Float getTheDifference() {
        return theDifference;
    }

    public void setTheDifference(Float theDifference) {
        this.theDifference = theDifference;
    }

    public Float getTheTotalDifference() {
        return theTotalDifference;
    }

    public void setTheTotalDifference(Float theTotalDifference) {
        this.theTotalDifference = theTotalDifference;
    }

    public Float getClassHighestScore() {
        return classHighestScore;
    }

    public void setClassHighestScore(Float classHighestScore) {
        this.classHighestScore = classHighestScore;
    }

    public Float getGradeHighestScore() {
        return gradeHighestScore;
    }

    public void setGradeHighestScore(Float gradeHighestScore) {
        this.gradeHighestScore = gradeHighestScore;
    }

    /**
     * Follows the bean convention of an is-prefixed getter for a primitive boolean.
     */
    public boolean isClassGradeFlag() {
        return classGradeFlag;
    }

    public void setClassGradeFlag(boolean classGradeFlag) {
        this.classGradeFlag = classGradeFlag;
    }
}
