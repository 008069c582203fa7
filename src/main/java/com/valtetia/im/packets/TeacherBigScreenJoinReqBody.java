/*
 * Its JSON keys, groupid and videoPath, match the two sync-students bodies, so only the command
 * tells these packets apart.
 */
package com.valtetia.im.packets;

/**
 * 老师开始或结束大屏同屏（由命令区分）。
 */
public class TeacherBigScreenJoinReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;
    private String videoPath;

    public TeacherBigScreenJoinReqBody(String groupid, String videoPath) {
        this.groupid = groupid;
        this.videoPath = videoPath;
    }
}
