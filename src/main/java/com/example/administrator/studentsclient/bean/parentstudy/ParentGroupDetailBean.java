/*
 * Holds one fixed entry for the answer sheet; all three values are set in the constructor and
 * there are no setters.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

/**
 * 答题卡上的一个题号：id、显示的题号和对错（"1" 对 "0" 错 "2" 未批阅）
 */
public class ParentGroupDetailBean {
    private String id;
    private String num;
    /**
     * A string, so compare with "1".equals(getCurrect()). Any value outside the three listed codes
     * matches none of them.
     */
    private String currect;

    public ParentGroupDetailBean(String id, String num, String currect) {
        this.id = id;
        this.num = num;
        this.currect = currect;
    }

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getCurrect() {
        return currect;
    }
}
