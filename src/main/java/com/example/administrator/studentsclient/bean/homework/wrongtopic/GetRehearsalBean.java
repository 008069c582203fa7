/*
 * Carries the count of times wrong questions have been practised again, wrapped in the shared
 * ResultBean response shape.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/** 已重练次数 */
public class GetRehearsalBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive int, so an unset count reads as 0 and cannot be told apart from a real zero.
         */
        private int repeatedExercises;

        public int getRepeatedExercises() {
            return repeatedExercises;
        }

        public void setRepeatedExercises(int repeatedExercises) {
            this.repeatedExercises = repeatedExercises;
        }

    }
}
