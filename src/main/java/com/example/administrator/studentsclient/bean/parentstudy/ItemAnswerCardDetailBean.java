/*
 * Holds one homework answer card as a mutable data holder: an outer object wraps a DataBean that
 * carries whole-card totals, timing strings and a list of per-question OptionsInfoBean entries. No
 * method computes anything; each getter returns the field as stored and each setter overwrites it,
 * so values stay exactly as they were filled in. Fields never set keep Java defaults, so int
 * totals read 0 and Strings and the list read null.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import com.example.administrator.studentsclient.bean.homework.syncClassroom.BaseBean;

import java.util.List;

/**
 * Only the data field is added here; anything inherited comes from BaseBean.
 */
public class ItemAnswerCardDetailBean extends BaseBean {

    /**
     * Null until setData is called, so getData() must be null-checked before reaching any card
     * value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Card-level summary. Scores and counts are ints, so fractional marks cannot be held, and
     * nothing checks that score stays within 0..fullMark.
     */
    public static class DataBean {
        private int fullMark;
        private int rightItemNum;
        private int score;
        private String teacherName;
        private String headUrl;
        /**
         * The times are kept as raw Strings and never parsed or compared here, so any ordering
         * between endTime and answerPublicTime is up to the caller.
         */
        private String endTime;
        private String answerPublicTime;
        private String homeworkTitle;
        /**
         * Per-question entries, in whatever order they were set. The list may be null when never
         * set, as well as empty.
         */
        private List<OptionsInfoBean> homeworkDetailItemList;

        public int getFullMark() {
            return fullMark;
        }

        public void setFullMark(int fullMark) {
            this.fullMark = fullMark;
        }

        public int getRightItemNum() {
            return rightItemNum;
        }

        public void setRightItemNum(int rightItemNum) {
            this.rightItemNum = rightItemNum;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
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

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * it changes this bean.
         */
        public List<OptionsInfoBean> getHomeworkDetailItemList() {
            return homeworkDetailItemList;
        }

        public void setHomeworkDetailItemList(List<OptionsInfoBean> homeworkDetailItemList) {
            this.homeworkDetailItemList = homeworkDetailItemList;
        }

        /**
         * One question on the card. It carries its own fullMark next to the outer one, and nothing
         * here checks that the entries add up to the card totals.
         */
        public static class OptionsInfoBean {

            /**
             * Stored as a String, so sorting entries by it is lexical: "10" sorts before "2".
             */
            private String questionNo;
            private String questionTypeName;
            private String questionTypeId;
            private String options;
            private int fullMark;
            private String studentAnswer;
            /**
             * studentScore and rightItem are plain ints with no range check. Unset values read 0,
             * which looks the same as a real zero.
             */
            private int studentScore;
            private int rightItem;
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

            public int getFullMark() {
                return fullMark;
            }

            public void setFullMark(int fullMark) {
                this.fullMark = fullMark;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public void setStudentAnswer(String studentAnswer) {
                this.studentAnswer = studentAnswer;
            }

            public int getStudentScore() {
                return studentScore;
            }

            public void setStudentScore(int studentScore) {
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
