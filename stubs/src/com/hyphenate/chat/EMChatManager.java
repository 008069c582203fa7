// Stand-in for the Hyphenate (Easemob) chat service's EMChatManager: no conversations are kept on this side,
// so deleting one has nothing to remove.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    /** The conversations by id: none, as nothing is kept on this side. */
    public Map<String, EMConversation> getAllConversations() {
        return new HashMap<>();
    }

    public void deleteConversation(String username, boolean deleteMessages) {
    }
}
