/*
 * Holds a command and a raw body for the classroom IM frames. decodeHasSynSeq tests the sync bit
 * of a mask byte read from a frame, which tells a reader whether four sequence bytes come before
 * the command byte. Example: mask 0x03 & 0x01 = 1 gives true, and 0x02 gives false.
 */
package com.valtetia.im;

import com.valtetia.im.packets.Command;

import java.io.Serializable;

/**
 * 课堂IM的包：命令与包体（UTF-8 JSON）。
 * 服务端发来的帧：版本(1字节，恒为 VERSION)、掩码(1字节)、[同步序号(4字节，仅掩码带 MASK_SYNSEQ 时)]、
 * 命令(1字节)、包体长度(4字节，大端)、包体。客户端发出的帧见 DefaultSendBean2。
 */
public class ImPacket implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final byte VERSION = 1;
    /**
     * 掩码中表示带同步序号的位
     */
    public static final byte MASK_SYNSEQ = 0x01;

    protected Command command;
    protected byte[] body;

    public ImPacket(Command command, byte[] body) {
        this.command = command;
        this.body = body;
    }

    public Command getCommand() {
        return command;
    }

    public byte[] getBody() {
        return body;
    }

    public static boolean decodeHasSynSeq(byte mask) {
        return (mask & MASK_SYNSEQ) != 0;
    }
}
