/*
 * A list of chapter entries, each pairing a textbook id and a node id with a knowledge point name;
 * only getters and setters are present.
 */
package com.example.administrator.studentsclient.bean.homeselfrepair;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/** 资源的章节 */
public class ResourcesChapterBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both ids are Strings, so lookups against them must use equals rather than ==, and
         * neither is checked for null.
         */
        private String textbookId;
        private String nodeId;
        /**
         * The same field name appears in CloudResourceBean and StudentQuestionResourceBean, but
         * nothing here links entries across those beans.
         */
        private String knowledgePointName;

        public String getTextbookId() {
            return textbookId;
        }

        public void setTextbookId(String textbookId) {
            this.textbookId = textbookId;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public String getKnowledgePointName() {
            return knowledgePointName;
        }

        public void setKnowledgePointName(String knowledgePointName) {
            this.knowledgePointName = knowledgePointName;
        }

    }
}
