/*
 * Wraps a list of homework entries in one data object, read through getData().getList(). Each
 * entry holds an id, a title, an error count, a text node name and a question-number string. There
 * are only getters and setters.
 */
package com.example.administrator.studentsclient.bean.homeselfrepair;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/** 有错题的作业列表 */
public class GetHomeworkListBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, because the class never substitutes an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String homeworkId;
            private String homeworkTitle;
            /**
             * An int count that reads 0 when unset, and nothing here checks it against the numbers
             * in questionNumStr.
             */
            private int errorCount;
            private String textNodeName;
            /**
             * A single String rather than a list, so any per-question numbers must be split out by
             * the reader; no separator is defined here.
             */
            private String questionNumStr;

            public String getHomeworkId() {
                return homeworkId;
            }

            public void setHomeworkId(String homeworkId) {
                this.homeworkId = homeworkId;
            }

            public String getHomeworkTitle() {
                return homeworkTitle;
            }

            public void setHomeworkTitle(String homeworkTitle) {
                this.homeworkTitle = homeworkTitle;
            }

            public int getErrorCount() {
                return errorCount;
            }

            public void setErrorCount(int errorCount) {
                this.errorCount = errorCount;
            }

            public String getTextNodeName() {
                return textNodeName;
            }

            public void setTextNodeName(String textNodeName) {
                this.textNodeName = textNodeName;
            }

            public String getQuestionNumStr() {
                return questionNumStr;
            }

            public void setQuestionNumStr(String questionNumStr) {
                this.questionNumStr = questionNumStr;
            }

        }
    }
}
