/*
 * Holds one row of a per-question comparison: a title name plus a class average, a grade average
 * and a personal scoring rate, all stored as Integer values.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class SubjectScoringRateListBean {

    private String titleNumName;
    /**
     * Compare these Integer fields with equals or after unboxing, not with ==, because == compares
     * references and only values from -128 to 127 are guaranteed to be cached; two Integer objects
     * holding 200 may be unequal under ==.
     */
    private Integer classTitltAvg;
    private Integer gradeTitltAvg;
    private Integer myScoreingRate;

    public Integer getClassTitltAvg() {
        return classTitltAvg;
    }

    public void setClassTitltAvg(Integer classTitltAvg) {
        this.classTitltAvg = classTitltAvg;
    }

    public Integer getGradeTitltAvg() {
        return gradeTitltAvg;
    }

    public void setGradeTitltAvg(Integer gradeTitltAvg) {
        this.gradeTitltAvg = gradeTitltAvg;
    }

    public String getTitleNumName() {
        return titleNumName;
    }

    public void setTitleNumName(String titleNumName) {
        this.titleNumName = titleNumName;
    }

    public Integer getMyScoreingRate() {
        return myScoreingRate;
    }

    public void setMyScoreingRate(Integer myScoreingRate) {
        this.myScoreingRate = myScoreingRate;
    }
}
