/*
 * Talk-content notification body that extends RespBody and carries a group id and the talk text
 * under data, matching the JSON shape in the field comment. It has only getters and setters, and
 * data stays null until set.
 */
package com.valtetia.im.packets;

/**
 * <p>
 * FileName: TeacherTalkContentNotifyRespBody
 *
 **/
public class TeacherTalkContentNotifyRespBody extends RespBody {


    /**
     * data : {"groupid":"string","talkContent":"string"}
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
         * talkContent : string
         */
        private String groupid;
        /**
         * Stored exactly as received, with no length or content checks.
         */
        private String talkContent;
        public String getGroupid() {
            return groupid;
        }
        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getTalkContent() {
            return talkContent;
        }

        public void setTalkContent(String talkContent) {
            this.talkContent = talkContent;
        }
    }
}
