/*
 * Wraps one homework name and a list of student entries in a single data object on a ResultBean
 * subclass. Only getters and setters are present, and the students are kept in whatever order they
 * were set.
 */
package com.example.administrator.studentsclient.bean.homepractice;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/**
 * 最近一次好作业：作业名和排名靠前的学生
 */
public class ExcellentRecentHomeworkBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String homeworkName;
        /**
         * Holds StuBean entries rather than bare Strings, so a name is read as
         * getStu().get(i).getStudentName(). The list is null until set.
         */
        private List<StuBean> stu;

        public String getHomeworkName() {
            return homeworkName;
        }

        public void setHomeworkName(String homeworkName) {
            this.homeworkName = homeworkName;
        }

        public List<StuBean> getStu() {
            return stu;
        }

        public void setStu(List<StuBean> stu) {
            this.stu = stu;
        }

        public static class StuBean {
            private String studentName;

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }
        }
    }
}
