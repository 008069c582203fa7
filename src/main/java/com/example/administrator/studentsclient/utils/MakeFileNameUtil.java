/*
 * Returns the last "/"-separated segment of a path, also storing it in a static field that each
 * call overwrites.
 */
package com.example.administrator.studentsclient.utils;

public class MakeFileNameUtil {

    private static String fileName;
    public static String setFileName(String filePath) {
        String[] stra = filePath.split("/");
        fileName = stra[stra.length-1];
        return fileName;
    }
}
