/*
 * A single process-wide object used to pass homework and practice data between screens by
 * reference. Each field is a plain getter and setter pair, and the setters store the given object
 * itself without copying it. Fields start as null and keep their values until they are
 * overwritten. getInstance and getHolder return the same instance. There is no synchronization, so
 * values set on one thread are read without any locking.
 */
package com.example.administrator.studentsclient.utils;

import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerDetailBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.OutwardBoundBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentResBean;

import java.util.List;
import java.util.Map;

public class DataHolder {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final DataHolder holder=new DataHolder();

    public static DataHolder getInstance() {
        return holder;
    }

    private OutwardBoundBean SelfTestData;
    private AnswerDetailBean listBean;
    private List<AnswerStateBean> answerStateList;
    private List<AnswerStateBean> wrongAnswerStateList;
    private List<OutwardBoundBean.DataBean> practiceDetailBeanList;
    /**
     * Maps a String key to a list of SelectBean lists; the holder only stores the map and never
     * reads it.
     */
    private Map<String, List<List<ParentResBean.SelectBean>>> sortAnswerBeanMap;

    public OutwardBoundBean getSelfTestData() {
        return SelfTestData;
    }

    public void setSelfTestData(OutwardBoundBean selfTestData) {
        SelfTestData = selfTestData;
    }

    public AnswerDetailBean getListBean() {
        return listBean;
    }

    public void setListBean(AnswerDetailBean listBean) {
        this.listBean = listBean;
    }

    /**
     * Same instance as getInstance.
     */
    public static DataHolder getHolder() {
        return holder;
    }

    public List<AnswerStateBean> getAnswerStateList() {
        return answerStateList;
    }

    public void setAnswerStateList(List<AnswerStateBean> answerStateList) {
        this.answerStateList = answerStateList;
    }

    public List<AnswerStateBean> getWrongAnswerStateList() {
        return wrongAnswerStateList;
    }

    public void setWrongAnswerStateList(List<AnswerStateBean> wrongAnswerStateList) {
        this.wrongAnswerStateList = wrongAnswerStateList;
    }

    public List<OutwardBoundBean.DataBean> getPracticeDetailBeanList() {
        return practiceDetailBeanList;
    }

    public void setPracticeDetailBeanList(List<OutwardBoundBean.DataBean> practiceDetailBeanList) {
        this.practiceDetailBeanList = practiceDetailBeanList;
    }

    public Map<String, List<List<ParentResBean.SelectBean>>> getSortAnswerBeanMap() {
        return sortAnswerBeanMap;
    }

    public void setSortAnswerBeanMap(Map<String, List<List<ParentResBean.SelectBean>>> sortAnswerBeanMap) {
        this.sortAnswerBeanMap = sortAnswerBeanMap;
    }
}
