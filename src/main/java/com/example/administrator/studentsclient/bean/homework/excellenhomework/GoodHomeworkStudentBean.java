/*
 * A read-only list of students, each with a student number, a name and a head image URL string.
 * getData() is null when unset, and any field may be null, such as a missing head image URL.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

public class GoodHomeworkStudentBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String studentNo;
        private String studentName;
        private String headImageUrl;

        public String getStudentNo() {
            return studentNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }
    }
}
