/*
 * A read-only list of knowledge points. Each has a code, a name, three scoring rates stored as
 * doubles (exam, target and exercise) and an int exercise state.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

public class SinglePointBreachKnowledgeBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String knowledgePointCode;
        private String knowledgePointName;
        /**
         * The three rates share one type, so they can be compared directly. For example, an
         * exercise rate of 0.6 against a target of 0.8 leaves a gap of 0.2. Each rate reads 0.0
         * when absent.
         */
        private double examScoringRate;
        private double targetScoringRate;
        private double exerciseScoringRate;
        private int exerciseState;

        public String getKnowledgePointCode() {
            return knowledgePointCode;
        }

        public String getKnowledgePointName() {
            return knowledgePointName;
        }

        public double getExamScoringRate() {
            return examScoringRate;
        }

        public double getTargetScoringRate() {
            return targetScoringRate;
        }

        public double getExerciseScoringRate() {
            return exerciseScoringRate;
        }

        public int getExerciseState() {
            return exerciseState;
        }
    }
}
