/*
 * Holds homework question details as a read-only list: number, text, analysis and answer entries
 * borrowed from AnswerDetailBean.AnswerBean.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerDetailBean;

import java.util.List;

/**
 * 作业试题详情：题号、题干、选项和解析
 */
public class ItemAnswerDetailBean extends ResultBean {
    /**
     * No setter exists, so this list and the fields below are filled only by code that writes
     * fields directly, such as reflection. Otherwise they stay null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String questionNum;
        private String questionContent;
        private String questionAnalysis;
        /**
         * Reuses the answer type of the excellent-homework beans, so any change to
         * AnswerDetailBean.AnswerBean changes what this list holds.
         */
        private List<AnswerDetailBean.AnswerBean> homeworkExerciseInfo;

        public String getQuestionNum() {
            return questionNum;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public List<AnswerDetailBean.AnswerBean> getHomeworkExerciseInfo() {
            return homeworkExerciseInfo;
        }
    }
}
