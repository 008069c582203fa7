// Stand-in for the Hyphenate (Easemob) chat service's EMConversation: one conversation, its id (the other user
// or the group) and whether it is a group chat.
package com.hyphenate.chat;

public class EMConversation {
    private String conversationId;
    private boolean group;

    public String conversationId() {
        return conversationId;
    }

    public boolean isGroup() {
        return group;
    }
}
