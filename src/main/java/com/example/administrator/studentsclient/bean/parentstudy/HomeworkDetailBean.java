/*
 * Describes one homework result: overall fullMark, score and rightItemNum, teacher details, end
 * and answer-publish times, a title, and a list of per-question items. It only stores and returns
 * values; no method totals the items or checks them against the overall figures, so the summary
 * numbers and the item list agree only if whatever fills them makes them agree.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import com.example.administrator.studentsclient.bean.homework.syncClassroom.BaseBean;

import java.util.List;

/**
 * 家长端下的作业详情
 */
public class HomeworkDetailBean extends BaseBean {

    /**
     * Null until setData is called, so a reader must check it before reaching the fields inside.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An unset int field reads as 0, so a ratio such as score over fullMark needs its own
         * guard against a zero divisor.
         */
        private int fullMark;
        /**
         * Stored as given and not counted from the rightItem values of the list entries, so the
         * two can differ.
         */
        private int rightItemNum;
        private int score;
        private String teacherName;
        private String headUrl;
        /**
         * Both times are plain strings with no parsing or ordering check here; comparing them
         * means parsing them first.
         */
        private String endTime;
        private String answerPublicTime;
        private String homeworkTitle;
        /**
         * Null until set, and the setter keeps the caller's list reference, so later edits to that
         * list change what this object returns.
         */
        private List<HomeworkDetailItemListBean> homeworkDetailItemList;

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

        public List<HomeworkDetailItemListBean> getHomeworkDetailItemList() {
            return homeworkDetailItemList;
        }

        public void setHomeworkDetailItemList(List<HomeworkDetailItemListBean> homeworkDetailItemList) {
            this.homeworkDetailItemList = homeworkDetailItemList;
        }

        /**
         * One entry per question; its int fields fullMark, studentScore and rightItem default to 0
         * when not set, so a missing value cannot be told apart from 0.
         */
        public static class HomeworkDetailItemListBean {

            /**
             * Kept as a string, not a number, so sorting entries by it orders them as text, e.g.
             * "10" before "2".
             */
            private String questionNo;
            private String questionTypeName;
            private String questionTypeId;
            /**
             * Held as one string; no split into separate options is done in this class.
             */
            private String options;
            private int fullMark;
            private String studentAnswer;
            /**
             * Nothing ties this to the same entry's fullMark, so a value above it or below 0 is
             * stored as given.
             */
            private int studentScore;
            private String answerPicture;
            private String annotation;
            private String rightAnswer;
            private int rightItem;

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
