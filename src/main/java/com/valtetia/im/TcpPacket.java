/*
 * Adds nothing to ImPacket except its own serialVersionUID, so command and body behave exactly as
 * in the base class.
 */
package com.valtetia.im;

import com.valtetia.im.packets.Command;

/**
 * 经TCP发送的课堂IM包；body 为 null 时不带包体（如心跳）。
 */
public class TcpPacket extends ImPacket {
    private static final long serialVersionUID = 1L;

    public TcpPacket(Command command, byte[] body) {
        super(command, body);
    }
}
