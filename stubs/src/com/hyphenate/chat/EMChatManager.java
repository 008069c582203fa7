// Stand-in for the Hyphenate (Easemob) chat service's EMChatManager: no conversations are kept on this side,
// so deleting one has nothing to remove.
package com.hyphenate.chat;

public class EMChatManager {
    public void deleteConversation(String username, boolean deleteMessages) {
    }
}
