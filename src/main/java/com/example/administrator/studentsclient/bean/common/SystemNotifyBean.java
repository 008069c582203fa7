/*
 * Notification list response, nested as data, then list, then entries. Each entry has an id, a
 * title, content and an int read marker.
 */
package com.example.administrator.studentsclient.bean.common;

import java.util.List;

/**
 * 系统通知列表
 */
public class SystemNotifyBean extends ResultBean {

    /**
     * Null while the response has no data. Callers reach the entries through getData().getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String noticeId;
            private String noticeTitle;
            private String noticeContent;
            /**
             * An int rather than a boolean; it holds whatever value the response sends, or 0 when
             * absent.
             */
            private int noticeRead;

            public String getNoticeId() {
                return noticeId;
            }

            public void setNoticeId(String noticeId) {
                this.noticeId = noticeId;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

            public int getNoticeRead() {
                return noticeRead;
            }

            public void setNoticeRead(int noticeRead) {
                this.noticeRead = noticeRead;
            }
        }
    }
}
