/*
 * The addresses go out as one string under talkContent. The constructor does no splitting or
 * joining, so callers pass the text already joined.
 */
package com.valtetia.im.packets;

/**
 * 老师推送讨论内容（以逗号分隔的图片地址）。
 */
public class TeacherTalkContentReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;
    private String talkContent;

    public TeacherTalkContentReqBody(String groupid, String talkContent) {
        this.groupid = groupid;
        this.talkContent = talkContent;
    }
}
