/*
 * Holds three pairs of Float values, each setting a class-average value ("all") beside the
 * student's own ("my") at the easy, mid and hard levels. In the sample the easy pair is 28.5
 * against 20, a gap of 8.5, and the hard pair is 90 against 0; the class computes no such gaps
 * itself.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class GetScoreAverageResultDataBean {//考试得分率
    /**
     * allEasyScore : 20    班级平均
     * allHardScore : 0    班级平均
     * allMidScore : 21    班级平均
     * myEasyScore : 28.5    自己
     * myHardScore : 90    自己
     * myMidScore : 36.5    自己
     */

    private Float allEasyScore;//班级平均
    /**
     * Each Float may be null when absent, so a caller comparing a pair must check both values
     * before unboxing.
     */
    private Float myEasyScore;//自己
    private Float allMidScore;//班级平均
    private Float myMidScore;//自己
    /**
     * The sample hard value 0 is a real value, unlike null, which means the field was never set.
     */
    private Float allHardScore;//班级平均
    private Float myHardScore;//自己

    public Float getAllEasyScore() {
        return allEasyScore;
    }

    public void setAllEasyScore(Float allEasyScore) {
        this.allEasyScore = allEasyScore;
    }

    public Float getMyEasyScore() {
        return myEasyScore;
    }

    public void setMyEasyScore(Float myEasyScore) {
        this.myEasyScore = myEasyScore;
    }

    public Float getAllMidScore() {
        return allMidScore;
    }

    public void setAllMidScore(Float allMidScore) {
        this.allMidScore = allMidScore;
    }

    public Float getMyMidScore() {
        return myMidScore;
    }

    public void setMyMidScore(Float myMidScore) {
        this.myMidScore = myMidScore;
    }

    public Float getAllHardScore() {
        return allHardScore;
    }

    public void setAllHardScore(Float allHardScore) {
        this.allHardScore = allHardScore;
    }

    public Float getMyHardScore() {
        return myHardScore;
    }

    public void setMyHardScore(Float myHardScore) {
        this.myHardScore = myHardScore;
    }
}
