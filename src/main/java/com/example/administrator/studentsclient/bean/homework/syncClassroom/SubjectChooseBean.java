/*
 * Backs one entry of a choice list. Every constructor sets subjectName, while type and subjectId
 * are filled only by the three-argument constructor. checked can be set but has no getter in this
 * class.
 */
package com.example.administrator.studentsclient.bean.homework.syncClassroom;

/**
 * 弹窗列表中的一项：显示的名称，以及选中后交出的 id。
 */
public class SubjectChooseBean {
    private String subjectName;
    private int type;
    private String subjectId;
    private boolean checked;

    /**
     * With this constructor, subjectId stays null and type stays 0, so getSubjectId returns null
     * for entries built from a name alone.
     */
    public SubjectChooseBean(String subjectName) {
        this.subjectName = subjectName;
    }

    public SubjectChooseBean(String subjectName, int type, String subjectId) {
        this.subjectName = subjectName;
        this.type = type;
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
