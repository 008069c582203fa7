/*
 * Wraps a response in a meta object with a success flag and message, a list of data records and a
 * list of validation errors of unspecified element type. Each data record pairs eight int timers
 * with eight float timers whose names repeat the int names with a class prefix, such as
 * coursewareTimer and classCoursewareTimer. The envelope shape matches the exercise situation
 * bean, but its nested types are separate classes, so values cannot move between the two without
 * copying field by field. All members are plain accessors.
 */
package com.example.administrator.studentsclient.bean.homepage;

import java.util.List;

public class ResourceStudySituationBean {

    /**
     * Null until setMeta is called; check it before reading success or message.
     */
    private MetaBean meta;
    /**
     * Null when never set, which differs from an empty list; getData returns this same list
     * instance, so edits by callers change the bean.
     */
    private List<DataBean> data;
    /**
     * As a List<?>, its elements read back only as Object, and nothing but null can be added
     * through this reference.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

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

    public static class MetaBean {

        /**
         * Defaults to false, so an unset flag is indistinguishable from an explicit failure.
         */
        private boolean success;
        /**
         * Null until set; no default text is supplied.
         */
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
     * One record of eight int timers and eight float counterparts; unset fields read as 0 or 0.0f,
     * the same as a genuine zero.
     */
    public static class DataBean {

        private int coursewareRepositoryTimer;
        private int microcourseRepositoryTimer;
        private int coursewareTimer;
        private int microcourseTimer;
        private int collectionCoursewareTimer;
        private int collectionMicrocourseTimer;
        private int errorVideoTimer;
        /**
         * Kept as its own field; no method here computes it from the seven timers above or checks
         * that it matches them.
         */
        private int totalTime;
        /**
         * Float rather than int, so these can hold fractions; for example a value of 2.5f set here
         * survives, while the int counterpart can only hold whole numbers like 2 or 3.
         */
        private float classCoursewareRepositoryTimer;
        private float classMicrocourseRepositoryTimer;
        private float classCoursewareTimer;
        private float classMicrocourseTimer;
        private float classCollectionCoursewareTimer;
        private float classCollectionMicrocourseTimer;
        private float classErrorVideoTimer;
        /**
         * Like totalTime, stored directly and not derived from the class-prefixed timers above.
         */
        private float classTotalTime;

        public int getCoursewareRepositoryTimer() {
            return coursewareRepositoryTimer;
        }

        public void setCoursewareRepositoryTimer(int coursewareRepositoryTimer) {
            this.coursewareRepositoryTimer = coursewareRepositoryTimer;
        }

        public int getMicrocourseRepositoryTimer() {
            return microcourseRepositoryTimer;
        }

        public void setMicrocourseRepositoryTimer(int microcourseRepositoryTimer) {
            this.microcourseRepositoryTimer = microcourseRepositoryTimer;
        }

        public int getCoursewareTimer() {
            return coursewareTimer;
        }

        public void setCoursewareTimer(int coursewareTimer) {
            this.coursewareTimer = coursewareTimer;
        }

        public int getMicrocourseTimer() {
            return microcourseTimer;
        }

        public void setMicrocourseTimer(int microcourseTimer) {
            this.microcourseTimer = microcourseTimer;
        }

        public int getCollectionCoursewareTimer() {
            return collectionCoursewareTimer;
        }

        public void setCollectionCoursewareTimer(int collectionCoursewareTimer) {
            this.collectionCoursewareTimer = collectionCoursewareTimer;
        }

        public int getCollectionMicrocourseTimer() {
            return collectionMicrocourseTimer;
        }

        public void setCollectionMicrocourseTimer(int collectionMicrocourseTimer) {
            this.collectionMicrocourseTimer = collectionMicrocourseTimer;
        }

        public int getErrorVideoTimer() {
            return errorVideoTimer;
        }

        public void setErrorVideoTimer(int errorVideoTimer) {
            this.errorVideoTimer = errorVideoTimer;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public float getClassCoursewareRepositoryTimer() {
            return classCoursewareRepositoryTimer;
        }

        public void setClassCoursewareRepositoryTimer(float classCoursewareRepositoryTimer) {
            this.classCoursewareRepositoryTimer = classCoursewareRepositoryTimer;
        }

        public float getClassMicrocourseRepositoryTimer() {
            return classMicrocourseRepositoryTimer;
        }

        public void setClassMicrocourseRepositoryTimer(float classMicrocourseRepositoryTimer) {
            this.classMicrocourseRepositoryTimer = classMicrocourseRepositoryTimer;
        }

        public float getClassCoursewareTimer() {
            return classCoursewareTimer;
        }

        public void setClassCoursewareTimer(float classCoursewareTimer) {
            this.classCoursewareTimer = classCoursewareTimer;
        }

        public float getClassMicrocourseTimer() {
            return classMicrocourseTimer;
        }

        public void setClassMicrocourseTimer(float classMicrocourseTimer) {
            this.classMicrocourseTimer = classMicrocourseTimer;
        }

        public float getClassCollectionCoursewareTimer() {
            return classCollectionCoursewareTimer;
        }

        public void setClassCollectionCoursewareTimer(float classCollectionCoursewareTimer) {
            this.classCollectionCoursewareTimer = classCollectionCoursewareTimer;
        }

        public float getClassCollectionMicrocourseTimer() {
            return classCollectionMicrocourseTimer;
        }

        public void setClassCollectionMicrocourseTimer(float classCollectionMicrocourseTimer) {
            this.classCollectionMicrocourseTimer = classCollectionMicrocourseTimer;
        }

        public float getClassErrorVideoTimer() {
            return classErrorVideoTimer;
        }

        public void setClassErrorVideoTimer(float classErrorVideoTimer) {
            this.classErrorVideoTimer = classErrorVideoTimer;
        }

        public float getClassTotalTime() {
            return classTotalTime;
        }

        public void setClassTotalTime(float classTotalTime) {
            this.classTotalTime = classTotalTime;
        }
    }
}
