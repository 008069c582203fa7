/*
 * Collects one parent-assigned paper submission: identifiers, timing strings and a list of
 * QuestionInfoList entries, one per question. clone() makes a copy whose question list is new,
 * built from fresh entries by copyWithoutPics, which copies every entry field except pics. Callers
 * can therefore change the clone's entries without touching the original's, but the clone carries
 * no pictures. All other fields are Strings or an int, so the shallow super.clone() copy of them
 * is enough.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Cloneable so that super.clone() in clone() succeeds, and Serializable together with
 * its nested entry type.
 */
public class ParentHWSubmitBean extends ResultBean implements Serializable,Cloneable {
    private String parentPaperId;
    private String subjectId;
    private String studentNo;
    private String schoolId;
    /**
     * The only field given an initial value; it reads as a non-null empty String until set
     * otherwise.
     */
    private String errorQuestionBankId="";
    private String uid;
    /**
     * Held as a single String, not a List, and nothing here splits or checks it.
     */
    private String questionNumList;
    private String parentTitle;
    private int paperType;
    private String answerStartTime;
    private String answerEndTime;
    private String classId;
    private String behavior;
    private List<QuestionInfoList> questionInfoList;

    /**
     * questionInfoList must be non-null before this is called, because the loop reads it without a
     * check. The result must be cast back to ParentHWSubmitBean by the caller.
     */
    @Override
    public Object clone() {
        // Stays null if super.clone() throws, and that null is what gets returned.
        ParentHWSubmitBean stu = null;
        try {
            // super.clone() copies fields shallowly. The questionInfoList is then replaced with a
            // new list of copied QuestionInfoList objects, so this bean's entries are untouched.
            stu = (ParentHWSubmitBean) super.clone();
            List<QuestionInfoList> copies = new ArrayList<QuestionInfoList>();
            // For example, two entries in this bean produce two new entries in the clone, in the
            // same order, each with pics left null.
            for (QuestionInfoList list : getQuestionInfoList()) {
                copies.add(copyWithoutPics(list));
            }
            stu.setQuestionInfoList(copies);
        } catch (CloneNotSupportedException e) {
            // The failure is only printed; the caller sees a null return, not an exception.
            e.printStackTrace();
        }
        return stu;
    }

    /**
     * Builds a new entry by hand, field by field, rather than cloning it. A field added to
     * QuestionInfoList later is left out of clones until it is copied here.
     */
    private static QuestionInfoList copyWithoutPics(QuestionInfoList src) {
        QuestionInfoList copy = new QuestionInfoList();
        copy.setIsChecked(src.getIsChecked());
        copy.setQuestionType(src.getQuestionType());
        copy.setQuestionAnswer(src.getQuestionAnswer());
        copy.setQuestionBankId(src.getQuestionBankId());
        copy.setQuestionOptionsId(src.getQuestionOptionsId());
        copy.setAnswer(src.getAnswer());
        copy.setQuestionCode(src.getQuestionCode());
        copy.setQuestionNum(src.getQuestionNum());
        copy.setQuestionScore(src.getQuestionScore());
        copy.setStudentScore(src.getStudentScore());
        // Strings are shared between source and copy, which is harmless because Strings cannot be
        // changed.
        return copy;
    }

    public String getParentPaperId() {
        return parentPaperId;
    }

    public void setParentPaperId(String parentPaperId) {
        this.parentPaperId = parentPaperId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getErrorQuestionBankId() {
        return errorQuestionBankId;
    }

    public void setErrorQuestionBankId(String errorQuestionBankId) {
        this.errorQuestionBankId = errorQuestionBankId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getQuestionNumList() {
        return questionNumList;
    }

    public void setQuestionNumList(String questionNumList) {
        this.questionNumList = questionNumList;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public String getAnswerStartTime() {
        return answerStartTime;
    }

    public void setAnswerStartTime(String answerStartTime) {
        this.answerStartTime = answerStartTime;
    }

    public String getAnswerEndTime() {
        return answerEndTime;
    }

    public void setAnswerEndTime(String answerEndTime) {
        this.answerEndTime = answerEndTime;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    /**
     * Returns the live list, so changes made through it affect this bean. A clone holds its own
     * list.
     */
    public List<QuestionInfoList> getQuestionInfoList() {
        return questionInfoList;
    }

    public void setQuestionInfoList(List<QuestionInfoList> questionInfoList) {
        this.questionInfoList = questionInfoList;
    }

    /**
     * One answered question in the submission. Only this class and its list are rebuilt by
     * clone(); all other fields are copied as they are.
     */
    public static class QuestionInfoList implements Serializable{
        private int isChecked;
        private String questionType;
        private String questionAnswer;
        /**
         * clone() leaves this null on every entry it copies, so it may be null when read.
         */
        private List<String> pics;
        private String questionBankId;
        private String questionOptionsId;
        private String answer;
        private String questionCode;
        private String questionNum;
        private String questionScore;//试卷中该题的总分
        /**
         * An int while questionScore is a String, so comparing the two needs the String parsed
         * first.
         */
        private int studentScore;

        public String getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(String questionCode) {
            this.questionCode = questionCode;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        /**
         * Null on cloned entries and on any entry whose pics were never set, so check before
         * iterating.
         */
        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(String questionBankId) {
            this.questionBankId = questionBankId;
        }

        public String getQuestionOptionsId() {
            return questionOptionsId;
        }

        public void setQuestionOptionsId(String questionOptionsId) {
            this.questionOptionsId = questionOptionsId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public String getQuestionScore() {
            return questionScore;
        }

        public void setQuestionScore(String questionScore) {
            this.questionScore = questionScore;
        }

        public int getStudentScore() {
            return studentScore;
        }

        public void setStudentScore(int studentScore) {
            this.studentScore = studentScore;
        }
    }
}
