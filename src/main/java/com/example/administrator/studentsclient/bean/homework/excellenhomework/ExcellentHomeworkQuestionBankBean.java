/*
 * A read-only holder for question bank entries. Each data entry has question content, an analysis
 * and a list of exercise infos. Each exercise info has a type id, an answer, option info and ten
 * fixed option slots, A through J. Readers go getData(), then getHomeworkExerciseInfo() for each
 * question, then the per-option getters, and every list can be null.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

public class ExcellentHomeworkQuestionBankBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String questionContent;
        private String questionAnalysis;
        /**
         * A question holds a list rather than a single exercise info, so callers must loop over
         * it. The list is null when unset.
         */
        private List<HomeworkExerciseInfoBean> homeworkExerciseInfo;

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public List<HomeworkExerciseInfoBean> getHomeworkExerciseInfo() {
            return homeworkExerciseInfo;
        }

        public static class HomeworkExerciseInfoBean {
            private String questionTypeId;
            private String questionAnswer;
            /**
             * optionInfo sits beside the ten per-letter fields, and nothing here derives one from
             * the other.
             */
            private String optionInfo;
            /**
             * There are exactly ten slots, A to J, so an eleventh option has no field to hold it.
             * Unused letters read null. For example, if A to D are set and E is null, four slots
             * are filled.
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

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public String getQuestionAnswer() {
                return questionAnswer;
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
}
