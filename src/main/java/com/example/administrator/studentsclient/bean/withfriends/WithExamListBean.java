/*
 * Models an exam-list reply on top of ResultBean: data wraps a list, and each entry exposes its
 * code, name, time and score through getters only. Reaching the entries takes getData and then
 * getList, and either can be null.
 */
package com.example.administrator.studentsclient.bean.withfriends;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 好友考试列表（examScoreHistory/selectExamHistoryInfo 的返回）
 */
public class WithExamListBean extends ResultBean {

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
            private String examCode;
            private String examName;
            /**
             * examTime is a long while examScore is a String, so the score needs parsing before
             * any numeric use, and the time reads 0 when absent.
             */
            private long examTime;
            private String examScore;

            public String getExamCode() {
                return examCode;
            }

            public String getExamName() {
                return examName;
            }

            public long getExamTime() {
                return examTime;
            }

            public String getExamScore() {
                return examScore;
            }
        }
    }
}
