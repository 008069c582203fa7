/*
 * Holds a list of questions served for practice and self-check. Each question carries its type,
 * text and analysis, plus a list of option groups that hold the answer key, the student's answer
 * and a right/wrong flag. The whole tree implements Serializable, from the response down to each
 * option group, so any level can be written with Java serialization as long as the lists set into
 * it are serializable. Every value, type codes and flags included, is a string, so callers compare
 * by string equality rather than numerically.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.io.Serializable;
import java.util.List;

/**
 * 题目列表（练习、自我检测）
 */
public class OutwardBoundBean extends ResultBean implements Serializable {
    /**
     * Questions in the order set; null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One question. It is Serializable so it can be written out alone, which also requires its
     * option list to be a serializable list.
     */
    public static class DataBean implements Serializable {
        private String questionBankId;
        /**
         * A string, so sorting by it is lexical: "10" comes before "2".
         */
        private String questionNum;
        /**
         * Because the codes are strings, a check looks like "51".equals(getQuestionType()). An
         * unknown or null code matches none of the four.
         */
        private String questionType;//51单选 52判断 53主观 54多选
        private String questionCode;
        private String questionTypeName;
        private String questionChildTypeName;
        private String questionContent;
        private String questionAnalysis;
        private String useFlag;
        /**
         * Each element holds its own answer key, student answer and flag, so a question's result
         * is read per element rather than from DataBean.
         */
        private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;

        public String getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(String questionBankId) {
            this.questionBankId = questionBankId;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(String questionCode) {
            this.questionCode = questionCode;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public String getQuestionChildTypeName() {
            return questionChildTypeName;
        }

        public void setQuestionChildTypeName(String questionChildTypeName) {
            this.questionChildTypeName = questionChildTypeName;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public void setQuestionAnalysis(String questionAnalysis) {
            this.questionAnalysis = questionAnalysis;
        }

        public String getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(String useFlag) {
            this.useFlag = useFlag;
        }

        public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
            return optionsInfoWithBLOBs;
        }

        public void setOptionsInfoWithBLOBs(List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs) {
            this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
        }

        /**
         * Options A to J are ten separate fields rather than a list, so a four-choice question
         * leaves E through J null.
         */
        public static class OptionsInfoWithBLOBsBean implements Serializable {
            private String id;
            private String optionInfo;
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
             * The answer key and the student's answer are plain strings, and judging a match is
             * left to callers. Under String.equals, a key of "AB" matches only a student answer
             * that is exactly "AB".
             */
            private String questionAnswer;
            private String studentAnswer;
            /**
             * Test with "1".equals(...) or "0".equals(...). A null flag matches neither, meaning
             * no result was set.
             */
            private String rightWrongFlg;//0错 1对

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOptionInfo() {
                return optionInfo;
            }

            public void setOptionInfo(String optionInfo) {
                this.optionInfo = optionInfo;
            }

            public String getOptionA() {
                return optionA;
            }

            public void setOptionA(String optionA) {
                this.optionA = optionA;
            }

            public String getOptionB() {
                return optionB;
            }

            public void setOptionB(String optionB) {
                this.optionB = optionB;
            }

            public String getOptionC() {
                return optionC;
            }

            public void setOptionC(String optionC) {
                this.optionC = optionC;
            }

            public String getOptionD() {
                return optionD;
            }

            public void setOptionD(String optionD) {
                this.optionD = optionD;
            }

            public String getOptionE() {
                return optionE;
            }

            public void setOptionE(String optionE) {
                this.optionE = optionE;
            }

            public String getOptionF() {
                return optionF;
            }

            public void setOptionF(String optionF) {
                this.optionF = optionF;
            }

            public String getOptionG() {
                return optionG;
            }

            public void setOptionG(String optionG) {
                this.optionG = optionG;
            }

            public String getOptionH() {
                return optionH;
            }

            public void setOptionH(String optionH) {
                this.optionH = optionH;
            }

            public String getOptionI() {
                return optionI;
            }

            public void setOptionI(String optionI) {
                this.optionI = optionI;
            }

            public String getOptionJ() {
                return optionJ;
            }

            public void setOptionJ(String optionJ) {
                this.optionJ = optionJ;
            }

            public String getQuestionAnswer() {
                return questionAnswer;
            }

            public void setQuestionAnswer(String questionAnswer) {
                this.questionAnswer = questionAnswer;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public void setStudentAnswer(String studentAnswer) {
                this.studentAnswer = studentAnswer;
            }

            public String getRightWrongFlg() {
                return rightWrongFlg;
            }

            public void setRightWrongFlg(String rightWrongFlg) {
                this.rightWrongFlg = rightWrongFlg;
            }
        }
    }
}
