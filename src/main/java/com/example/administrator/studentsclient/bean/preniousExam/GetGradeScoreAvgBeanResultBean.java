/*
 * Adds to ResultBean a DataBean holding two lists side by side, subject names and Float values,
 * with getters only.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * getGradeScoreAvg 的返回：各科名称及与年级平均分之比（0.8 及以上为优势学科）
 */
public class GetGradeScoreAvgBeanResultBean extends ResultBean {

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
         * Nothing checks that this list is as long as subjectNameList, so reading both by the same
         * index can throw IndexOutOfBoundsException. The entries are boxed, so unboxing a null
         * Float throws.
         */
        private List<Float> gradeScoreAvgLt;

        public List<String> getSubjectNameList() {
            return subjectNameList;
        }

        public List<Float> getGradeScoreAvgLt() {
            return gradeScoreAvgLt;
        }
    }
}
