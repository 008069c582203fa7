/*
 * Holds one student's set of timer values as plain strings, keyed by studentNo; it has no logic
 * beyond getters and setters, so each field keeps exactly what was set, including null.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

public class AccessTimerBean {

    /**
     * Identifies which student the timers belong to; nothing here checks or fills it in, so it
     * stays null until setStudentNo is called.
     */
    private String studentNo;
    /**
     * Unlike ExerciseBean.DataBean, whose getters turn a null or empty timer into "0", these
     * getters return the raw value, so a caller reading an unset timer gets null and must handle
     * it.
     */
    private String selfDetectionTimer;
    private String wrongQuestionTimer;
    private String wrongQuestionExerciseTimer;
    private String parentSelfDetectionTimer;
    private String parentWrongTimer;
    private String parentExpandTimer;
    /**
     * Stored in its own field; nothing in this class adds up the six timers above, so this value
     * is not kept in step with them.
     */
    private String exerciseTotalTime;

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getSelfDetectionTimer() {
        return selfDetectionTimer;
    }

    public void setSelfDetectionTimer(String selfDetectionTimer) {
        this.selfDetectionTimer = selfDetectionTimer;
    }

    public String getWrongQuestionTimer() {
        return wrongQuestionTimer;
    }

    public void setWrongQuestionTimer(String wrongQuestionTimer) {
        this.wrongQuestionTimer = wrongQuestionTimer;
    }

    public String getWrongQuestionExerciseTimer() {
        return wrongQuestionExerciseTimer;
    }

    public void setWrongQuestionExerciseTimer(String wrongQuestionExerciseTimer) {
        this.wrongQuestionExerciseTimer = wrongQuestionExerciseTimer;
    }

    public String getParentSelfDetectionTimer() {
        return parentSelfDetectionTimer;
    }

    public void setParentSelfDetectionTimer(String parentSelfDetectionTimer) {
        this.parentSelfDetectionTimer = parentSelfDetectionTimer;
    }

    public String getParentWrongTimer() {
        return parentWrongTimer;
    }

    public void setParentWrongTimer(String parentWrongTimer) {
        this.parentWrongTimer = parentWrongTimer;
    }

    public String getParentExpandTimer() {
        return parentExpandTimer;
    }

    public void setParentExpandTimer(String parentExpandTimer) {
        this.parentExpandTimer = parentExpandTimer;
    }

    public String getExerciseTotalTime() {
        return exerciseTotalTime;
    }

    public void setExerciseTotalTime(String exerciseTotalTime) {
        this.exerciseTotalTime = exerciseTotalTime;
    }
}
