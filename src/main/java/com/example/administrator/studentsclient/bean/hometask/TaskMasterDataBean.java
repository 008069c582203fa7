/*
 * Holds a response whose data is a list of id/value pairs. Each pair has an int id and a string
 * itemValue, both with getters and setters. An unset id reads 0 and an unset itemValue reads null.
 */
package com.example.administrator.studentsclient.bean.hometask;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 任务类型（主数据）
 */
public class TaskMasterDataBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String itemValue;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItemValue() {
            return itemValue;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }
    }
}
