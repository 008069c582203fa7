/*
 * Carries four fields in constructor order. type is an int and so always appears in the JSON,
 * while null string fields are left out by Gson's defaults.
 */
package com.valtetia.im.packets;

/**
 * 获取用户信息的请求。
 */
public class UserReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String userId;
    private int type;
    private String friendGroupId;
    private String groupid;

    public UserReqBody(String userId, int type, String friendGroupId, String groupid) {
        this.userId = userId;
        this.type = type;
        this.friendGroupId = friendGroupId;
        this.groupid = groupid;
    }
}
