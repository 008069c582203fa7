/*
 * Holds study-time figures as a list of DataBean records, each pairing a student's own timer with
 * a matching class-level timer for the same activity. StudyBean itself only stores the list. Every
 * DataBean getter lazily writes "0" into its field when that field is null or empty, so reading a
 * value also changes the object. Setters store whatever they are given, null included, and the
 * next getter call turns that back into "0".
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable along with DataBean, so a stored or passed instance keeps whatever field values it
 * had at that time, including nulls not yet turned into "0" by a getter.
 */
public class StudyBean extends ResultBean implements Serializable {

    /**
     * Null until set; unlike the DataBean fields it gets no default, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * There are sixteen String fields forming eight pairs, each plain timer matched with a
     * class-prefixed counterpart. All values stay Strings; none is parsed to a number here.
     */
    public static class DataBean implements Serializable{

        // Getters below replace a missing or empty value with "0" and store it.
        private String collectionCoursewareTimer;
        private String classCollectionCoursewareTimer;
        private String collectionMicrocourseTimer;
        private String classCollectionMicrocourseTimer;
        private String errorVideoTimer;
        private String classErrorVideoTimer;
        private String totalTime;
        private String classTotalTime;
        private String coursewareRepositoryTimer;
        private String classCoursewareRepositoryTimer;
        private String microcourseRepositoryTimer;
        private String classMicrocourseRepositoryTimer;
        private String coursewareTimer;
        private String classCoursewareTimer;
        private String microcourseTimer;
        private String classMicrocourseTimer;

        /**
         * For example, a null field makes this call store "0" and return it, and every later call
         * returns "0". A value of " " is neither null nor empty, so it is returned unchanged.
         */
        public String getCoursewareRepositoryTimer() {
            if (coursewareRepositoryTimer==null||"".equals(coursewareRepositoryTimer)){
                coursewareRepositoryTimer="0";
            }
            return coursewareRepositoryTimer;
        }

        /**
         * Setting null here is not rejected; the next getter call replaces it with "0".
         */
        public void setCoursewareRepositoryTimer(String coursewareRepositoryTimer) {
            this.coursewareRepositoryTimer = coursewareRepositoryTimer;
        }

        public String getClassCoursewareRepositoryTimer() {
            if (classCoursewareRepositoryTimer==null||"".equals(classCoursewareRepositoryTimer)){
                classCoursewareRepositoryTimer="0";
            }
            return classCoursewareRepositoryTimer;
        }

        public void setClassCoursewareRepositoryTimer(String classCoursewareRepositoryTimer) {
            this.classCoursewareRepositoryTimer = classCoursewareRepositoryTimer;
        }

        public String getMicrocourseRepositoryTimer() {
            if (microcourseRepositoryTimer==null||"".equals(microcourseRepositoryTimer)){
                microcourseRepositoryTimer="0";
            }
            return microcourseRepositoryTimer;
        }

        public void setMicrocourseRepositoryTimer(String microcourseRepositoryTimer) {
            this.microcourseRepositoryTimer = microcourseRepositoryTimer;
        }

        /**
         * Same null-or-empty test as the other getters; only exact null and the zero-length String
         * count as missing.
         */
        public String getClassMicrocourseRepositoryTimer() {
            if (classMicrocourseRepositoryTimer==null|| "".equals(classMicrocourseRepositoryTimer)){
                classMicrocourseRepositoryTimer="0";
            }
            return classMicrocourseRepositoryTimer;
        }

        public void setClassMicrocourseRepositoryTimer(String classMicrocourseRepositoryTimer) {
            this.classMicrocourseRepositoryTimer = classMicrocourseRepositoryTimer;
        }

        public String getCoursewareTimer() {
            if (coursewareTimer==null|| "".equals(coursewareTimer)){
                coursewareTimer="0";
            }
            return coursewareTimer;
        }

        public void setCoursewareTimer(String coursewareTimer) {
            this.coursewareTimer = coursewareTimer;
        }

        public String getClassCoursewareTimer() {
            if (classCoursewareTimer==null|| "".equals(classCoursewareTimer)){
                classCoursewareTimer="0";
            }
            return classCoursewareTimer;
        }

        public void setClassCoursewareTimer(String classCoursewareTimer) {
            this.classCoursewareTimer = classCoursewareTimer;
        }

        public String getMicrocourseTimer() {
            if (microcourseTimer==null|| "".equals(microcourseTimer)){
                microcourseTimer="0";
            }
            return microcourseTimer;
        }

        public void setMicrocourseTimer(String microcourseTimer) {
            this.microcourseTimer = microcourseTimer;
        }

        public String getClassMicrocourseTimer() {
            if (classMicrocourseTimer==null|| "".equals(classMicrocourseTimer)){
                classMicrocourseTimer="0";
            }
            return classMicrocourseTimer;
        }

        public void setClassMicrocourseTimer(String classMicrocourseTimer) {
            this.classMicrocourseTimer = classMicrocourseTimer;
        }

        public String getCollectionCoursewareTimer() {
            if (collectionCoursewareTimer==null|| "".equals(collectionCoursewareTimer)){
                collectionCoursewareTimer="0";
            }
            return collectionCoursewareTimer;
        }

        public void setCollectionCoursewareTimer(String collectionCoursewareTimer) {
            this.collectionCoursewareTimer = collectionCoursewareTimer;
        }

        public String getClassCollectionCoursewareTimer() {
            if (classCollectionCoursewareTimer==null|| "".equals(classCollectionCoursewareTimer)){
                classCollectionCoursewareTimer="0";
            }
            return classCollectionCoursewareTimer;
        }

        public void setClassCollectionCoursewareTimer(String classCollectionCoursewareTimer) {
            this.classCollectionCoursewareTimer = classCollectionCoursewareTimer;
        }

        public String getCollectionMicrocourseTimer() {
            if (collectionMicrocourseTimer==null|| "".equals(collectionMicrocourseTimer)){
                collectionMicrocourseTimer="0";
            }
            return collectionMicrocourseTimer;
        }

        public void setCollectionMicrocourseTimer(String collectionMicrocourseTimer) {
            this.collectionMicrocourseTimer = collectionMicrocourseTimer;
        }

        public String getClassCollectionMicrocourseTimer() {
            if (classCollectionMicrocourseTimer==null|| "".equals(classCollectionMicrocourseTimer)){
                classCollectionMicrocourseTimer="0";
            }
            return classCollectionMicrocourseTimer;
        }

        public void setClassCollectionMicrocourseTimer(String classCollectionMicrocourseTimer) {
            this.classCollectionMicrocourseTimer = classCollectionMicrocourseTimer;
        }

        public String getErrorVideoTimer() {
            if (errorVideoTimer==null|| "".equals(errorVideoTimer)){
                errorVideoTimer="0";
            }
            return errorVideoTimer;
        }

        public void setErrorVideoTimer(String errorVideoTimer) {
            this.errorVideoTimer = errorVideoTimer;
        }

        public String getClassErrorVideoTimer() {
            if (classErrorVideoTimer==null|| "".equals(classErrorVideoTimer)){
                classErrorVideoTimer="0";
            }
            return classErrorVideoTimer;
        }

        public void setClassErrorVideoTimer(String classErrorVideoTimer) {
            this.classErrorVideoTimer = classErrorVideoTimer;
        }

        /**
         * Gives no guarantee that totalTime equals the sum of the other own timers; each value is
         * returned as stored or defaulted on its own.
         */
        public String getTotalTime() {
            if (totalTime==null|| "".equals(totalTime)){
                totalTime="0";
            }
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        /**
         * The class-level total follows the same rule as totalTime, so a missing value reads "0"
         * rather than null.
         */
        public String getClassTotalTime() {
            if (classTotalTime==null|| "".equals(classTotalTime)){
                classTotalTime="0";
            }
            return classTotalTime;
        }

        /**
         * Stores the argument as given, with no trimming or numeric check.
         */
        public void setClassTotalTime(String classTotalTime) {
            this.classTotalTime = classTotalTime;
        }
    }
}
