package com.example.administrator.studentsclient.utils;

public class Md5Tool {
    /**
     * A file name made from a key (a URL): its MD5 as 32 lower-case hex digits.
     */
    public static String hashKey(String key) {
        return MD5Utils.md5Decode(key);
    }
}
