/*
 * Sync notification body that extends RespBody and carries a group id and a video path under data,
 * matching the JSON shape in the field comment. It has only getters and setters, and data stays
 * null until set.
 */
package com.valtetia.im.packets;

/**
 * <p>
 * FileName: TeacherSyncStudentsRespBody
 *
 **/
public class TeacherSyncStudentsRespBody extends RespBody {

    /**
     * data : {"groupid":"string","videoPath":"string"}
     */

    private static final long serialVersionUID = -5687459633884615894L;
    /**
     * Protected rather than private, so subclasses and classes in this package can read or replace
     * it directly, bypassing setData.
     */
    protected DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * groupid : string
         * videoPath : string
         */

        private String groupid;
        private String videoPath;

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }
    }
}
