/*
 * Carries the per-question results of an interactive practice as a list of DataBean: the question
 * type id, the correct answer, the submitted answer, the answer picture addresses and the class
 * correct rate. questionTypeId is a String, so code that branches on type compares text such as
 * "122" rather than ints.
 */
package com.example.administrator.studentsclient.bean.homework.syncClassroom;

import java.util.List;

/**
 * 互动练习每道题的作答：题型（122 判断，123、124 主观）、正确答案、学生答案与图片、班级正确率。
 */
public class PracticeQuestionAnswerBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String questionTypeId;
        private String rightAnswer;
        private String commitAnswer;
        /**
         * The list can be null if never set, so check it before iterating or indexing.
         */
        private List<String> answerPictureList;
        private double correctRate;

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public String getRightAnswer() {
            return rightAnswer;
        }

        public String getCommitAnswer() {
            return commitAnswer;
        }

        public List<String> getAnswerPictureList() {
            return answerPictureList;
        }

        public double getCorrectRate() {
            return correctRate;
        }
    }
}
