/*
 * Models one page of pushed papers: WrongListBean adds a DataBean to what it inherits from
 * ResultBean, and that DataBean's list holds PaperPush entries with push id, paper id, title,
 * status and push time. No setters exist, so these private fields are filled only by reflection
 * and are read through the getters.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * getParentTestAssemblyList 的一页：家长组卷/错题推送的试卷
 */
public class WrongListBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PaperPush> list;

        /**
         * Returns the stored list as is, so it is null when nothing was assigned.
         */
        public List<PaperPush> getList() {
            return list;
        }
    }

    /** 一份推送的试卷；paperStatus 0 未完成 */
    public static class PaperPush {
        private String parentPaperPushId;
        private String paperId;
        private String paperTitle;
        private int paperStatus;
        private String pushTime;

        public String getParentPaperPushId() {
            return parentPaperPushId;
        }

        public String getPaperId() {
            return paperId;
        }

        public String getPaperTitle() {
            return paperTitle;
        }

        public int getPaperStatus() {
            return paperStatus;
        }

        public String getPushTime() {
            return pushTime;
        }
    }
}
