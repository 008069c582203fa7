/*
 * Models a friend-list reply on top of ResultBean, where each entry has three String fields that
 * have getters only.
 */
package com.example.administrator.studentsclient.bean.withfriends;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 我的好友列表（studyWithFriend/selectFriends 的返回）
 */
public class MyFriendListBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Nothing in this class assigns these fields and there are no setters, so they stay null
         * unless written without going through a method.
         */
        private String studentNoTwo;//好友学号
        private String studentNoTwoName;//好友姓名
        private String headImageUrl;//好友头像

        public String getStudentNoTwo() {
            return studentNoTwo;
        }

        public String getStudentNoTwoName() {
            return studentNoTwoName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }
    }
}
