/*
 * Carries two head counts, one for the class and one for the grade, with plain accessors and
 * nothing derived from them.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class GetClassAndGradeTotleNumResultDataBean {
    /**
     * classStudentNumber : 35
     * gradeStudentNumber : 378
     */

    private int classStudentNumber;
    /**
     * Both counts are primitive ints, so a missing value reads 0 rather than null, and 0 cannot be
     * told apart from a real empty group.
     */
    private int gradeStudentNumber;

    public int getClassStudentNumber() {
        return classStudentNumber;
    }

    public void setClassStudentNumber(int classStudentNumber) {
        this.classStudentNumber = classStudentNumber;
    }

    public int getGradeStudentNumber() {
        return gradeStudentNumber;
    }

    public void setGradeStudentNumber(int gradeStudentNumber) {
        this.gradeStudentNumber = gradeStudentNumber;
    }
}
