/*
 * Holds the result of a homework answer query under data: totals for the whole homework (full
 * mark, right item count and score), a title and a list of per-question detail items. Each detail
 * item carries the student's answer and score, the right answer, an annotation, an answer picture,
 * question text and analysis, and option entries typed as
 * QuestionSerialNumberBean.DataBean.OptionsInfoListBean. The beans only store values. Nothing here
 * checks that item scores add up to the total or that a score stays within its full mark.
 */
package com.example.administrator.studentsclient.bean.homework.syncClassroom;

import java.util.List;

public class QuestionStudentAnswerBean extends BaseBean {

    /**
     * data : {"fullMark":0,"rightItemNum":0,"score":0,"teacherName":"","headUrl":"","endTime":"","answerPublicTime":"","homeworkTitle":"","homeworkDetailItemList":[{"fullMark":1,"studentAnswer":"2","studentScore":0,"rightItem":0,"annotation":"还是错误","answerPicture":""},{"rightAnswer":"3","fullMark":1,"studentAnswer":"2","studentScore":0,"rightItem":0,"annotation":"","answerPicture":""}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three totals are int, so they read 0 until set, and a real zero cannot be told apart
     * from a missing value.
     */
    public static class DataBean {
        /**
         * fullMark : 0
         * rightItemNum : 0
         * score : 0
         * teacherName :
         * headUrl :
         * endTime :
         * answerPublicTime :
         * homeworkTitle :
         * homeworkDetailItemList : [{"fullMark":1,"studentAnswer":"2","studentScore":0,"rightItem":0,"annotation":"还是错误","answerPicture":""},{"rightAnswer":"3","fullMark":1,"studentAnswer":"2","studentScore":0,"rightItem":0,"annotation":"","answerPicture":""}]
         */

        private int fullMark;
        private int rightItemNum;
        private int score;
        /**
         * teacherName, headUrl, endTime and answerPublicTime are untyped. The sample shows them
         * empty, and a caller must check the runtime type before treating one as text.
         */
        private Object teacherName;
        private Object headUrl;
        private Object endTime;
        private Object answerPublicTime;
        private String homeworkTitle;
        /**
         * Null until set and possibly empty, so callers must test both before indexing.
         */
        private List<HomeworkDetailItemListBean> homeworkDetailItemList;

        public int getFullMark() {
            return fullMark;
        }

        public void setFullMark(int fullMark) {
            this.fullMark = fullMark;
        }

        public int getRightItemNum() {
            return rightItemNum;
        }

        public void setRightItemNum(int rightItemNum) {
            this.rightItemNum = rightItemNum;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public Object getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(Object teacherName) {
            this.teacherName = teacherName;
        }

        public Object getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(Object headUrl) {
            this.headUrl = headUrl;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getAnswerPublicTime() {
            return answerPublicTime;
        }

        public void setAnswerPublicTime(Object answerPublicTime) {
            this.answerPublicTime = answerPublicTime;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public List<HomeworkDetailItemListBean> getHomeworkDetailItemList() {
            return homeworkDetailItemList;
        }

        public void setHomeworkDetailItemList(List<HomeworkDetailItemListBean> homeworkDetailItemList) {
            this.homeworkDetailItemList = homeworkDetailItemList;
        }

        /**
         * The sample's first item has no rightAnswer key while the second has one, so rightAnswer
         * stays null for items that omit it. In that sample both items have fullMark 1 and
         * studentScore 0.
         */
        public static class HomeworkDetailItemListBean {
            /**
             * fullMark : 1
             * studentAnswer : 2
             * studentScore : 0
             * rightItem : 0
             * annotation : 还是错误
             * answerPicture :
             * rightAnswer : 3
             */
            private String questionNo;
            /**
             * questionNo, questionTypeName, questionTypeId and options are strings, so the type id
             * is compared as text. cardContentList and currect do not appear in the sample and
             * stay null unless set.
             */
            private String questionTypeName;
            private String questionTypeId;
            private String options;
            private List<String> cardContentList;
            private String currect;

            /**
             * Per-item marks and scores are int, defaulting to 0, and are not linked to the outer
             * totals.
             */
            private int fullMark;
            private String studentAnswer;
            private int studentScore;
            private int rightItem;
            private String annotation;
            private String answerPicture;
            /**
             * Left null whenever the response item has no rightAnswer.
             */
            private String rightAnswer;
            private String questionAnalysis;
            private String questionContent;
            //通过getOptionsInfoList/setOptionsInfoList访问
            private List<QuestionSerialNumberBean.DataBean.OptionsInfoListBean> homeworkExerciseInfo;

            /**
             * Reads homeworkExerciseInfo under a different name, so renaming either the field or
             * this method does not rename the other.
             */
            public List<QuestionSerialNumberBean.DataBean.OptionsInfoListBean> getOptionsInfoList() {
                return homeworkExerciseInfo;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public String getQuestionAnalysis() {
                return questionAnalysis;
            }

            public void setQuestionAnalysis(String questionAnalysis) {
                this.questionAnalysis = questionAnalysis;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            /**
             * Stores the given list reference without copying, so later changes to that list show
             * through getOptionsInfoList.
             */
            public void setOptionsInfoList(List<QuestionSerialNumberBean.DataBean.OptionsInfoListBean> optionsInfoList) {
                this.homeworkExerciseInfo = optionsInfoList;
            }

            public List<String> getCardContentList() {
                return cardContentList;
            }

            public void setCardContentList(List<String> cardContentList) {
                this.cardContentList = cardContentList;
            }

            public String getCurrect() {
                return currect;
            }

            public void setCurrect(String currect) {
                this.currect = currect;
            }

            public String getQuestionNo() {
                return questionNo;
            }

            public void setQuestionNo(String questionNo) {
                this.questionNo = questionNo;
            }

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public void setQuestionTypeName(String questionTypeName) {
                this.questionTypeName = questionTypeName;
            }

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public int getFullMark() {
                return fullMark;
            }

            public void setFullMark(int fullMark) {
                this.fullMark = fullMark;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public void setStudentAnswer(String studentAnswer) {
                this.studentAnswer = studentAnswer;
            }

            public int getStudentScore() {
                return studentScore;
            }

            public void setStudentScore(int studentScore) {
                this.studentScore = studentScore;
            }

            public int getRightItem() {
                return rightItem;
            }

            public void setRightItem(int rightItem) {
                this.rightItem = rightItem;
            }

            public String getAnnotation() {
                return annotation;
            }

            public void setAnnotation(String annotation) {
                this.annotation = annotation;
            }

            public String getAnswerPicture() {
                return answerPicture;
            }

            public void setAnswerPicture(String answerPicture) {
                this.answerPicture = answerPicture;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }
        }
    }
}
