/*
 * Holds the detail of a paper a parent pushed to a student: a data object with the push title,
 * times and subject, plus a list of questions, each with its score and sub-questions. Every class
 * here implements Serializable, so the whole tree can be written with Java serialization provided
 * the lists placed in it are serializable too. No setters exist, so values reach the fields only
 * through direct field access. Any field not filled keeps its Java default: null for objects, 0
 * for numbers. DetailInfo and SubQuestionInfo sit beside DataBean rather than inside it, so other
 * code names them as ParentGrpAnswerBean.DetailInfo.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * 家长组卷的试卷详情：每道题的题干、选项、得分和作答
 */
public class ParentGrpAnswerBean extends ResultBean implements Serializable {
    /**
     * Null when never filled, so getData() needs a check before its fields are read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Questions of the paper in the order received; null or empty leaves nothing to list.
         */
        private List<DetailInfo> detailInfo;
        private String pushTitle;
        /**
         * The times are kept as text with no parsing here, so any format passes through as is.
         */
        private String pushTime;
        private String startTime;
        private String endTime;
        /**
         * An int, so an absent subject reads as 0 and cannot be told apart from a real subject 0.
         */
        private int subjectId;

        public List<DetailInfo> getDetailInfo() {
            return detailInfo;
        }

        public String getPushTitle() {
            return pushTitle;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getSubjectId() {
            return subjectId;
        }
    }

    /** 一道题；questionType 51 单选 52 判断 53 主观 54 多选，rightWrongFlg 1 对 0 错 2 未批阅 */
    public static class DetailInfo implements Serializable {
        private String questionNum;
        private String questionType;
        private String questionTypeName;
        /**
         * A long, unlike the string bank ids in OutwardBoundBean and ParentResBean, so moving it
         * into those needs String.valueOf.
         */
        private long questionBankId;
        private String questionContent;
        private String questionAnalysis;
        /**
         * Full marks and score are strings, so summing or comparing them needs parsing. For
         * example, "10" and "7.5" give a loss of 2.5 only after Double.parseDouble.
         */
        private String fullMarks;
        private String score;
        /**
         * An int, unlike the string flags elsewhere, so an unfilled flag reads as 0, the same
         * value as a wrong answer under the codes above.
         */
        private int rightWrongFlg;
        /**
         * Sub-questions of this question; each holds its own options, answer and images.
         */
        private List<SubQuestionInfo> subQuestionInfoList;

        public String getQuestionNum() {
            return questionNum;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public long getQuestionBankId() {
            return questionBankId;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public String getFullMarks() {
            return fullMarks;
        }

        public String getScore() {
            return score;
        }

        public int getRightWrongFlg() {
            return rightWrongFlg;
        }

        public List<SubQuestionInfo> getSubQuestionInfoList() {
            return subQuestionInfoList;
        }
    }

    /** 一道小题：题干、选项、答案、学生作答和作答图片 */
    public static class SubQuestionInfo implements Serializable {
        private String questionOptionsId;
        private String questionInfo;
        /**
         * Ten option fields A to J rather than a list, so a four-choice item leaves E through J
         * null.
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
        /**
         * The answer key and the student's answer are plain strings; comparing them is left to
         * callers.
         */
        private String questionAnswer;
        private String studentAnswer;
        /**
         * Up to five answer images as separate fields. No more than five can be held, and unused
         * slots stay null.
         */
        private String answerImage1;
        private String answerImage2;
        private String answerImage3;
        private String answerImage4;
        private String answerImage5;

        public String getQuestionOptionsId() {
            return questionOptionsId;
        }

        public String getQuestionInfo() {
            return questionInfo;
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

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public String getAnswerImage1() {
            return answerImage1;
        }

        public String getAnswerImage2() {
            return answerImage2;
        }

        public String getAnswerImage3() {
            return answerImage3;
        }

        public String getAnswerImage4() {
            return answerImage4;
        }

        public String getAnswerImage5() {
            return answerImage5;
        }
    }
}
