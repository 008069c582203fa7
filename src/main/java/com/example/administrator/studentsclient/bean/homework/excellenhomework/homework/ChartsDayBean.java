/*
 * Holds one ranking row of five text fields, all set by the constructor; each setter returns this,
 * so updates chain, as in row.setRank("2").setLead("5").
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

public class ChartsDayBean {
    /**
     * Rank is kept as text, so sorting rows by it compares characters, not numbers: "10" comes
     * before "9".
     */
    private String rank;
    private String lead;
    private String workName;
    private String workType;
    private String teacher;

    public ChartsDayBean(String rank, String lead, String workName, String workType, String teacher) {
        this.rank = rank;
        this.lead = lead;
        this.workName = workName;
        this.workType = workType;
        this.teacher = teacher;
    }

    public String getRank() {
        return rank;
    }

    public ChartsDayBean setRank(String rank) {
        this.rank = rank;
        return this;
    }

    public String getLead() {
        return lead;
    }

    public ChartsDayBean setLead(String lead) {
        this.lead = lead;
        return this;
    }

    public String getWorkName() {
        return workName;
    }

    public ChartsDayBean setWorkName(String workName) {
        this.workName = workName;
        return this;
    }

    public String getWorkType() {
        return workType;
    }

    public ChartsDayBean setWorkType(String workType) {
        this.workType = workType;
        return this;
    }

    public String getTeacher() {
        return teacher;
    }

    public ChartsDayBean setTeacher(String teacher) {
        this.teacher = teacher;
        return this;
    }
}
