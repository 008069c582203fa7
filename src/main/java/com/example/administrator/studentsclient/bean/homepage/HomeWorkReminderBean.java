/*
 * Extends ResultBean with a list of reminder entries, each holding an id, the pushed text, a
 * creation time and an unread flag. It holds no logic: values go in through the setters and come
 * back out through the getters.
 */
package com.example.administrator.studentsclient.bean.homepage;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 作业提醒、任务提醒
 */
public class HomeWorkReminderBean extends ResultBean {

    /**
     * Stays null until setData is called, so callers must check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String pushContent;
        /**
         * Stored as a long, and it reads 0 when it was never set.
         */
        private long createTime;
        /**
         * An int rather than a boolean, so a missing value reads as 0.
         */
        private int unreadFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPushContent() {
            return pushContent;
        }

        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getUnreadFlag() {
            return unreadFlag;
        }

        public void setUnreadFlag(int unreadFlag) {
            this.unreadFlag = unreadFlag;
        }
    }
}
