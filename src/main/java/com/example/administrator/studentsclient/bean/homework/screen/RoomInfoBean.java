/*
 * Pairs ResultBean with a DataBean that describes one room: its int room id, the class id, the
 * grade and class names, and huanxinGroupId.
 */
package com.example.administrator.studentsclient.bean.homework.screen;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 按 WiFi 名称查到的教室：房间号、班级与环信群组。
 */
public class RoomInfoBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has getters only, so its values arrive only through direct field writes. roomId
     * defaults to 0 and the Strings to null when they are unset.
     */
    public static class DataBean {
        private int roomId;
        private String classId;
        private String gradeName;
        private String className;
        private String huanxinGroupId;

        public int getRoomId() {
            return roomId;
        }

        public String getClassId() {
            return classId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClassName() {
            return className;
        }

        public String getHuanxinGroupId() {
            return huanxinGroupId;
        }
    }
}
