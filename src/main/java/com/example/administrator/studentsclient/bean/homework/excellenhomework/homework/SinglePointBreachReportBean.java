/*
 * A read-only list of report entries wrapped in a data object. Each entry has two string ids, a
 * title, a long createTime, an answerTime string, and exam and exercise scoring rates stored as
 * doubles.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

public class SinglePointBreachReportBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String spbtId;
            private String synExeId;
            private String title;
            /**
             * createTime is a long and answerTime is a string, so the two cannot be compared
             * without converting one of them.
             */
            private long createTime;
            private String answerTime;
            /**
             * Both rates are doubles, so their difference is plain subtraction. For example, an
             * exercise rate of 0.75 against an exam rate of 0.5 gives 0.25.
             */
            private double examScoringRate;
            private double exerciseScoringRate;

            public String getSpbtId() {
                return spbtId;
            }

            public String getSynExeId() {
                return synExeId;
            }

            public String getTitle() {
                return title;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getAnswerTime() {
                return answerTime;
            }

            public double getExamScoringRate() {
                return examScoringRate;
            }

            public double getExerciseScoringRate() {
                return exerciseScoringRate;
            }
        }
    }
}
