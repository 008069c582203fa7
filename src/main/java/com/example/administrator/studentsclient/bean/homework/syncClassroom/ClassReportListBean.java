/*
 * Holds one page of class report entries. data.list carries listDateBean items with an id, a name,
 * a send time, a homework type and a score-setting flag, plus a checked flag. Unlike the other
 * fields, checked has a setter, so a caller can mark the selected row on the same objects it
 * displays.
 */
package com.example.administrator.studentsclient.bean.homework.syncClassroom;

/**
 * 课堂（测验）报告列表的一页。
 */
public class ClassReportListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Uses the fully qualified java.util.List because the file has no imports. getList returns
         * null when no list was set.
         */
        private java.util.List<listDateBean> list;

        public java.util.List<listDateBean> getList() {
            return list;
        }

        public static class listDateBean {
            private String id;
            private String reportName;
            /**
             * 发送时间（毫秒）
             */
            private long sendTime;
            private int homeworkType;
            private int scoreSettingFlag;
            /**
             * 列表中当前选中的一项，只在界面上用
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getReportName() {
                return reportName;
            }

            /**
             * The send time is a long in milliseconds, so entries can be compared or ordered by it
             * directly without parsing.
             */
            public long getSendTime() {
                return sendTime;
            }

            public int getHomeworkType() {
                return homeworkType;
            }

            public int getScoreSettingFlag() {
                return scoreSettingFlag;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * checked defaults to false for every entry. setChecked does not clear the other
             * entries, so keeping only one entry true is up to the caller.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
