// Stand-in for the Hyphenate (Easemob) chat service's EMGroup: a chat group, its id and name.
package com.hyphenate.chat;

public class EMGroup {
    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
