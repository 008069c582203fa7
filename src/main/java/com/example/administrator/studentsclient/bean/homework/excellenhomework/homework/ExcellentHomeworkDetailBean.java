/*
 * Carries a homework result in three parts: a meta block with a success flag and message, a data
 * block with totals, teacher, times, title and a list of per-question items, and a list of
 * validation errors of unspecified type. Each setter stores the reference it is given, so lists
 * are shared with the caller rather than copied, and any field reads null, 0 or false until set.
 * Totals use BigDecimal while per-item marks use double.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import java.math.BigDecimal;
import java.util.List;

public class ExcellentHomeworkDetailBean {

    private MetaBean meta;
    private DataBean data;
    /**
     * Wildcard type: items can only be read as Object, and nothing but null can be added through
     * this reference.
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

    /**
     * isSuccess() returns false for a meta block whose success was never set.
     */
    public static class MetaBean {
        /**
         * success : true
         */

        private boolean success;
        /**
         * The message is stored independently of success; nothing here links the two.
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

    public static class DataBean {

        /**
         * fullMark and score are BigDecimal, whose equals also checks scale: new BigDecimal("2.0")
         * and new BigDecimal("2.00") are not equal, though compareTo gives 0, so compare them with
         * compareTo.
         */
        private BigDecimal fullMark;
        /**
         * Int count that reads 0 when never set, the same as a real count of zero.
         */
        private int rightItemNum;
        private BigDecimal score;
        private String teacherName;
        private String headUrl;
        /**
         * Times are kept as raw strings, with no parsing or format check here.
         */
        private String endTime;
        private String answerPublicTime;
        private String homeworkTitle;
        /**
         * Null until set; setHomeworkDetailItemList keeps the caller's list itself, so edits made
         * to it on either side are seen by both.
         */
        private List<HomeworkDetailItemListBean> homeworkDetailItemList;

        public BigDecimal getFullMark() {
            return fullMark;
        }

        public void setFullMark(BigDecimal fullMark) {
            this.fullMark = fullMark;
        }

        public int getRightItemNum() {
            return rightItemNum;
        }

        public void setRightItemNum(int rightItemNum) {
            this.rightItemNum = rightItemNum;
        }

        public BigDecimal getScore() {
            return score;
        }

        public void setScore(BigDecimal score) {
            this.score = score;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAnswerPublicTime() {
            return answerPublicTime;
        }

        public void setAnswerPublicTime(String answerPublicTime) {
            this.answerPublicTime = answerPublicTime;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public List<HomeworkDetailItemListBean> getHomeworkDetailItemList() {
            return homeworkDetailItemList;
        }

        public void setHomeworkDetailItemList(List<HomeworkDetailItemListBean> homeworkDetailItemList) {
            this.homeworkDetailItemList = homeworkDetailItemList;
        }

        /**
         * One question's line in the result, made of plain fields with no checks.
         */
        public static class HomeworkDetailItemListBean {
            /**
             * questionNo : 1
             * questionTypeName : 单项选择
             * questionTypeId : 3DC91C507DF34313B89350B438374FEA
             * options : A.语法B.词汇C.语法D.语法
             * fullMark : 1.0
             * studentAnswer : A
             * studentScore : 2.0
             * rightItem : 1
             * answerPicture :
             * annotation : ddddd
             * rightAnswer : C
             */

            private String questionNo;
            private String questionTypeName;
            private String questionTypeId;
            private String options;
            /**
             * Marks here are double, unlike the BigDecimal totals above: adding item scores in
             * double can drift, e.g. 0.1 + 0.2 gives 0.30000000000000004, so converting with
             * BigDecimal.valueOf before summing or comparing keeps exact values.
             */
            private double fullMark;
            private String studentAnswer;
            private double studentScore;
            /**
             * Plain int with no range check; reads 0 when unset.
             */
            private int rightItem;
            /**
             * Text fields such as this one may be null or empty, and the getters pass either
             * through unchanged.
             */
            private String answerPicture;
            private String annotation;
            private String rightAnswer;

            public String getQuestionNo() {
                return questionNo;
            }

            public void setQuestionNo(String questionNo) {
                this.questionNo = questionNo;
            }

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public void setQuestionTypeName(String questionTypeName) {
                this.questionTypeName = questionTypeName;
            }

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public double getFullMark() {
                return fullMark;
            }

            public void setFullMark(double fullMark) {
                this.fullMark = fullMark;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public void setStudentAnswer(String studentAnswer) {
                this.studentAnswer = studentAnswer;
            }

            public double getStudentScore() {
                return studentScore;
            }

            public void setStudentScore(double studentScore) {
                this.studentScore = studentScore;
            }

            public int getRightItem() {
                return rightItem;
            }

            public void setRightItem(int rightItem) {
                this.rightItem = rightItem;
            }

            public String getAnswerPicture() {
                return answerPicture;
            }

            public void setAnswerPicture(String answerPicture) {
                this.answerPicture = answerPicture;
            }

            public String getAnnotation() {
                return annotation;
            }

            public void setAnnotation(String annotation) {
                this.annotation = annotation;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }
        }
    }
}
