/*
 * Extends BaseBean with a DataBean that holds two int counts, students in the class and students
 * in the grade. Each count is 0 if never set.
 */
package com.example.administrator.studentsclient.bean.homework.syncClassroom;

/**
 * 班级与年级的学生人数。
 */
public class ClassGradeNumBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * There are no setters, so both counts are read-only through this class.
     */
    public static class DataBean {
        private int classStudentNumber;
        private int gradeStudentNumber;

        public int getClassStudentNumber() {
            return classStudentNumber;
        }

        public int getGradeStudentNumber() {
            return gradeStudentNumber;
        }
    }
}
