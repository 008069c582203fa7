/*
 * Holds the response carrying a group's name and the user's nickname in it, read through getters
 * only.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 环信群内的群名与自己的昵称。
 */
public class NikeNameInGroup extends ResultBean {

    /**
     * No setter exists, so this stays null unless filled by field access; check it before calling
     * getGroupName or getNickname.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String groupName;
        private String nickname;

        public String getGroupName() {
            return groupName;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
