/*
 * Holds one knowledge-point record: a total score, class and personal scoring rates, the
 * lost-points score and count, three identifying strings and a difficulty value, each set and read
 * on its own. Every field is a boxed type, so any of them may be null, and unboxing a null, for
 * example subtracting getClassKnowledgeScoringRate() from getMyScoreRateing(), throws
 * NullPointerException.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class GetWeChatKnowledgePointWarningResultDataBean {

    /**
     * Scores are Float while the rates and difficulty are Double, so mixing them in arithmetic
     * widens the Float to double, e.g. 0.1f becomes 0.10000000149011612.
     */
    private Float totalScore;//总分
    private Double classKnowledgeScoringRate;//班级得分率
    private Double myScoreRateing;//我的得分率
    private Float lostPointsTotalScore;//错题总分数
    /**
     * Integer, so only whole counts fit and an unset count reads as null rather than 0.
     */
    private Integer lostPointsCount;//错题总数
    private String zsddm;//知识点代码
    private String zsdmc;//知识点名称
    private String zsdlc;//知识点全层
    private Double difficultyDegree;//难度

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public Double getClassKnowledgeScoringRate() {
        return classKnowledgeScoringRate;
    }

    public void setClassKnowledgeScoringRate(Double classKnowledgeScoringRate) {
        this.classKnowledgeScoringRate = classKnowledgeScoringRate;
    }

    public Double getMyScoreRateing() {
        return myScoreRateing;
    }

    public void setMyScoreRateing(Double myScoreRateing) {
        this.myScoreRateing = myScoreRateing;
    }

    public Float getLostPointsTotalScore() {
        return lostPointsTotalScore;
    }

    public void setLostPointsTotalScore(Float lostPointsTotalScore) {
        this.lostPointsTotalScore = lostPointsTotalScore;
    }

    public Integer getLostPointsCount() {
        return lostPointsCount;
    }

    public void setLostPointsCount(Integer lostPointsCount) {
        this.lostPointsCount = lostPointsCount;
    }

    public String getZsddm() {
        return zsddm;
    }

    public void setZsddm(String zsddm) {
        this.zsddm = zsddm;
    }

    public String getZsdmc() {
        return zsdmc;
    }

    public void setZsdmc(String zsdmc) {
        this.zsdmc = zsdmc;
    }

    public String getZsdlc() {
        return zsdlc;
    }

    public void setZsdlc(String zsdlc) {
        this.zsdlc = zsdlc;
    }

    public Double getDifficultyDegree() {
        return difficultyDegree;
    }

    public void setDifficultyDegree(Double difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }
}
