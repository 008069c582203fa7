/*
 * Both fields become JSON strings. The end-sync body has the same two keys, so the command is what
 * separates start from end.
 */
package com.valtetia.im.packets;

/**
 * 老师开始师生同屏，videoPath 为同屏流地址。
 */
public class TeacherSyncStudentsReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;
    private String videoPath;

    public TeacherSyncStudentsReqBody(String groupid, String videoPath) {
        this.groupid = groupid;
        this.videoPath = videoPath;
    }
}
