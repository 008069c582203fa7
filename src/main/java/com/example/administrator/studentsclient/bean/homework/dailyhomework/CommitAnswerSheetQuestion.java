/*
 * Carries one question's submitted answer as four independent values (card id, question number,
 * answer text and type) with getters and setters only; questionNum reads 0 when never set and the
 * strings read null.
 */
package com.example.administrator.studentsclient.bean.homework.dailyhomework;

public class CommitAnswerSheetQuestion{
    private String answerCardId;
    private int questionNum;
    private String commitAnswer;
    private String questionType;

    public String getAnswerCardId() {
        return answerCardId;
    }

    public void setAnswerCardId(String answerCardId) {
        this.answerCardId = answerCardId;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public String getCommitAnswer() {
        return commitAnswer;
    }

    public void setCommitAnswer(String commitAnswer) {
        this.commitAnswer = commitAnswer;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }
}
