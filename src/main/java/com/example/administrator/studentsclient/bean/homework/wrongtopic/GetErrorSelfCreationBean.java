/*
 * Holds the self-created wrong-question list response: the inherited ResultBean part plus a data
 * object whose list has one entry per self-created question. Each entry keeps its subject, text,
 * image paths and knowledge points. The knowledge points are kept twice, as one joined string and
 * as id/name pairs. Entries and their knowledge points implement Serializable, so they can be
 * written with Java serialization on their own. The outer response and DataBean cannot.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.io.Serializable;
import java.util.List;

/** 自建错题列表 */
public class GetErrorSelfCreationBean extends ResultBean {
    /**
     * Stays null until setData is called, so getData().getList() needs a null check at both
     * levels.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null, empty or any length; entries keep the order in which the list was set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable only if every field is. The two lists are declared as List, so writing an
         * entry out succeeds only when the concrete lists set here are themselves serializable.
         */
        public static class ListBean implements Serializable {
            private String selfCreationId;
            private String subjectId;
            private String errorContent;
            private String pathId;
            /**
             * One path string per image; null when none were set.
             */
            private List<String> picPathList;
            /**
             * Nothing in this class keeps this string in step with knowledgeList, so the two can
             * disagree if only one of them is set.
             */
            private String knowledgeNameStr;
            private List<KnowledgeListBean> knowledgeList;

            public String getSelfCreationId() {
                return selfCreationId;
            }

            public void setSelfCreationId(String selfCreationId) {
                this.selfCreationId = selfCreationId;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getErrorContent() {
                return errorContent;
            }

            public void setErrorContent(String errorContent) {
                this.errorContent = errorContent;
            }

            public String getPathId() {
                return pathId;
            }

            public void setPathId(String pathId) {
                this.pathId = pathId;
            }

            public List<String> getPicPathList() {
                return picPathList;
            }

            public void setPicPathList(List<String> picPathList) {
                this.picPathList = picPathList;
            }

            public String getKnowledgeNameStr() {
                return knowledgeNameStr;
            }

            public void setKnowledgeNameStr(String knowledgeNameStr) {
                this.knowledgeNameStr = knowledgeNameStr;
            }

            public List<KnowledgeListBean> getKnowledgeList() {
                return knowledgeList;
            }

            public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
                this.knowledgeList = knowledgeList;
            }

            /**
             * Serializable because it sits inside knowledgeList, which is written along with its
             * ListBean entry.
             */
            public static class KnowledgeListBean implements Serializable {
                private String knowledgeId;
                private String knowledgeName;

                public String getKnowledgeId() {
                    return knowledgeId;
                }

                public void setKnowledgeId(String knowledgeId) {
                    this.knowledgeId = knowledgeId;
                }

                public String getKnowledgeName() {
                    return knowledgeName;
                }

                public void setKnowledgeName(String knowledgeName) {
                    this.knowledgeName = knowledgeName;
                }

            }
        }
    }
}
