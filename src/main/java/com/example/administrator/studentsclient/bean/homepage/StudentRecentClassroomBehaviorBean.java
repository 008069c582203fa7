/*
 * Wraps a response in a meta object with a success flag and message, a single data record and a
 * list of validation errors of unspecified element type. Unlike the two resource beans, data here
 * is one object, not a list. The record carries a student number, a date range, a subject id and a
 * text field as strings, plus paired float figures where each value sits beside an avg-prefixed
 * counterpart, such as interactiveRate and avgInteractiveRate. Every member only stores and
 * returns what it is given.
 */
package com.example.administrator.studentsclient.bean.homepage;

import java.util.List;

public class StudentRecentClassroomBehaviorBean {

    private MetaBean meta;
    /**
     * A single object rather than a list, so a null here means no record at all; callers should
     * check it before reading fields.
     */
    private DataBean data;
    /**
     * Elements read back only as Object; only null can be added through a List<?> reference.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
         * Primitive boolean, false when never set, so an absent flag reads as failure.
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

    public static class DataBean {

        private String studentNo;
        /**
         * Both range ends are plain strings with no parsing or format check, so any text passed to
         * the setter is kept as is and no order between them is enforced.
         */
        private String fromDate;
        private String toDate;
        /**
         * A String here, while ErrorSubjectBean holds subjectId as an int, so moving an id between
         * the two needs an explicit conversion.
         */
        private String subjectId;
        /**
         * Each figure is a float that defaults to 0.0f when unset, the same as a real zero rate.
         */
        private float interactiveRate;
        private float avgInteractiveRate;
        private float answerAccuracyRate;
        private float avgAnswerAccuracyRate;
        private float homeworkCompleteRate;
        private float homeworkAccuracyRate;
        private float avgHomeworkCompleteRate;
        private float avgHomeworkAccuracyRate;
        /**
         * Counts are also float, so a value such as 3.5f is stored as given and not rounded;
         * display code that expects whole numbers must round or truncate itself.
         */
        private float wrongCount;
        private float avgWrongCount;
        private float practiceCount;
        private float avgPracticeCount;
        /**
         * Kept as a String with no parsing, unlike the float figures above.
         */
        private String useDis;

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getFromDate() {
            return fromDate;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public String getToDate() {
            return toDate;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public float getInteractiveRate() {
            return interactiveRate;
        }

        public void setInteractiveRate(float interactiveRate) {
            this.interactiveRate = interactiveRate;
        }

        public float getAvgInteractiveRate() {
            return avgInteractiveRate;
        }

        public void setAvgInteractiveRate(float avgInteractiveRate) {
            this.avgInteractiveRate = avgInteractiveRate;
        }

        public float getAnswerAccuracyRate() {
            return answerAccuracyRate;
        }

        public void setAnswerAccuracyRate(float answerAccuracyRate) {
            this.answerAccuracyRate = answerAccuracyRate;
        }

        public float getAvgAnswerAccuracyRate() {
            return avgAnswerAccuracyRate;
        }

        public void setAvgAnswerAccuracyRate(float avgAnswerAccuracyRate) {
            this.avgAnswerAccuracyRate = avgAnswerAccuracyRate;
        }

        public float getHomeworkCompleteRate() {
            return homeworkCompleteRate;
        }

        public void setHomeworkCompleteRate(float homeworkCompleteRate) {
            this.homeworkCompleteRate = homeworkCompleteRate;
        }

        public float getHomeworkAccuracyRate() {
            return homeworkAccuracyRate;
        }

        public void setHomeworkAccuracyRate(float homeworkAccuracyRate) {
            this.homeworkAccuracyRate = homeworkAccuracyRate;
        }

        public float getAvgHomeworkCompleteRate() {
            return avgHomeworkCompleteRate;
        }

        public void setAvgHomeworkCompleteRate(float avgHomeworkCompleteRate) {
            this.avgHomeworkCompleteRate = avgHomeworkCompleteRate;
        }

        public float getAvgHomeworkAccuracyRate() {
            return avgHomeworkAccuracyRate;
        }

        public void setAvgHomeworkAccuracyRate(float avgHomeworkAccuracyRate) {
            this.avgHomeworkAccuracyRate = avgHomeworkAccuracyRate;
        }

        public float getWrongCount() {
            return wrongCount;
        }

        public void setWrongCount(float wrongCount) {
            this.wrongCount = wrongCount;
        }

        public float getAvgWrongCount() {
            return avgWrongCount;
        }

        public void setAvgWrongCount(float avgWrongCount) {
            this.avgWrongCount = avgWrongCount;
        }

        public float getPracticeCount() {
            return practiceCount;
        }

        public void setPracticeCount(float practiceCount) {
            this.practiceCount = practiceCount;
        }

        public float getAvgPracticeCount() {
            return avgPracticeCount;
        }

        public void setAvgPracticeCount(float avgPracticeCount) {
            this.avgPracticeCount = avgPracticeCount;
        }

        public String getUseDis() {
            return useDis;
        }

        public void setUseDis(String useDis) {
            this.useDis = useDis;
        }
    }
}
