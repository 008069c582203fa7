/*
 * Wraps a response in three parts: a meta object with a success flag and message, a list of data
 * records, and a list of validation errors of unspecified element type. Each data record pairs
 * seven int timers with seven float timers whose names repeat the int names with a class prefix,
 * for example selfDetectionTimer and classSelfDetectionTimer. Every method is a plain getter or
 * setter, so no totals or ratios are computed here.
 */
package com.example.administrator.studentsclient.bean.homepage;

import java.util.List;

public class ResourceExerciseSituationBean {

    /**
     * Null until setMeta is called, so success cannot be checked before the envelope is filled.
     */
    private MetaBean meta;
    private List<DataBean> data;
    /**
     * Typed List<?>, so elements read back only as Object and no non-null element can be added
     * through this reference; replacing the whole list goes through the setter.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Returns the stored list itself, not a copy; an unset list comes back as null rather than
     * empty.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Nested in this class, so it is a distinct type from the identically shaped MetaBean classes
     * in sibling beans and cannot be assigned across them.
     */
    public static class MetaBean {

        /**
         * A primitive boolean defaulting to false, so a meta object whose flag was never set reads
         * as unsuccessful.
         */
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Holds one record of timer values; fields left unset read as 0 or 0.0f, which looks the same
     * as a real zero.
     */
    public static class DataBean {

        private int selfDetectionTimer;
        private int wrongQuestionTimer;
        private int wrongQuestionExerciseTimer;
        private int parentSelfDetectionTimer;
        private int parentWrongTimer;
        private int parentExpandTimer;
        /**
         * Stored independently like the others; no method here derives it from or checks it
         * against the six timers above.
         */
        private int exerciseTotalTime;
        /**
         * The class-prefixed counterparts are float while the per-record ones are int, so they can
         * carry fractional values; comparing a pair mixes int and float, and Java widens the int
         * to float before comparing.
         */
        private float classSelfDetectionTimer;
        private float classWrongQuestionTimer;
        private float classWrongQuestionExerciseTimer;
        private float classParentSelfDetectionTimer;
        private float classParentWrongTimer;
        private float classParentExpandTimer;
        private float classExerciseTotalTime;

        public int getSelfDetectionTimer() {
            return selfDetectionTimer;
        }

        public void setSelfDetectionTimer(int selfDetectionTimer) {
            this.selfDetectionTimer = selfDetectionTimer;
        }

        public int getWrongQuestionTimer() {
            return wrongQuestionTimer;
        }

        public void setWrongQuestionTimer(int wrongQuestionTimer) {
            this.wrongQuestionTimer = wrongQuestionTimer;
        }

        public int getWrongQuestionExerciseTimer() {
            return wrongQuestionExerciseTimer;
        }

        public void setWrongQuestionExerciseTimer(int wrongQuestionExerciseTimer) {
            this.wrongQuestionExerciseTimer = wrongQuestionExerciseTimer;
        }

        public int getParentSelfDetectionTimer() {
            return parentSelfDetectionTimer;
        }

        public void setParentSelfDetectionTimer(int parentSelfDetectionTimer) {
            this.parentSelfDetectionTimer = parentSelfDetectionTimer;
        }

        public int getParentWrongTimer() {
            return parentWrongTimer;
        }

        public void setParentWrongTimer(int parentWrongTimer) {
            this.parentWrongTimer = parentWrongTimer;
        }

        public int getParentExpandTimer() {
            return parentExpandTimer;
        }

        public void setParentExpandTimer(int parentExpandTimer) {
            this.parentExpandTimer = parentExpandTimer;
        }

        public int getExerciseTotalTime() {
            return exerciseTotalTime;
        }

        public void setExerciseTotalTime(int exerciseTotalTime) {
            this.exerciseTotalTime = exerciseTotalTime;
        }

        public float getClassSelfDetectionTimer() {
            return classSelfDetectionTimer;
        }

        public void setClassSelfDetectionTimer(float classSelfDetectionTimer) {
            this.classSelfDetectionTimer = classSelfDetectionTimer;
        }

        public float getClassWrongQuestionTimer() {
            return classWrongQuestionTimer;
        }

        public void setClassWrongQuestionTimer(float classWrongQuestionTimer) {
            this.classWrongQuestionTimer = classWrongQuestionTimer;
        }

        public float getClassWrongQuestionExerciseTimer() {
            return classWrongQuestionExerciseTimer;
        }

        public void setClassWrongQuestionExerciseTimer(float classWrongQuestionExerciseTimer) {
            this.classWrongQuestionExerciseTimer = classWrongQuestionExerciseTimer;
        }

        public float getClassParentSelfDetectionTimer() {
            return classParentSelfDetectionTimer;
        }

        public void setClassParentSelfDetectionTimer(float classParentSelfDetectionTimer) {
            this.classParentSelfDetectionTimer = classParentSelfDetectionTimer;
        }

        public float getClassParentWrongTimer() {
            return classParentWrongTimer;
        }

        public void setClassParentWrongTimer(float classParentWrongTimer) {
            this.classParentWrongTimer = classParentWrongTimer;
        }

        public float getClassParentExpandTimer() {
            return classParentExpandTimer;
        }

        public void setClassParentExpandTimer(float classParentExpandTimer) {
            this.classParentExpandTimer = classParentExpandTimer;
        }

        public float getClassExerciseTotalTime() {
            return classExerciseTotalTime;
        }

        public void setClassExerciseTotalTime(float classExerciseTotalTime) {
            this.classExerciseTotalTime = classExerciseTotalTime;
        }
    }
}
