/*
 * Carries one question's answer inside CommitInteractAnswer's commitAnswerList: the exercise type
 * id, the question id and the answer text. All three are Strings set through setters only.
 */
package com.example.administrator.studentsclient.bean.homework.interact;

/**
 * 互动答题卡中一题的答案。
 */
public class CommitInteractAnswerSheetQuestion {
    private String exerciseTypeId;
    private String testQuestionId;
    /**
     * Any field whose setter is not called stays null.
     */
    private String answer;

    public void setExerciseTypeId(String exerciseTypeId) {
        this.exerciseTypeId = exerciseTypeId;
    }

    public void setTestQuestionId(String testQuestionId) {
        this.testQuestionId = testQuestionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
