/*
 * Carries the four login fields in constructor order. Gson writes them under their field names, so
 * renaming a field changes the JSON key that is sent.
 */
package com.valtetia.im.packets;

/**
 * 登录请求：账号、密码、课堂（房间）id 与用户类型（学生为 "2"）。
 */
public class LoginReqBody extends Message {
    private static final long serialVersionUID = 1L;
    private String loginname;
    private String password;
    private String groupid;
    private String userType;

    public LoginReqBody(String loginname, String password, String groupid, String userType) {
        this.loginname = loginname;
        this.password = password;
        this.groupid = groupid;
        this.userType = userType;
    }
}
