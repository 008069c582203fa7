/*
 * Holds one question's answer state in two lists: per-question entries with a number, a page index
 * and an answered flag, and per-option entries with a position, a checked flag and a page index.
 * Both list setters copy the given items into lists this bean creates on first use and then
 * reuses, so the getters always hand back that same owned list, and later edits to the caller's
 * list do not show here. The outer class and both nested classes are Serializable, as is the
 * ArrayList behind each list field.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnswerStateTempBean implements Serializable {
    private String questionTypeName;
    /**
     * Plain int view code with no range check; reads 0 until set.
     */
    private int questionTypeView;
    private String questionNum;//问题题号
    /**
     * Null until setOnlyOneQuestionList first runs; after that it stays the same list object, only
     * cleared and refilled.
     */
    private List<OnlyOneQuestionBean> onlyOneQuestionList;
    private List<MultipleAnswerBean> homeworkExerciseInfo;//选择题答案集合//只有一个问题对象，多个答案

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }


    public int getQuestionTypeView() {
        return questionTypeView;
    }

    public void setQuestionTypeView(int questionTypeView) {
        this.questionTypeView = questionTypeView;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public List<OnlyOneQuestionBean> getOnlyOneQuestionList() {
        return onlyOneQuestionList;
    }

    /**
     * The argument must not be null: the owned list is cleared first, then addAll of null throws
     * NullPointerException. A list taken earlier from the getter sees the new items, e.g. if it
     * held 3 entries, a call with 2 leaves it holding just those 2.
     */
    public void setOnlyOneQuestionList(List<OnlyOneQuestionBean> onlyOneQuestionList) {
        if (this.onlyOneQuestionList == null) {
            this.onlyOneQuestionList = new ArrayList<>();
        } else {
            this.onlyOneQuestionList.clear();
        }
        this.onlyOneQuestionList.addAll(onlyOneQuestionList);
    }

    public List<MultipleAnswerBean> getHomeworkExerciseInfo() {
        return homeworkExerciseInfo;
    }

    /**
     * Same copy rule as setOnlyOneQuestionList: the owned list is made once, cleared on each call
     * and refilled, and a null argument throws NullPointerException.
     */
    public void setHomeworkExerciseInfo(List<MultipleAnswerBean> homeworkExerciseInfo) {
        if (this.homeworkExerciseInfo == null) {
            this.homeworkExerciseInfo = new ArrayList<>();
        } else {
            this.homeworkExerciseInfo.clear();
        }
        this.homeworkExerciseInfo.addAll(homeworkExerciseInfo);
    }


    public static class OnlyOneQuestionBean implements Serializable {
        private String oneQuestionNum;//问题题号
        private int onePageIndex;//全在页面信息
        private boolean oneIsAnswer;//该问题是否回答了的标题

        public String getOneQuestionNum() {
            return oneQuestionNum;
        }

        public void setOneQuestionNum(String oneQuestionNum) {
            this.oneQuestionNum = oneQuestionNum;
        }

        public int getOnePageIndex() {
            return onePageIndex;
        }

        public void setOnePageIndex(int onePageIndex) {
            this.onePageIndex = onePageIndex;
        }

        public boolean isOneIsAnswer() {
            return oneIsAnswer;
        }

        public void setOneIsAnswer(boolean oneIsAnswer) {
            this.oneIsAnswer = oneIsAnswer;
        }
    }

    public static class MultipleAnswerBean implements Serializable {

        private int position;//是第几个选而项？
        private boolean isChecked;//是或否已选
        private int multiplePageIndex;//答案的题号。

        public int getMultiplePageIndex() {
            return multiplePageIndex;
        }

        public void setMultiplePageIndex(int multiplePageIndex) {
            this.multiplePageIndex = multiplePageIndex;
        }


        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
