/*
 * Holds one page of interactive-practice reports as data.list of listDateBean items. Here the send
 * time comes as the String sendTimeString, whereas ClassReportListBean keeps a millisecond long.
 * Sorting this list by time would therefore need parsing first.
 */
package com.example.administrator.studentsclient.bean.homework.syncClassroom;

import java.util.List;

/**
 * 互动练习（小测验）报告列表的一页。
 */
public class InteractivePracticeListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<listDateBean> list;

        public List<listDateBean> getList() {
            return list;
        }

        public static class listDateBean {
            private String id;
            private String reportName;
            private String sendTimeString;
            /**
             * subjectId is an int and defaults to 0 when unset.
             */
            private int subjectId;

            public String getId() {
                return id;
            }

            public String getReportName() {
                return reportName;
            }

            public String getSendTimeString() {
                return sendTimeString;
            }

            public int getSubjectId() {
                return subjectId;
            }
        }
    }
}
