package com.example.administrator.studentsclient.data.service;

/**
 * 用来保存一些HTTP协议交互相关的参数
 * */
public class HttpStutasConsts {
    /**请求成功的状态码*/
    public static   String REQUEST_SUCCESS = "200";


}
