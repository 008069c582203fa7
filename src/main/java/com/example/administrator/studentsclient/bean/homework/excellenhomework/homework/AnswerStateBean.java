package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so a whole answer state can be passed or stored in one piece. The nested AnswerBean
 * must stay Serializable too, because a list of it is a field here.
 */
public class AnswerStateBean implements Serializable {

    private String questionCode;//问题唯一标志
    private String questionTypeId;//问题类型
    private String questionTypeName;
    private String subjectiveQuestionsScore;//主观题分数
    private String questionNum;//问题题号
    private int pageIndex;//全在页面信息
    private List<AnswerBean> homeworkExerciseInfo;//选择题答案集合
    private List<String> selectedImages;//主观题上传的图片

    public String getSubjectiveQuestionsScore() {
        return subjectiveQuestionsScore;
    }

    public void setSubjectiveQuestionsScore(String subjectiveQuestionsScore) {
        this.subjectiveQuestionsScore = subjectiveQuestionsScore;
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

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Null until the setter has been called once.
     */
    public List<String> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Copies into a list this bean owns and reuses it: the list is cleared, then refilled, unless
     * the owned list itself is passed, which leaves it as it is. Later
     * edits to the caller's list do not reach here, but a list taken earlier from the getter sees
     * the new contents. A null argument leaves an empty list.
     */
    public void setSelectedImages(List<String> selectedImages) {
        if (selectedImages != null && selectedImages == this.selectedImages) {
            return;
        }
        if (this.selectedImages == null) {
            this.selectedImages = new ArrayList<>();
        } else {
            this.selectedImages.clear();
        }
        if (selectedImages != null) {
            this.selectedImages.addAll(selectedImages);
        }
    }


    public List<AnswerBean> getHomeworkExerciseInfo() {
        return homeworkExerciseInfo;
    }

    /**
     * Unlike the image list, this keeps the caller's list itself, so edits on either side are
     * shared.
     */
    public void setHomeworkExerciseInfo(List<AnswerBean> homeworkExerciseInfo) {
        this.homeworkExerciseInfo = homeworkExerciseInfo;
    }



    /**
     * 选择题答案
     */

    public static class AnswerBean implements Serializable {
        private String questionOptionsId;//选择的选项ID
        private int position;//是第几个选而项？
        private boolean isChecked;//是或否已选

        public String getQuestionOptionsId() {
            return questionOptionsId;
        }

        public void setQuestionOptionsId(String questionOptionsId) {
            this.questionOptionsId = questionOptionsId;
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
