/*
 * Holds a request's outcome as five private String fields, including its code and error message.
 */
package com.example.administrator.studentsclient.finaldata;

/**
 * 请求结果
 */
public class RequestResult {
    private   String returnObject;
    private   String code;
    private   String errorMsg;
    private   String isEnable;
    private   String  balance;
}
