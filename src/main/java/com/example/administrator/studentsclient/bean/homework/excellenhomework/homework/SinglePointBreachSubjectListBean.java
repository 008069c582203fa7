/*
 * A list of subjects, each with an id, a name, an exam id, a student count and a target level as
 * filled, plus a selected flag. selected is the only field with a setter, so callers can mark
 * entries while everything else stays as filled.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

public class SinglePointBreachSubjectListBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int subjectId;
        private String subjectName;
        private String examId;
        private int studentNum;
        private int targetLevel;
        /**
         * selected starts false unless filled otherwise, so a fresh list has nothing selected
         * until setSelected is called.
         */
        private boolean selected;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getExamId() {
            return examId;
        }

        public int getStudentNum() {
            return studentNum;
        }

        public int getTargetLevel() {
            return targetLevel;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
