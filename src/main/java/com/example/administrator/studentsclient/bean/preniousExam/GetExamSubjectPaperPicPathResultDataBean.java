/*
 * A smaller record with seven fields named like those in
 * GetExamSubjectPaperPicPathResultBean.DataBean, holding them with plain accessors and no logic.
 * Several of these fields have different Java types from their namesakes there.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class GetExamSubjectPaperPicPathResultDataBean {
    /**
     * ksh : 101
     * xkdm : 1
     * bjpm : 30
     * njpm : 287
     * xkmc : 语文
     * kskmfs : 110
     * paperPicPath
     */
    private int ksh;
    /**
     * A String here, though the sample shows the number 1; the other bean's DataBean keeps xkdm as
     * an int.
     */
    private String xkdm;
    private int bjpm;
    private int njpm;
    private String xkmc;
    /**
     * A String even though the sample shows the number 110, so a caller has to parse it before
     * comparing or adding.
     */
    private String kskmfs;
    private String paperPicPath;


    public int getKsh() {
        return ksh;
    }

    public void setKsh(int ksh) {
        this.ksh = ksh;
    }

    public String getXkdm() {
        return xkdm;
    }

    public void setXkdm(String xkdm) {
        this.xkdm = xkdm;
    }

    public int getBjpm() {
        return bjpm;
    }

    public void setBjpm(int bjpm) {
        this.bjpm = bjpm;
    }

    public int getNjpm() {
        return njpm;
    }

    public void setNjpm(int njpm) {
        this.njpm = njpm;
    }

    public String getXkmc() {
        return xkmc;
    }

    public void setXkmc(String xkmc) {
        this.xkmc = xkmc;
    }

    public String getKskmfs() {
        return kskmfs;
    }

    public void setKskmfs(String kskmfs) {
        this.kskmfs = kskmfs;
    }

    public String getPaperPicPath() {
        return paperPicPath;
    }

    public void setPaperPicPath(String paperPicPath) {
        this.paperPicPath = paperPicPath;
    }
}
