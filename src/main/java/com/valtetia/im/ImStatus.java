/*
 * Pairs each of the two known response codes with a display text. getCode gives the number to
 * compare against RespBody.getCode().
 */
package com.valtetia.im;

/**
 * 课堂IM响应体中 code 的取值。
 */
public enum ImStatus {
    C10007(10007, "加入课堂成功！"),
    C10008(10008, "加入课堂失败！");

    private final int code;
    private final String text;

    ImStatus(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
