package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/**
 * 单点突破的知识点
 */
public class SinglePointBreachKnowledgeBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String knowledgePointCode;
        private String knowledgePointName;
        private double examScoringRate;
        private double targetScoringRate;
        private double exerciseScoringRate;
        private int exerciseState;//0未练习

        public String getKnowledgePointCode() {
            return knowledgePointCode;
        }

        public void setKnowledgePointCode(String knowledgePointCode) {
            this.knowledgePointCode = knowledgePointCode;
        }

        public String getKnowledgePointName() {
            return knowledgePointName;
        }

        public void setKnowledgePointName(String knowledgePointName) {
            this.knowledgePointName = knowledgePointName;
        }

        public double getExamScoringRate() {
            return examScoringRate;
        }

        public void setExamScoringRate(double examScoringRate) {
            this.examScoringRate = examScoringRate;
        }

        public double getTargetScoringRate() {
            return targetScoringRate;
        }

        public void setTargetScoringRate(double targetScoringRate) {
            this.targetScoringRate = targetScoringRate;
        }

        public double getExerciseScoringRate() {
            return exerciseScoringRate;
        }

        public void setExerciseScoringRate(double exerciseScoringRate) {
            this.exerciseScoringRate = exerciseScoringRate;
        }

        public int getExerciseState() {
            return exerciseState;
        }

        public void setExerciseState(int exerciseState) {
            this.exerciseState = exerciseState;
        }
    }
}
