/*
 * Describes one exam as shown in a list, with id, name, date and point all kept as strings and
 * checked holding a selection state. Values pass through plain setters and getters unchanged; the
 * strings start null and checked starts false.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * 列表里的一场考试
 */
public class TestListBean {

    private String id;
    private String name;
    private String date;
    private String point;
    /**
     * checked belongs to each instance alone; nothing here clears other entries when one is set,
     * so any single-selection rule must be kept by the caller.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
