/*
 * Send bean whose content is the given TcpPacket, stored in the inherited field.
 */
package com.example.administrator.studentsclient.utils.socket.data;

import com.valtetia.im.TcpPacket;

public class HandShake2 extends DefaultSendBean2 {

    public HandShake2(TcpPacket content) {
        this.content = content;
    }


}
