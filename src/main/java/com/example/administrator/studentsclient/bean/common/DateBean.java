/*
 * Holds two strings, a name and a detail, each read and written through a plain getter and setter;
 * both stay null until set.
 */
package com.example.administrator.studentsclient.bean.common;

public class DateBean {
    private String DateName;
    private String DateDetail;

    public String getDateName() {
        return DateName;
    }

    public void setDateName(String dateName) {
        DateName = dateName;
    }

    public String getDateDetail() {
        return DateDetail;
    }

    public void setDateDetail(String dateDetail) {
        DateDetail = dateDetail;
    }
}
