/*
 * Holds the fields for saving a remark on a wrong-answer-book question: which student and
 * question-bank item, the correction text, the question type and the creating and updating user.
 * It has setters only, and nothing in this class reads the fields.
 */
package com.example.administrator.studentsclient.finaldata;

/**
 * 保存错题备注请求参数
 */
public class SaveStudentErrorBookRemarkParams {

    private String id;
    private String studentNo;
    private String questionBankInfoId;
    private String correctContent;
    private int examinationQuestionsType;
    private String createUser;
    private String updateUser;
    /**
     * schoolId is an int here, while the other request holders with a schoolId keep it as a
     * String. Left unset, it stays 0.
     */
    private int schoolId;

    public void setId(String id) {
        this.id = id;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setQuestionBankInfoId(String questionBankInfoId) {
        this.questionBankInfoId = questionBankInfoId;
    }

    public void setCorrectContent(String correctContent) {
        this.correctContent = correctContent;
    }

    public void setExaminationQuestionsType(int examinationQuestionsType) {
        this.examinationQuestionsType = examinationQuestionsType;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
