/*
 * Question notification body that extends RespBody and carries a group id and a homework id under
 * data, matching the JSON shape in the field comment. It has only getters and setters, and data
 * stays null until set.
 */
package com.valtetia.im.packets;

/**
 * <p>
 * FileName: TeacherSendQuestionNotifyRespBody
 *
 **/
public class TeacherSendQuestionNotifyRespBody extends RespBody {

    /**
     * data : {"groupid":"string","homeworkId":"string"}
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
         * homeworkId : string
         */

        private String groupid;
        /**
         * Kept as a string, so any id format passes through unchecked.
         */
        private String homeworkId;

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }
    }
}
