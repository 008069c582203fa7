/*
 * Wraps a single DataBean whose answerPictureList holds picture addresses as Strings. Both data
 * and the list stay null when unset.
 */
package com.example.administrator.studentsclient.bean.homework.syncClassroom;

import java.util.List;

/**
 * 互动练习的题目图片。
 */
public class PracticeQuestionImageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> answerPictureList;

        public List<String> getAnswerPictureList() {
            return answerPictureList;
        }
    }
}
