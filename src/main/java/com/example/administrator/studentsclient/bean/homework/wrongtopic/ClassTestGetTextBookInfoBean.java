/*
 * Has the same shape as the volume bean, but for textbooks: ResultBean plus a list of DataBean,
 * each with an id and a textbookName, and a getter and setter for both.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/**
 * 学生的教材列表
 */
public class ClassTestGetTextBookInfoBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A null data and an empty list are different states. Callers should guard against both before
     * reading the first entry.
     */
    public static class DataBean {
        private String id;
        private String textbookName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTextbookName() {
            return textbookName;
        }

        public void setTextbookName(String textbookName) {
            this.textbookName = textbookName;
        }
    }
}
