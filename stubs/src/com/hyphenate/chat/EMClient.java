// Stand-in for the Hyphenate (Easemob) chat service's EMClient, a sign-in and chat service that is not rebuilt:
// the one client, handing out its chat and group managers; signing in always fails, as there is no chat server, and
// signing out always succeeds, as no one is signed in.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        callback.onError(-1, "chat service not available");
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        callback.onSuccess();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
