/*
 * Models a reply on top of ResultBean whose data is a list of lists of subject-title and score
 * pairs.
 */
package com.example.administrator.studentsclient.bean.withfriends;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 对手（随机同学或好友）的各科成绩：data 是几组列表，第 1 组为对手的总分和各科成绩
 */
public class CompareOtherScoreBean extends ResultBean {

    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    public static class DataBean {
        private String subjectTitle;
        /**
         * Has only a getter, so nothing in this class writes it; as a float, it reads 0.0 when
         * never set.
         */
        private float subjectScore;

        public String getSubjectTitle() {
            return subjectTitle;
        }

        public float getSubjectScore() {
            return subjectScore;
        }
    }
}
