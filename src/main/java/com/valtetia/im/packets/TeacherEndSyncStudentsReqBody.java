/*
 * Produces the same keys as TeacherSyncStudentsReqBody, groupid and videoPath, so on the wire the
 * two differ only by command.
 */
package com.valtetia.im.packets;

/**
 * 老师结束师生同屏。
 */
public class TeacherEndSyncStudentsReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;
    private String videoPath;

    public TeacherEndSyncStudentsReqBody(String groupid, String videoPath) {
        this.groupid = groupid;
        this.videoPath = videoPath;
    }
}
