/*
 * Adds to ResultBean a DataBean holding two String lists, subject names and ratings; the DataBean
 * has getters only.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * getRateValueInfoList 的返回：各科名称及其评定（优秀、良好、及格、不及格）
 */
public class GetRateValueInfoListResultBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> subjectNameList;
        /**
         * Ratings are held as free text rather than codes, and nothing here checks that this list
         * is as long as subjectNameList.
         */
        private List<String> rateValueList;

        public List<String> getSubjectNameList() {
            return subjectNameList;
        }

        public List<String> getRateValueList() {
            return rateValueList;
        }
    }
}
