/*
 * Holds the student's subjects, split into a selected list and an unselected list inside one data
 * object. The two entry types have identical fields (an int subject id, a name and an int state)
 * with getters and setters, but they are distinct types. Moving a subject between the lists
 * therefore means building a new object of the other type and copying the three values across.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 我的学科列表
 */
public class PersonalSubjectListBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each list is null when unset, and nothing here stops a subject from appearing in both
         * lists.
         */
        private List<SelectedListBean> selectedList;
        private List<UnselectedListBean> unselectedList;

        public List<SelectedListBean> getSelectedList() {
            return selectedList;
        }

        public List<UnselectedListBean> getUnselectedList() {
            return unselectedList;
        }

        public static class SelectedListBean {

            private int subjectId;
            private String subjectName;
            /**
             * state is an int code with no meanings given here. It reads 0 when absent and can be
             * changed with setState.
             */
            private int state;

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

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        public static class UnselectedListBean {

            private int subjectId;
            private String subjectName;
            private int state;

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

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
