/*
 * Models a flat list of chapter-tree nodes on top of ResultBean. Each entry holds its own nodeId
 * and perNodeId along with levels and hasChildren, so the tree's shape lives in these per-node
 * values, not in nested objects. All values stay at null or 0 until their setters run.
 */
package com.example.administrator.studentsclient.bean.syncpractice;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/**
 * 教材的章节目录
 */
public class NodeInfoListBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * id and nodeId are two separate Strings in each entry, and nothing here ties one to the
         * other.
         */
        private String nodeId;
        private String perNodeId;
        private String nodeName;
        private int levels;//层级，0为第一级
        /**
         * Comparing against 1 picks out nodes that have children; an unset value reads 0, the same
         * as a node without children.
         */
        private int hasChildren;//1有子节点
        private int exerciseStatus;
        private int lv;//可用的闯关等级数

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public String getPerNodeId() {
            return perNodeId;
        }

        public void setPerNodeId(String perNodeId) {
            this.perNodeId = perNodeId;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public int getLevels() {
            return levels;
        }

        public void setLevels(int levels) {
            this.levels = levels;
        }

        public int getHasChildren() {
            return hasChildren;
        }

        public void setHasChildren(int hasChildren) {
            this.hasChildren = hasChildren;
        }

        public int getExerciseStatus() {
            return exerciseStatus;
        }

        public void setExerciseStatus(int exerciseStatus) {
            this.exerciseStatus = exerciseStatus;
        }

        public int getLv() {
            return lv;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }
    }
}
