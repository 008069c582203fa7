/*
 * Holds a list of timer records, each with fourteen time values kept as strings: seven base values
 * and seven counterparts prefixed with "class". Every getter in DataBean replaces a null or empty
 * value with "0", writes that "0" back into the field and returns it, so once a getter has run the
 * field is no longer null, while setters store values unchanged. Both the outer class and DataBean
 * implement Serializable, so whatever the fields hold at serialization time, raw or already
 * defaulted, is what gets written.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.io.Serializable;
import java.util.List;

public class ExerciseBean extends ResultBean implements Serializable {

    /**
     * Unlike the timer getters, getData does no defaulting: it returns null if nothing was set, so
     * callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable itself because serializing ExerciseBean also serializes each element
     * of data, and a non-serializable element would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Values are strings with no format checked; the getters only catch null and the empty
         * string, so a value such as " " or "abc" is returned as it is.
         */
        private String selfDetectionTimer;
        private String wrongQuestionTimer;
        private String wrongQuestionExerciseTimer;
        private String parentSelfDetectionTimer;
        private String parentWrongTimer;
        private String parentExpandTimer;
        private String exerciseTotalTime;
        /**
         * These seven class-prefixed fields mirror the seven above name for name, with no code
         * linking any pair.
         */
        private String classSelfDetectionTimer;
        private String classWrongQuestionTimer;
        private String classWrongQuestionExerciseTimer;
        private String classParentSelfDetectionTimer;
        private String classParentWrongTimer;
        private String classParentExpandTimer;
        private String classExerciseTotalTime;

        public String getSelfDetectionTimer() {
            // The local variable shadows the field of the same name, which is why the field is
            // reached through this. throughout this method.
            String selfDetectionTimer;
            // Example: a field set to null or "" makes this return "0" and leaves the field
            // holding "0"; a field holding "125" is returned unchanged and left untouched.
            if (this.selfDetectionTimer == null || "".equals(this.selfDetectionTimer)) {
                selfDetectionTimer = "0";
                // Writing the default back means a get changes the object, so serializing after a
                // get stores "0" where serializing before it stores null.
                this.selfDetectionTimer = "0";
            } else {
                selfDetectionTimer = this.selfDetectionTimer;
            }
            return selfDetectionTimer;
        }

        /**
         * Stores the argument as given, so null or "" is accepted here and only turned into "0" on
         * the next get.
         */
        public void setSelfDetectionTimer(String selfDetectionTimer) {
            this.selfDetectionTimer = selfDetectionTimer;
        }

        /**
         * Same null-or-empty-to-"0" rule as getSelfDetectionTimer, including writing "0" back into
         * the field.
         */
        public String getWrongQuestionTimer() {
            String wrongQuestionTimer;
            if (this.wrongQuestionTimer == null || "".equals(this.wrongQuestionTimer)) {
                wrongQuestionTimer = "0";
                this.wrongQuestionTimer = "0";
            } else {
                wrongQuestionTimer = this.wrongQuestionTimer;
            }
            return wrongQuestionTimer;
        }

        public void setWrongQuestionTimer(String wrongQuestionTimer) {
            this.wrongQuestionTimer = wrongQuestionTimer;
        }

        /**
         * Because the result is never null or empty, a numeric parse of it yields 0 for a missing
         * value, though a non-numeric string still reaches the parser unchanged.
         */
        public String getWrongQuestionExerciseTimer() {
            String wrongQuestionExerciseTimer;
            if (this.wrongQuestionExerciseTimer == null || "".equals(this.wrongQuestionExerciseTimer)) {
                wrongQuestionExerciseTimer = "0";
                this.wrongQuestionExerciseTimer = "0";
            } else {
                wrongQuestionExerciseTimer = this.wrongQuestionExerciseTimer;
            }
            return wrongQuestionExerciseTimer;
        }

        public void setWrongQuestionExerciseTimer(String wrongQuestionExerciseTimer) {
            this.wrongQuestionExerciseTimer = wrongQuestionExerciseTimer;
        }

        public String getParentSelfDetectionTimer() {
            String parentSelfDetectionTimer;
            if (this.parentSelfDetectionTimer == null || "".equals(this.parentSelfDetectionTimer)) {
                parentSelfDetectionTimer = "0";
                this.parentSelfDetectionTimer = "0";
            } else {
                parentSelfDetectionTimer = this.parentSelfDetectionTimer;
            }
            return parentSelfDetectionTimer;
        }

        public void setParentSelfDetectionTimer(String parentSelfDetectionTimer) {
            this.parentSelfDetectionTimer = parentSelfDetectionTimer;
        }

        public String getParentWrongTimer() {
            String parentWrongTimer;
            if (this.parentWrongTimer == null || "".equals(this.parentWrongTimer)) {
                parentWrongTimer = "0";
                this.parentWrongTimer = "0";
            } else {
                parentWrongTimer = this.parentWrongTimer;
            }
            return parentWrongTimer;
        }

        public void setParentWrongTimer(String parentWrongTimer) {
            this.parentWrongTimer = parentWrongTimer;
        }

        public String getParentExpandTimer() {
            String parentExpandTimer;
            if (this.parentExpandTimer == null || "".equals(this.parentExpandTimer)) {
                parentExpandTimer = "0";
                this.parentExpandTimer = "0";
            } else {
                parentExpandTimer = this.parentExpandTimer;
            }
            return parentExpandTimer;
        }

        public void setParentExpandTimer(String parentExpandTimer) {
            this.parentExpandTimer = parentExpandTimer;
        }

        /**
         * The total is read from its own field and not computed from the other timers, so summing
         * the parts can give a different figure from this one.
         */
        public String getExerciseTotalTime() {
            String exerciseTotalTime;
            if (this.exerciseTotalTime == null || "".equals(this.exerciseTotalTime)) {
                exerciseTotalTime = "0";
                this.exerciseTotalTime = "0";
            } else {
                exerciseTotalTime = this.exerciseTotalTime;
            }
            return exerciseTotalTime;
        }

        public void setExerciseTotalTime(String exerciseTotalTime) {
            this.exerciseTotalTime = exerciseTotalTime;
        }

        /**
         * The class-level fields follow the same rule: a null or empty value becomes "0", is
         * stored back, and is returned.
         */
        public String getClassSelfDetectionTimer() {
            String classSelfDetectionTimer;
            if (this.classSelfDetectionTimer == null || "".equals(this.classSelfDetectionTimer)) {
                classSelfDetectionTimer = "0";
                this.classSelfDetectionTimer = "0";
            } else {
                classSelfDetectionTimer = this.classSelfDetectionTimer;
            }
            return classSelfDetectionTimer;
        }

        public void setClassSelfDetectionTimer(String classSelfDetectionTimer) {
            this.classSelfDetectionTimer = classSelfDetectionTimer;
        }

        public String getClassWrongQuestionTimer() {
            String classWrongQuestionTimer;
            if (this.classWrongQuestionTimer == null || "".equals(this.classWrongQuestionTimer)) {
                classWrongQuestionTimer = "0";
                this.classWrongQuestionTimer = "0";
            } else {
                classWrongQuestionTimer = this.classWrongQuestionTimer;
            }
            return classWrongQuestionTimer;
        }

        public void setClassWrongQuestionTimer(String classWrongQuestionTimer) {
            this.classWrongQuestionTimer = classWrongQuestionTimer;
        }

        public String getClassWrongQuestionExerciseTimer() {
            String classWrongQuestionExerciseTimer;
            if (this.classWrongQuestionExerciseTimer == null || "".equals(this.classWrongQuestionExerciseTimer)) {
                classWrongQuestionExerciseTimer = "0";
                this.classWrongQuestionExerciseTimer = "0";
            } else {
                classWrongQuestionExerciseTimer = this.classWrongQuestionExerciseTimer;
            }
            return classWrongQuestionExerciseTimer;
        }

        public void setClassWrongQuestionExerciseTimer(String classWrongQuestionExerciseTimer) {
            this.classWrongQuestionExerciseTimer = classWrongQuestionExerciseTimer;
        }

        public String getClassParentSelfDetectionTimer() {
            String classParentSelfDetectionTimer;
            if (this.classParentSelfDetectionTimer == null || "".equals(this.classParentSelfDetectionTimer)) {
                classParentSelfDetectionTimer = "0";
                this.classParentSelfDetectionTimer = "0";
            } else {
                classParentSelfDetectionTimer = this.classParentSelfDetectionTimer;
            }
            return classParentSelfDetectionTimer;
        }

        public void setClassParentSelfDetectionTimer(String classParentSelfDetectionTimer) {
            this.classParentSelfDetectionTimer = classParentSelfDetectionTimer;
        }

        public String getClassParentWrongTimer() {
            String classParentWrongTimer;
            if (this.classParentWrongTimer == null || "".equals(this.classParentWrongTimer)) {
                classParentWrongTimer = "0";
                this.classParentWrongTimer = "0";
            } else {
                classParentWrongTimer = this.classParentWrongTimer;
            }
            return classParentWrongTimer;
        }

        public void setClassParentWrongTimer(String classParentWrongTimer) {
            this.classParentWrongTimer = classParentWrongTimer;
        }

        public String getClassParentExpandTimer() {
            String classParentExpandTimer;
            if (this.classParentExpandTimer == null || "".equals(this.classParentExpandTimer)) {
                classParentExpandTimer = "0";
                this.classParentExpandTimer = "0";
            } else {
                classParentExpandTimer = this.classParentExpandTimer;
            }
            return classParentExpandTimer;
        }

        public void setClassParentExpandTimer(String classParentExpandTimer) {
            this.classParentExpandTimer = classParentExpandTimer;
        }

        /**
         * Like exerciseTotalTime, this class-level total comes straight from its field and is not
         * derived from the other class-level timers.
         */
        public String getClassExerciseTotalTime() {
            String classExerciseTotalTime;
            if (this.classExerciseTotalTime == null || "".equals(this.classExerciseTotalTime)) {
                classExerciseTotalTime = "0";
                this.classExerciseTotalTime = "0";
            } else {
                classExerciseTotalTime = this.classExerciseTotalTime;
            }
            return classExerciseTotalTime;
        }

        /**
         * Like every setter here, this does no normalizing, so a value set after a get can put
         * null back into a field already defaulted to "0".
         */
        public void setClassExerciseTotalTime(String classExerciseTotalTime) {
            this.classExerciseTotalTime = classExerciseTotalTime;
        }
    }
}
