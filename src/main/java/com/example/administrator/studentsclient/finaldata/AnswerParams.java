/*
 * Plain mutable holder for one student's homework answer submission: identifiers, answer state,
 * timing and a list of questions, each carrying its own list of chosen options. The nesting runs
 * from AnswerParams to Questions to QuestionBankOptions. No value is checked or computed, and each
 * getter returns what its setter last stored. Fields never set stay null, or zero for the int
 * fields. Lists are kept by reference, so a caller can fill them before or after handing them in.
 */
package com.example.administrator.studentsclient.finaldata;

import java.util.List;

public class AnswerParams {

    private String homeworkId;//作业ID
    private String studentHomeworkId;//学生作业id
    private String studentNo;//学生ID
    private String behavior;//当前答题状态
    private String classId;//班级id
    /**
     * Primitive int, so it reads 0 until set and, unlike the String fields, has no null state.
     */
    private int homeworkType;//作业类型
    /**
     * Held as text; no unit or number format is checked here.
     */
    private String spendTime;//耗时
    /**
     * A single String, not a collection, so whatever joining format the caller uses passes through
     * unchanged.
     */
    private String questionNumList;//作答题号集合
    private String uid;//学生id
    private String schoolId;//校id
    /**
     * Null until setQuestionList is called; each entry holds its own option list.
     */
    private List<Questions> questionList;

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getStudentHomeworkId() {
        return studentHomeworkId;
    }

    public void setStudentHomeworkId(String studentHomeworkId) {
        this.studentHomeworkId = studentHomeworkId;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
    }

    public String getSpendTime() {
        return spendTime;
    }

    public void setSpendTime(String spendTime) {
        this.spendTime = spendTime;
    }

    public String getQuestionNumList() {
        return questionNumList;
    }

    public void setQuestionNumList(String questionNumList) {
        this.questionNumList = questionNumList;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public List<Questions> getQuestionList() {
        return questionList;
    }

    /**
     * Keeps the caller's list reference rather than a copy of its contents, so later edits to that
     * list show up in this object.
     */
    public void setQuestionList(List<Questions> questionList) {
        this.questionList = questionList;
    }

    /**
     * One answered question inside the submission; questionNum and questionType read 0 until set.
     */
    public static class Questions {
        private String exerciseLibraryHomeworkQuestionId;//作业题目ID
        private int  questionNum;//题号
        private int questionType;//题型

        public String getExerciseLibraryHomeworkQuestionId() {
            return exerciseLibraryHomeworkQuestionId;
        }

        public void setExerciseLibraryHomeworkQuestionId(String exerciseLibraryHomeworkQuestionId) {
            this.exerciseLibraryHomeworkQuestionId = exerciseLibraryHomeworkQuestionId;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public List<QuestionBankOptions> getQuestionBankOptionList() {
            return questionBankOptionList;
        }

        public void setQuestionBankOptionList(List<QuestionBankOptions> questionBankOptionList) {
            this.questionBankOptionList = questionBankOptionList;
        }

        /**
         * Declared after its accessors but still an ordinary instance field, null until its setter
         * runs.
         */
        private List<QuestionBankOptions> questionBankOptionList;
    }

    /**
     * One chosen option and its answer text; both strings are stored exactly as given and may be
     * null.
     */
    public static class QuestionBankOptions {
        private String questionOptionsId;//题目选项id
        private String answer;//答案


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
    }
}
