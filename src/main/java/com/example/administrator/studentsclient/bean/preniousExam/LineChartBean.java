/*
 * Plain holder with a getter and setter for each field; the accessor names keep the lowercase x or
 * y, as in getxList.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.util.List;

/**
 * 折线图的数据：横轴名称、纵轴数值及两轴的名称
 */
public class LineChartBean {

    private List<String> xList;
    /**
     * Nothing checks that yList is as long as xList, and its values are boxed Floats, so a null
     * entry throws when unboxed.
     */
    private List<Float> yList;
    private String xName;
    private String yName;

    public List<String> getxList() {
        return xList;
    }

    public void setxList(List<String> xList) {
        this.xList = xList;
    }

    public List<Float> getyList() {
        return yList;
    }

    public void setyList(List<Float> yList) {
        this.yList = yList;
    }

    public String getxName() {
        return xName;
    }

    public void setxName(String xName) {
        this.xName = xName;
    }

    public String getyName() {
        return yName;
    }

    public void setyName(String yName) {
        this.yName = yName;
    }
}
