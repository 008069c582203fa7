/*
 * Serializes the runtime subclass with a new Gson, so the subclass's fields appear in the body,
 * while static fields such as serialVersionUID are skipped.
 */
package com.valtetia.im.packets;

import com.google.gson.Gson;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * 课堂IM包体的基类：包体是本对象各字段的 JSON（UTF-8）。
 */
public class Message implements Serializable {
    private static final long serialVersionUID = 1L;

    public byte[] toByte() {
        return new Gson().toJson(this).getBytes(Charset.forName("utf-8"));
    }
}
