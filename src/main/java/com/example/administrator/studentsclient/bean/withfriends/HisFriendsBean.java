/*
 * Holds an empty nested DataBean with no fields or methods.
 */
package com.example.administrator.studentsclient.bean.withfriends;

/**
 * 好友列表
 */
public class HisFriendsBean {

    public static class DataBean {
    }
}
