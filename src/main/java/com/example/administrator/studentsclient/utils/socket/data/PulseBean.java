/*
 * Only stores the given TcpPacket in the inherited content field; framing and serialization come
 * entirely from DefaultSendBean2.parse.
 */
package com.example.administrator.studentsclient.utils.socket.data;

import com.valtetia.im.TcpPacket;
import com.xuhao.android.libsocket.sdk.bean.IPulseSendable;

/**
 * 心跳包：与其他请求同样成帧，由 PulseManager 定时发送。
 */
public class PulseBean extends DefaultSendBean2 implements IPulseSendable {

    public PulseBean(TcpPacket content) {
        this.content = content;
    }
}
