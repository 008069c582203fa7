/*
 * Models the answer-sheet reply for viewing a homework. It inherits the common reply fields from
 * ResultBean and adds a DataBean with the homework title, publishing and answer-upload states,
 * supplementary answer content and file, and a list of per-question rows. Most values are kept as
 * Strings even where the sample shows numbers, such as questions and uploadAnswer, so they are
 * compared as text. Each AnswerCardInfoListBean row holds one question's number, type, right
 * answer and options, two BigDecimal scores and an int answerType.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.math.BigDecimal;
import java.util.List;

/***
 *
 *   查看作业 查看作业答题卡的model
 */

public class ExcellentHomeworkAnswerSheetBean extends ResultBean{


    /**
     * data : {"answerCardInfoList":[],"homeworkTitle":"111","questions":"0","answerPublicTime":"2019-03-12 14:46:00","uploadAnswer":"0","pathId":null}
     */

    private DataBean data;

    /**
     * Returns null until setData is called, so callers must check it before reading any of the
     * answer-sheet fields.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * answerCardInfoList : []
         * homeworkTitle : 111
         * questions : 0
         * answerPublicTime : 2019-03-12 14:46:00
         * uploadAnswer : 0
         * pathId : null
         */

        private String homeworkTitle;
        /**
         * Text, not a number. The sample gives 0 as a string, so numeric use needs parsing and a
         * null check first.
         */
        private String questions;
        private String publishedState;
        private String supplementAnswerContent;
        private String supplementAnswerFile;
        /**
         * A String, not a boolean, so this getter returns text despite its is-prefix, and callers
         * must compare strings rather than test a flag.
         */
        private String isExistSupplementAnswer;

        /**
         * Kept as the raw text from the reply, shaped year-month-day hour:minute:second in the
         * sample. It is never parsed into a date here.
         */
        private String answerPublicTime;
        private String uploadAnswer;
        /**
         * Typed Object because the sample shows null. Whatever is set comes back unchanged.
         */
        private Object pathId;
        /**
         * Per-question rows. The sample shows the list empty, so callers must handle an empty list
         * as well as null.
         */
        private List<AnswerCardInfoListBean> answerCardInfoList;

        public String getPublishedState() {
            return publishedState;
        }

        public void setPublishedState(String publishedState) {
            this.publishedState = publishedState;
        }

        public String getSupplementAnswerContent() {
            return supplementAnswerContent;
        }

        public void setSupplementAnswerContent(String supplementAnswerContent) {
            this.supplementAnswerContent = supplementAnswerContent;
        }

        public String getSupplementAnswerFile() {
            return supplementAnswerFile;
        }

        public void setSupplementAnswerFile(String supplementAnswerFile) {
            this.supplementAnswerFile = supplementAnswerFile;
        }

        public String getIsExistSupplementAnswer() {
            return isExistSupplementAnswer;
        }

        public void setIsExistSupplementAnswer(String isExistSupplementAnswer) {
            this.isExistSupplementAnswer = isExistSupplementAnswer;
        }


        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public String getQuestions() {
            return questions;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public String getAnswerPublicTime() {
            return answerPublicTime;
        }

        public void setAnswerPublicTime(String answerPublicTime) {
            this.answerPublicTime = answerPublicTime;
        }

        public String getUploadAnswer() {
            return uploadAnswer;
        }

        public void setUploadAnswer(String uploadAnswer) {
            this.uploadAnswer = uploadAnswer;
        }

        public Object getPathId() {
            return pathId;
        }

        public void setPathId(Object pathId) {
            this.pathId = pathId;
        }

        public List<AnswerCardInfoListBean> getAnswerCardInfoList() {
            return answerCardInfoList;
        }

        public void setAnswerCardInfoList(List<AnswerCardInfoListBean> answerCardInfoList) {
            this.answerCardInfoList = answerCardInfoList;
        }

        /**
         * One question's row on the answer sheet. Scores are BigDecimal for exact values, while
         * questionNo and answerType are ints that read 0 when absent.
         */
        public static class AnswerCardInfoListBean {
            /**
             * A plain int with no parsing or range check, so it reads 0 until setAnswerType is
             * called.
             */
            private int answerType;
            /**
             * questionTypeName : 1
             * questionNo : 1
             * rightAnswer : D
             * score : 2
             * options : 1
             * questionTypeId : 70c294ad20d811e8902d506b8d8d682e
             * answerType : 1
             * studentScore : 0
             */

            private String questionTypeName;
            /**
             * An int, so it can be sorted and compared numerically, unlike the text fields beside
             * it.
             */
            private int questionNo;
            private String rightAnswer;
            /**
             * BigDecimal keeps decimal scores exact. Compare with compareTo, since equals also
             * checks scale: 2.0 and 2.00 are not equal under equals.
             */
            private BigDecimal score;
            /**
             * Held as one String, so any splitting into separate options happens outside this
             * bean.
             */
            private String options;
            /**
             * The sample value is a long hex-like string, so it is held as text and compared with
             * equals.
             */
            private String questionTypeId;
            /**
             * Same BigDecimal handling as score. It is null when never set, so arithmetic on it
             * needs a null check.
             */
            private BigDecimal studentScore;

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public void setQuestionTypeName(String questionTypeName) {
                this.questionTypeName = questionTypeName;
            }

            public int getQuestionNo() {
                return questionNo;
            }

            public void setQuestionNo(int questionNo) {
                this.questionNo = questionNo;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public BigDecimal getScore() {
                return score;
            }

            public void setScore(BigDecimal score) {
                this.score = score;
            }

            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            public BigDecimal getStudentScore() {
                return studentScore;
            }

            public void setStudentScore(BigDecimal studentScore) {
                this.studentScore = studentScore;
            }

                    /* 自己定义的 判断主客观题 不用解析*/

            public int getAnswerType() {
                return answerType;
            }

            public void setAnswerType(int answerType) {
                this.answerType = answerType;
            }
        }
    }
}
