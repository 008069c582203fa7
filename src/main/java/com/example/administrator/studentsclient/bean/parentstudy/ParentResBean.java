/*
 * Holds one question's answer on the client: its type, number and bank id, the option rows with
 * their ticks for choice questions, and image paths for subjective ones. Unlike the response beans
 * it has setters for every field, so code builds and edits it step by step. It and its SelectBean
 * rows implement Serializable, so a filled instance can be written with Java serialization when
 * its lists are serializable.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import java.io.Serializable;
import java.util.List;

/**
 * 一道题的作答：选项和主观题图片
 */
public class ParentResBean implements Serializable {
    /**
     * A type code kept as a string; this class does not check it against any set of values.
     */
    private String type;
    private String questionNum;
    private String questionBankId;
    /**
     * Nothing ties this count to the size of selectBeanList, so the code that sets them must keep
     * the two in step.
     */
    private int selectCount;//小题数
    /**
     * Compared as a string, so a null value matches none of the three codes.
     */
    private String subjectiveQuestionsScore;//0错 1对 2未批阅
    /**
     * Rows of the question in display order. A row is either a sub-question title or an option,
     * and itemType tells them apart.
     */
    private List<SelectBean> selectBeanList;
    /**
     * Plain path strings; null or empty means no image was set.
     */
    private List<String> subjectBean;//主观题图片
    /**
     * A string, so adding up scores needs parsing first.
     */
    private String questionScore;//本题分值

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getQuestionBankId() {
        return questionBankId;
    }

    public void setQuestionBankId(String questionBankId) {
        this.questionBankId = questionBankId;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public String getSubjectiveQuestionsScore() {
        return subjectiveQuestionsScore;
    }

    public void setSubjectiveQuestionsScore(String subjectiveQuestionsScore) {
        this.subjectiveQuestionsScore = subjectiveQuestionsScore;
    }

    public List<SelectBean> getSelectBeanList() {
        return selectBeanList;
    }

    public void setSelectBeanList(List<SelectBean> selectBeanList) {
        this.selectBeanList = selectBeanList;
    }

    public List<String> getSubjectBean() {
        return subjectBean;
    }

    public void setSubjectBean(List<String> subjectBean) {
        this.subjectBean = subjectBean;
    }

    public String getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(String questionScore) {
        this.questionScore = questionScore;
    }

    /**
     * One row of the answer list; title rows and option rows share this type.
     */
    public static class SelectBean implements Serializable {
        private String content;
        /**
         * Compared as a string, so any value other than the two named ones matches neither.
         */
        private String itemType;//title或option
        /**
         * Built from two parts, so two sub-questions that each have option A still get distinct
         * ids.
         */
        private String optionID;//小题序号加选项
        /**
         * An int, while questionOptionsId is a string; both are kept exactly as set.
         */
        private int questionId;
        private String questionOptionsId;
        private String questionAnswer;
        private String questionType;
        private String studentAnswer;
        /**
         * Whether this option is picked. False until set, so a new row starts unpicked.
         */
        private boolean checked;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getOptionID() {
            return optionID;
        }

        public void setOptionID(String optionID) {
            this.optionID = optionID;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getQuestionOptionsId() {
            return questionOptionsId;
        }

        public void setQuestionOptionsId(String questionOptionsId) {
            this.questionOptionsId = questionOptionsId;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
