/*
 * Holds one exam entry with a Float score, two String identifiers and two Integer rank values,
 * each readable and writable on its own.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class TranscriptChartsBean {

    private Float kskmfs;
    private String ksh;
    private String ksmc;
    /**
     * njpm and bjpm are Integer, so an unset rank reads as null instead of 0, and code that sorts
     * or charts them must handle null before unboxing.
     */
    private Integer njpm;
    private Integer bjpm;

    public Float getKskmfs() {
        return kskmfs;
    }

    public void setKskmfs(Float kskmfs) {
        this.kskmfs = kskmfs;
    }

    public String getKsh() {
        return ksh;
    }

    public void setKsh(String ksh) {
        this.ksh = ksh;
    }

    public String getKsmc() {
        return ksmc;
    }

    public void setKsmc(String ksmc) {
        this.ksmc = ksmc;
    }

    public Integer getNjpm() {
        return njpm;
    }

    public void setNjpm(Integer njpm) {
        this.njpm = njpm;
    }

    public Integer getBjpm() {
        return bjpm;
    }

    public void setBjpm(Integer bjpm) {
        this.bjpm = bjpm;
    }
}
