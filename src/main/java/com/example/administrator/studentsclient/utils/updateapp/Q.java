/*
 * Holds a mutable debug switch and a constant log tag name.
 */
package com.example.administrator.studentsclient.utils.updateapp;

/**
 * 应用升级的调试设置
 */
public class Q {
    public static boolean isDebug = true;
    public static final String TAG_NAME = "updateapp";
}
