/*
 * Carries a homework's questions as a list of DataBean, each with its number, stem, analysis and a
 * list of OptionsInfoListBean sub-questions. Each sub-question stores ten fixed option fields, A
 * to J, rather than a list, plus the answer and an int type id. A display loop must therefore read
 * each option getter in turn and skip null or empty options.
 */
package com.example.administrator.studentsclient.bean.homework.syncClassroom;

import java.util.List;

/**
 * 作业的题目：题号、题干、解析与选项。
 */
public class QuestionSerialNumberBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * questionNum is a String, so sorting by it as text puts "10" before "2". Convert it to a
         * number before ordering numerically.
         */
        private String questionNum;
        private String questionContent;
        private String questionAnalysis;
        private List<OptionsInfoListBean> optionsInfoList;

        public String getQuestionNum() {
            return questionNum;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public List<OptionsInfoListBean> getOptionsInfoList() {
            return optionsInfoList;
        }

        /**
         * 一道小题的题干（optionInfo）、选项 A 到 J、答案与题型（122 为判断题）。
         */
        public static class OptionsInfoListBean {
            /**
             * Options A to J are separate fields, so the count of real options is found only by
             * checking each one for null or empty.
             */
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
            /**
             * optionJ is the last slot. A question with more than ten choices cannot be held by
             * this class.
             */
            private String optionJ;
            /**
             * questionAnswer is plain text, and matching it against a chosen option is left to the
             * caller.
             */
            private String questionAnswer;
            /**
             * questionOptionsId is an int, unlike the String questionTypeId in
             * PracticeQuestionAnswerBean, so a type such as 122 is compared as a number here.
             */
            private int questionOptionsId;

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

            public String getQuestionAnswer() {
                return questionAnswer;
            }

            public int getQuestionOptionsId() {
                return questionOptionsId;
            }
        }
    }
}
