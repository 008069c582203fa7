/*
 * Holds one choice in a selection popup: a display name, an id and whether it is ticked. The
 * constructors set the name and id with or without the tick.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

/**
 * 教材选择弹窗的一项：名称、id和是否选中
 */
public class TeacherPopBean {
    private String name;
    private String id;
    /**
     * Defaults to false, so both the no-argument and the two-argument constructors create an
     * unticked item.
     */
    private boolean checked;

    public TeacherPopBean() {
    }

    public TeacherPopBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public TeacherPopBean(String name, String id, boolean checked) {
        this.name = name;
        this.id = id;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
