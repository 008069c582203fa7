/*
 * Models a reply on top of ResultBean whose data is a list of lists of score entries, read through
 * getters only.
 */
package com.example.administrator.studentsclient.bean.withfriends;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 我的各科成绩（studyWithFriend/selectMyScoreForPhone 的返回）：data 是几组列表，
 * 第 0 组为总分和各科成绩，第 2 组的第一项带头像
 */
public class MyScoreFirstBean extends ResultBean {

    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    public static class DataBean {
        private String subjectTitle;//科目名称，总分一项为"总分"
        private float subjectScore;
        /**
         * Every entry has this field, but one that was never written reads null, as subjectTitle
         * does, so check before using it.
         */
        private String headImgUrl;

        public String getSubjectTitle() {
            return subjectTitle;
        }

        public float getSubjectScore() {
            return subjectScore;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
