/*
 * Immutable pair of a display name and an integer id for one popup option. Both values are set
 * only by the constructor.
 */
package com.example.administrator.studentsclient.bean.common;

/**
 * 弹窗条件
 */
public class PopCommonBean {

    private String conditionName;
    private int conditionId;

    public PopCommonBean(String conditionName, int conditionId) {
        this.conditionName = conditionName;
        this.conditionId = conditionId;
    }

    public String getConditionName() {
        return conditionName;
    }

    public int getConditionId() {
        return conditionId;
    }
}
