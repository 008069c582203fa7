/*
 * Pairs a user name with a weekly rank as text, both set by the constructor, with setters that
 * return this so calls chain.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

public class ChartsUserBean {

    /**
     * Text, not a number, so "10" sorts before "2" when compared as strings.
     */
    private String rankByWeek;
    private String userName;

    public ChartsUserBean(String rankByWeek, String userName) {
        this.rankByWeek = rankByWeek;
        this.userName = userName;
    }

    public String getRankByWeek() {
        return rankByWeek;
    }

    public ChartsUserBean setRankByWeek(String rankByWeek) {
        this.rankByWeek = rankByWeek;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public ChartsUserBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
