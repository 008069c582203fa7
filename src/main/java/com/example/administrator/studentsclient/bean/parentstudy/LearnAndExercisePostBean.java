/*
 * Gathers the parameters of a study and practice statistics request: student, class, school and a
 * time range, each set by its own setter.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

/**
 * 学习、练一练统计请求参数
 */
public class LearnAndExercisePostBean {

    private String studentNo;
    private String classId;
    private String schoolId;
    /**
     * Start and end are plain strings with no format or order check here, so an end before the
     * start passes through unchanged.
     */
    private String startTime;
    private String endTime;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
