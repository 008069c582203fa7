/*
 * Turns a question into its content text, giving an empty string for null or empty content; a null
 * question throws NullPointerException.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

public class ClassToClass {
    public static String getQuestionToString(AnswerDetailBean.DataBean question) {
        StringBuilder sb = new StringBuilder();
        if (question.getQuestionContent() != null && !question.getQuestionContent().equals("")) {
            sb.append(question.getQuestionContent());
        }
        return sb.toString();
    }
}
