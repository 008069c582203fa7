/*
 * Serializes the held TcpPacket each time parse is called; content must already be set, as
 * PulseBean's constructor does, or parse fails on the null packet.
 */
package com.example.administrator.studentsclient.utils.socket.data;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtetia.im.TcpPacket;
import com.xuhao.android.libsocket.sdk.bean.ISendable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * 发往课堂IM服务端的一帧：4字节大端长度，随后是 UTF-8 JSON {"cmd":命令号,"body":包体}（包体为空时没有 body）。
 */
public class DefaultSendBean2 implements ISendable {
    protected TcpPacket content;

    @Override
    public byte[] parse() {
        JsonObject json = new JsonObject();
        json.addProperty("cmd", content.getCommand().getNumber());
        if (content.getBody() != null) {
            // The body bytes must themselves be JSON text; they are embedded as a JSON value, not
            // as a quoted string.
            json.add("body", new JsonParser().parse(new String(content.getBody(), Charset.forName("utf-8"))));
        }
        byte[] text = json.toString().getBytes(Charset.forName("utf-8"));
        // The prefix counts only the JSON bytes: {"cmd":1} is 9 bytes, giving a 13-byte frame that
        // starts 00 00 00 09.
        return ByteBuffer.allocate(4 + text.length).putInt(text.length).put(text).array();
    }
}
