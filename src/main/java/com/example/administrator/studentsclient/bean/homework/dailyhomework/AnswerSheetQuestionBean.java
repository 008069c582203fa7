/*
 * Holds one answer sheet on top of ResultBean: a title, an id string, a list of question titles
 * and a list of QuestionsBean entries. Each QuestionsBean keeps one question's number, type,
 * options, right answer, card id, committed answer and a list of picked media. Most accessors pass
 * a field straight through, but two differ. setSelectMedia appends instead of replacing, and
 * getCommitAnswer rewrites choice-question answers into sorted order as a side effect of reading.
 */
package com.example.administrator.studentsclient.bean.homework.dailyhomework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AnswerSheetQuestionBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String homeworkTitle;
        private String homeworkStudentId;

        private List<String> questionsTitle;
        private List<QuestionsBean> questions;

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public String getHomeworkStudentId() {
            return homeworkStudentId;
        }

        public void setHomeworkStudentId(String homeworkStudentId) {
            this.homeworkStudentId = homeworkStudentId;
        }

        public List<String> getQuestionsTitle() {
            return questionsTitle;
        }

        public void setQuestionsTitle(List<String> questionsTitle) {
            this.questionsTitle = questionsTitle;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public static class QuestionsBean {

            private int questionNum;
            private String questionTypeId;
            private String exerciseTypeName;
            private String options;
            private String rightAnswer;
            private String answerCardID;
            private String commitAnswer;
            /**
             * Initialised to an empty list and never reassigned, so getSelectMedia never returns
             * null.
             */
            private List<LocalMedia> selectMedia = new ArrayList<>();

            public int getQuestionNum() {
                return questionNum;
            }

            public void setQuestionNum(int questionNum) {
                this.questionNum = questionNum;
            }

            public String getExerciseTypeName() {
                return exerciseTypeName;
            }

            public void setExerciseTypeName(String exerciseTypeName) {
                this.exerciseTypeName = exerciseTypeName;
            }

            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            /**
             * Returns the live list, so adding or removing through it changes this bean's media
             * directly.
             */
            public List<LocalMedia> getSelectMedia() {
                return selectMedia;
            }

            /**
             * Appends to the existing list instead of replacing it: two calls with two items each
             * leave four. A null argument makes addAll throw NullPointerException.
             */
            public void setSelectMedia(List<LocalMedia> selectMedia) {
                this.selectMedia.addAll(selectMedia);
            }

            /**
             * 选择题排序
             */
            public String getCommitAnswer() {
                // For a question whose questionTypeId equals
                // String.valueOf(Constants.CHOICE_QUESTION), a non-empty answer is split on
                // commas, sorted case-insensitively and joined back with a comma after every item.
                // The result is written back to the field, so reading has a side effect. For
                // example, "C,a,B" splits to C, a, B, sorts to a, B, C and returns "a,B,C,". A
                // second read splits "a,B,C," to the same three items, because split drops
                // trailing empty strings, so the result stays the same.
                if (String.valueOf(Constants.CHOICE_QUESTION).equals(questionTypeId)) { //只有选择题需要排序
                    if(StringUtil.isNotEmpty(commitAnswer,false)){
                        String[] split = commitAnswer.split(",");
                        // split never returns null, so only the length test matters. Input made
                        // only of commas, such as ",", splits to an empty array and is returned
                        // unchanged.
                        if(split!=null&&split.length>0){
                            List<String> asList = Arrays.asList(split);
                            // Arrays.asList wraps the split array as a fixed-size list that still
                            // allows sorting. The sort is stable, so items that are equal ignoring
                            // case, like "a" and "A", keep their input order, and duplicates are
                            // kept.
                            Collections.sort(asList,String.CASE_INSENSITIVE_ORDER);
                            commitAnswer ="";
                            for (int i = 0; i < asList.size(); i++) {
                                commitAnswer += asList.get(i)+",";
                            }
                            return commitAnswer;
                        }
                    }
                }
                return commitAnswer;
            }

            public void setCommitAnswer(String commitAnswer) {
                this.commitAnswer = commitAnswer;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public String getAnswerCardID() {
                return answerCardID;
            }

            public void setAnswerCardID(String answerCardID) {
                this.answerCardID = answerCardID;
            }


        }
    }
}
