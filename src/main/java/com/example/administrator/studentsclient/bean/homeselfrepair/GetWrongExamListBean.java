/*
 * Nests three levels: a data object holds a list of exams, and each exam holds a list of
 * per-subject error counts. A reader walks getData().getList() and then each exam's
 * getErrorbookVoList(). No totals are computed in these classes.
 */
package com.example.administrator.studentsclient.bean.homeselfrepair;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/** 有错题的考试列表 */
public class GetWrongExamListBean extends ResultBean {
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
            private String examId;
            private String examName;
            /**
             * A long, whose unit this class does not fix.
             */
            private long examTime;
            /**
             * Null until set, which is distinct from an empty list, so iterate only after a null
             * check.
             */
            private List<ErrorbookVoListBean> errorbookVoList;

            public String getExamId() {
                return examId;
            }

            public void setExamId(String examId) {
                this.examId = examId;
            }

            public String getExamName() {
                return examName;
            }

            public void setExamName(String examName) {
                this.examName = examName;
            }

            public long getExamTime() {
                return examTime;
            }

            public void setExamTime(long examTime) {
                this.examTime = examTime;
            }

            public List<ErrorbookVoListBean> getErrorbookVoList() {
                return errorbookVoList;
            }

            public void setErrorbookVoList(List<ErrorbookVoListBean> errorbookVoList) {
                this.errorbookVoList = errorbookVoList;
            }

            public static class ErrorbookVoListBean {
                /**
                 * An int here but a String in CloudResourceBean, so joining the two needs
                 * conversion; for example, String.valueOf(3) gives "3".
                 */
                private int subjectId;
                private String subjectName;
                /**
                 * A per-subject count. An exam-wide total is the sum of these, so counts of 2 and
                 * 5 give 7, but that sum is not computed in this class.
                 */
                private int errorCount;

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

                public int getErrorCount() {
                    return errorCount;
                }

                public void setErrorCount(int errorCount) {
                    this.errorCount = errorCount;
                }

            }
        }
    }
}
