/*
 * Holds answer-detail questions. data is a list of DataBean questions, each with a type, full
 * mark, times, code, number, content and a list of AnswerBean sub-items. Each sub-item carries an
 * options id, a score, option info and ten option slots, A to J. Both nested classes implement
 * Serializable, so a question can be written out together with its sub-items; the outer response
 * class does not.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.io.Serializable;
import java.util.List;

public class AnswerDetailBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** 一道题：题型、题号、内容和选项 */
    public static class DataBean implements Serializable {
        /**
         * Neither nested class declares serialVersionUID, so the JVM computes one from the class
         * shape. Adding or removing a field changes that value, and copies serialized before the
         * change then fail to read.
         */
        private String questionTypeId;
        private String questionTypeName;
        /**
         * fullMark and each AnswerBean score are strings, so checking the sub-item scores against
         * the full mark needs parsing. For example, "2" and "3" sum to 5, which matches a fullMark
         * of "5".
         */
        private String fullMark;
        /**
         * endTime and answerPublicTime are carried on each question rather than once per response,
         * so every question holds its own copy.
         */
        private String endTime;
        private String answerPublicTime;
        private String questionCode;
        private String questionNum;
        private String questionContent;
        private String exerciseLibraryHomeworkQuestionId;
        /**
         * AnswerBean has to stay Serializable, because serializing a DataBean whose list holds a
         * non-serializable type throws NotSerializableException. The List implementation itself
         * must be serializable as well.
         */
        private List<AnswerBean> homeworkExerciseInfo;

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public String getFullMark() {
            return fullMark;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getAnswerPublicTime() {
            return answerPublicTime;
        }

        public String getQuestionCode() {
            return questionCode;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getExerciseLibraryHomeworkQuestionId() {
            return exerciseLibraryHomeworkQuestionId;
        }

        public List<AnswerBean> getHomeworkExerciseInfo() {
            return homeworkExerciseInfo;
        }
    }

    /** 一个小题或一组选项 */
    public static class AnswerBean implements Serializable {
        private String questionOptionsId;
        private String score;
        private String optionInfo;
        /**
         * Ten fixed option slots, A through J, the same as in ExcellentHomeworkQuestionBankBean.
         * Unused letters read null.
         */
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private String optionE;
        private String optionF;
        private String optionG;
        private String optionH;
        private String optionI;
        private String optionJ;

        public String getQuestionOptionsId() {
            return questionOptionsId;
        }

        public String getScore() {
            return score;
        }

        public String getOptionInfo() {
            return optionInfo;
        }

        public String getOptionA() {
            return optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public String getOptionC() {
            return optionC;
        }

        public String getOptionD() {
            return optionD;
        }

        public String getOptionE() {
            return optionE;
        }

        public String getOptionF() {
            return optionF;
        }

        public String getOptionG() {
            return optionG;
        }

        public String getOptionH() {
            return optionH;
        }

        public String getOptionI() {
            return optionI;
        }

        public String getOptionJ() {
            return optionJ;
        }
    }
}
