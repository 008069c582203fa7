/*
 * Its JSON has one key, groupid, which Gson drops when the value is null.
 */
package com.valtetia.im.packets;

/**
 * 查询课堂状态（同屏、锁屏、讨论、抢答）的请求。
 */
public class GetRoomStatusReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String groupid;

    public GetRoomStatusReqBody(String groupid) {
        this.groupid = groupid;
    }
}
