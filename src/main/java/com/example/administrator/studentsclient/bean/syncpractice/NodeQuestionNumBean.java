/*
 * Models a reply on top of ResultBean whose data carries three counts, all held as Strings.
 */
package com.example.administrator.studentsclient.bean.syncpractice;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 已练习的单元数和做题数
 */
public class NodeQuestionNumBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String nodeNum;
        /**
         * The counts are Strings, so arithmetic needs parsing first: nodeNum "3" and nodeTotle
         * "12" give 3 and 12 through Integer.parseInt, a ratio of 3/12 = 0.25. A null or
         * non-numeric value makes parseInt throw.
         */
        private String nodeTotle;
        private String questionNum;

        public String getNodeNum() {
            return nodeNum;
        }

        public void setNodeNum(String nodeNum) {
            this.nodeNum = nodeNum;
        }

        public String getNodeTotle() {
            return nodeTotle;
        }

        public void setNodeTotle(String nodeTotle) {
            this.nodeTotle = nodeTotle;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }
    }
}
