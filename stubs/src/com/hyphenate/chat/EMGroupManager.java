// Stand-in for the Hyphenate (Easemob) chat service's EMGroupManager: the groups the user has joined, none
// here, as there is no chat server.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    public List<EMGroup> getAllGroups() {
        return new ArrayList<>();
    }
}
