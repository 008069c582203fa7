/*
 * Adds to ResultBean a DataBean whose single message String has a getter and setter.
 */
package com.example.administrator.studentsclient.bean.personal;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 修改密码结果
 */
public class ModifyPasswordBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference, so later changes to that DataBean show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
