/*
 * Praise notification body that extends Message and carries a group id and a userNames string
 * under data, matching the JSON shape in the field comment. It has only getters and setters, and
 * data stays null until set.
 */
package com.valtetia.im.packets;

/**
 * <p>
 * FileName: TeacherSendPraiseNotifyRespBody
 *
 **/
public class TeacherSendPraiseNotifyRespBody extends Message {

    /**
     * data : {"groupid":"string","userNames":"string"}
     */

    private static final long serialVersionUID = -5687459633884615894L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * groupid : string
         * userNames : string
         */

        private String groupid;
        /**
         * Held as a single string, with no splitting or parsing done here.
         */
        private String userNames;

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getUserNames() {
            return userNames;
        }

        public void setUserNames(String userNames) {
            this.userNames = userNames;
        }
    }
}
