/*
 * Models a subject-list reply on top of ResultBean, where each entry mixes values from the reply
 * with a selected flag that only the client sets. Entries start with null names, zero counts and
 * selected set to false.
 */
package com.example.administrator.studentsclient.bean.syncpractice;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/**
 * 同步练习的科目列表
 */
public class SyncPracticeSubjectListBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * subjectId is an int here, while most other beans in this package keep ids as Strings, so
         * it is compared with == rather than equals.
         */
        private int subjectId;
        private String subjectName;
        private int studentNum;//练习人数
        private boolean selected;//本地：是否选中

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public int getStudentNum() {
            return studentNum;
        }

        public void setStudentNum(int studentNum) {
            this.studentNum = studentNum;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
