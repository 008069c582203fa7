/*
 * Holds several parallel lists for one subject: class and grade values, title labels and the
 * student's own rates, one entry per title. Nothing enforces equal lengths, so a caller indexing
 * them together must check sizes first.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.util.List;

public class GetSubjectScoringRateResultDataBean {//某个科目总得分率

    /**
     * Integer lists, so fractional rates cannot be held; an element can also be null.
     */
    private List<Integer> classTitltAvgList;
    private List<Integer> gradeTitltAvgList;
    /**
     * Labels are Strings like '1', '2', '3', kept as text rather than numbers.
     */
    private List<String> titleNumName;//'1','2','3', '4','5','6', '7','8','9', '10'
    /**
     * Read index by index against titleNumName; with the ten labels shown above, a list of nine
     * values would leave the last title without a rate.
     */
    private List<Integer> myScoreingRate;

    public List<Integer> getClassTitltAvgList() {
        return classTitltAvgList;
    }

    public void setClassTitltAvgList(List<Integer> classTitltAvgList) {
        this.classTitltAvgList = classTitltAvgList;
    }

    public List<Integer> getGradeTitltAvgList() {
        return gradeTitltAvgList;
    }

    public void setGradeTitltAvgList(List<Integer> gradeTitltAvgList) {
        this.gradeTitltAvgList = gradeTitltAvgList;
    }

    public List<String> getTitleNumName() {
        return titleNumName;
    }

    public void setTitleNumName(List<String> titleNumName) {
        this.titleNumName = titleNumName;
    }

    public List<Integer> getMyScoreingRate() {
        return myScoreingRate;
    }

    public void setMyScoreingRate(List<Integer> myScoreingRate) {
        this.myScoreingRate = myScoreingRate;
    }
}
