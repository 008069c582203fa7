/*
 * Holds one public, unchangeable constant that names a path for saving files.
 */
package com.example.administrator.studentsclient.data.service;

public class HttpUrlConsts {
    public static final String SAVE_FILE_PATH = "";
}
