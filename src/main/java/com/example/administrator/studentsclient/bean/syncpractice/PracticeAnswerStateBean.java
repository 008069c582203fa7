/*
 * Serializable holder for a question type's name, view code, number and type, plus two lists of
 * per-question answer records. Both record types carry a page index, a student answer string and a
 * flag string; OnlyOneQuestionBean also has its own number, and MultipleAnswerBean has a position.
 * The list setters copy items into a list the bean owns, so later changes to the caller's list
 * don't reach the bean. The getters hand out that owned list directly. The nested record types
 * also implement Serializable, so the whole bean can go through Java serialization.
 */
package com.example.administrator.studentsclient.bean.syncpractice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PracticeAnswerStateBean implements Serializable{
    private String questionTypeName;
    private int questionTypeView;
    private String questionNum;
    private String questionType;
    /**
     * Only the setter assigns this field, so it is an ArrayList owned by this bean once set and
     * null before the first set.
     */
    private List<OnlyOneQuestionBean> onlyOneQuestionList;
    private List<MultipleAnswerBean> homeworkExerciseInfo;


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

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * Returns the live internal list, not a copy, so edits made through it change the bean; it
     * returns null if the setter was never called.
     */
    public List<OnlyOneQuestionBean> getOnlyOneQuestionList() {
        return onlyOneQuestionList;
    }

    // Copies the given items into this bean's own list instead of keeping the caller's list
    public void setOnlyOneQuestionList(List<OnlyOneQuestionBean> onlyOneQuestionList) {
        // Passing this bean's own list back keeps its current contents.
        if(onlyOneQuestionList != null && onlyOneQuestionList == this.onlyOneQuestionList){
            // Without this early return, clear() below would empty the argument itself, since it
            // is the same object, and addAll would then copy nothing.
            return;
        }
        // With a null argument this branch still runs before addAll throws, so a null call leaves
        // the bean holding an empty list instead of its old items.
        if(this.onlyOneQuestionList == null){
            this.onlyOneQuestionList = new ArrayList<>();

        }else{
            // For example, if the bean holds 3 items and the new list has 2, clear drops the 3, so
            // the result has exactly those 2 and not 5.
            this.onlyOneQuestionList.clear();
        }
        // A null argument makes addAll throw NullPointerException.
        this.onlyOneQuestionList.addAll(onlyOneQuestionList);
    }

    public List<MultipleAnswerBean> getHomeworkExerciseInfo() {
        return homeworkExerciseInfo;
    }

    // Copies the given items into this bean's own list instead of keeping the caller's list
    public void setHomeworkExerciseInfo(List<MultipleAnswerBean> homeworkExerciseInfo) {
        // The check compares identity, not equality, so an equal but separate list still goes
        // through the clear-and-copy path.
        if(homeworkExerciseInfo != null && homeworkExerciseInfo == this.homeworkExerciseInfo){
            return;
        }
        if(this.homeworkExerciseInfo == null){
            this.homeworkExerciseInfo = new ArrayList<>();
        }else{
            this.homeworkExerciseInfo.clear();
        }
        // Same rules: the argument must be non-null, and the list from
        // getHomeworkExerciseInfo is kept as it is.
        this.homeworkExerciseInfo.addAll(homeworkExerciseInfo);
    }

    /**
     * This type must be Serializable because the outer bean's list holds its instances, and a
     * non-serializable element would make serializing the outer bean fail.
     */
    public static class OnlyOneQuestionBean implements Serializable{

        private String oneQuestionNum;
        private int onePageIndex;
        private String studentAnswer;
        private String rightWrongFlg;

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

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public String getRightWrongFlg() {
            return rightWrongFlg;
        }

        public void setRightWrongFlg(String rightWrongFlg) {
            this.rightWrongFlg = rightWrongFlg;
        }
    }

    /**
     * This type is Serializable for the same reason, since instances sit in homeworkExerciseInfo.
     */
    public static class MultipleAnswerBean implements Serializable{

        private int multiplePageIndex;
        private int position;
        private String studentAnswer;
        private String rightWrongFlg;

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

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public String getRightWrongFlg() {
            return rightWrongFlg;
        }

        public void setRightWrongFlg(String rightWrongFlg) {
            this.rightWrongFlg = rightWrongFlg;
        }
    }
}
