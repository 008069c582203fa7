/*
 * Holds one page of homework reports: a data object whose list has one DetailInfo per report, with
 * its name, type, subject and send time.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 作业报告列表的一页
 */
public class ReportListBean extends ResultBean {
    /**
     * No setter exists, so this stays null unless filled by field access; check it before reading
     * the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DetailInfo> list;

        public List<DetailInfo> getList() {
            return list;
        }
    }

    /** 一份作业报告；homeworkType 1 题库作业，其他为答题卡作业 */
    public static class DetailInfo {
        private String id;
        private String reportName;
        /**
         * An int, so an unset type reads as 0 and counts as answer-sheet homework under the rule
         * above.
         */
        private int homeworkType;
        private int subjectId;
        /**
         * An int flag that this class does not interpret; 0 when unset.
         */
        private int scoreSettingFlag;
        private String sendTime;

        public String getId() {
            return id;
        }

        public String getReportName() {
            return reportName;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public int getScoreSettingFlag() {
            return scoreSettingFlag;
        }

        public String getSendTime() {
            return sendTime;
        }
    }
}
