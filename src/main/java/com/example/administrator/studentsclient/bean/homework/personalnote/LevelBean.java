/*
 * Holds one level entry as four strings: a number, a name and two exp values, all set together by
 * the single constructor and changeable afterwards through setters.
 */
package com.example.administrator.studentsclient.bean.homework.personalnote;

public class LevelBean {
    private String num;
    private String name;
    private String expNum;
    private String expValue;

    /**
     * With no no-argument constructor, every LevelBean is built with all four values. They are
     * stored as given, so numeric ones stay text and must be parsed by the reader.
     */
    public LevelBean(String num, String name, String expNum, String expValue) {
        this.num = num;
        this.name = name;
        this.expNum = expNum;
        this.expValue = expValue;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExpNum() {
        return expNum;
    }

    public void setExpNum(String expNum) {
        this.expNum = expNum;
    }

    public String getExpValue() {
        return expValue;
    }

    public void setExpValue(String expValue) {
        this.expValue = expValue;
    }
}
