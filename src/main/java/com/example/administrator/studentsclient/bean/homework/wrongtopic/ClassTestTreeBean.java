/*
 * Holds a chapter tree flattened into one list of DataBean nodes. Each node carries its own id,
 * pId, tId, name, an int level and a hasChildren flag. Any nesting must be rebuilt from those
 * fields, because the list itself is flat.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/** 教材或教辅的章节（知识点）树，按层级平铺 */
public class ClassTestTreeBean extends ResultBean {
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
         * The accessors for pId and tId are getpId, setpId, gettId and settId, which keep the
         * field's lowercase first letter after get or set. Callers must use these exact names.
         */
        private String pId;
        private String tId;
        private String name;
        /**
         * level is an int that defaults to 0 when unset, so an unset level cannot be told apart
         * from a real level 0.
         */
        private int level;
        /**
         * This flag is stored per node, independent of whether any child nodes appear in data.
         * Nothing here checks that the two agree.
         */
        private boolean hasChildren;
        private String recordId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getpId() {
            return pId;
        }

        public void setpId(String pId) {
            this.pId = pId;
        }

        public String gettId() {
            return tId;
        }

        public void settId(String tId) {
            this.tId = tId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * The getter is isHasChildren, the boolean form built from the field name.
         */
        public boolean isHasChildren() {
            return hasChildren;
        }

        public void setHasChildren(boolean hasChildren) {
            this.hasChildren = hasChildren;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

    }
}
