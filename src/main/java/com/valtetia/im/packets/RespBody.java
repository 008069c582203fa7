/*
 * Gson fills command, code and msg by field name when it parses a response. Only code has a
 * getter, and it stays 0 when absent.
 */
package com.valtetia.im.packets;

/**
 * 服务端响应与通知的包体：command 为命令号，code 为结果（见 ImStatus）。
 */
public class RespBody extends Message {
    private static final long serialVersionUID = 1L;
    private int command;
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
