// Stand-in for the Hyphenate (Easemob) chat service's EMGroup: a chat group, shown by its name.
package com.hyphenate.chat;

public class EMGroup {
    private String groupName;

    public String getGroupName() {
        return groupName;
    }
}
