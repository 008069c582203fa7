package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/**
 * 强化练记录
 */
public class SinglePointBreachReportBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String spbtId;
            private String synExeId;
            private String title;
            private long createTime;
            private double examScoringRate;
            private double exerciseScoringRate;
            private String answerTime;

            public String getSpbtId() {
                return spbtId;
            }

            public void setSpbtId(String spbtId) {
                this.spbtId = spbtId;
            }

            public String getSynExeId() {
                return synExeId;
            }

            public void setSynExeId(String synExeId) {
                this.synExeId = synExeId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public double getExamScoringRate() {
                return examScoringRate;
            }

            public void setExamScoringRate(double examScoringRate) {
                this.examScoringRate = examScoringRate;
            }

            public double getExerciseScoringRate() {
                return exerciseScoringRate;
            }

            public void setExerciseScoringRate(double exerciseScoringRate) {
                this.exerciseScoringRate = exerciseScoringRate;
            }

            public String getAnswerTime() {
                return answerTime;
            }

            public void setAnswerTime(String answerTime) {
                this.answerTime = answerTime;
            }
        }
    }
}
