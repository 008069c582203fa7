package com.valtetia.im.packets;

/**
 * 登录响应：code 为 ImStatus.C10007 时登录成功。
 */
public class LoginRespBody extends RespBody {
    private static final long serialVersionUID = 1L;
}
