/*
 * A chat message body whose setters each return this, so a message can be built in one chained
 * expression. Gson writes the private fields under their names, so the key is group_id while the
 * others are camelCase. msgType and chatType are sent as 0 unless set.
 */
package com.valtetia.im.packets;

/**
 * 聊天消息。
 */
public class ChatBody extends Message {
    private static final long serialVersionUID = 1L;
    private String from;
    private String to;
    private int msgType;
    private int chatType;
    private String group_id;
    private String content;

    public ChatBody setFrom(String from) {
        this.from = from;
        return this;
    }

    public ChatBody setTo(String to) {
        this.to = to;
        return this;
    }

    public ChatBody setMsgType(int msgType) {
        this.msgType = msgType;
        return this;
    }

    public ChatBody setChatType(int chatType) {
        this.chatType = chatType;
        return this;
    }

    public ChatBody setGroup_id(String group_id) {
        this.group_id = group_id;
        return this;
    }

    public ChatBody setContent(String content) {
        this.content = content;
        return this;
    }
}
