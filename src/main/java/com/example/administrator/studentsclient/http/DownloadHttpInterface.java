/*
 * Download callback giving the object key and saved local path on success, otherwise a failure
 * message or a network error.
 */
package com.example.administrator.studentsclient.http;

public interface DownloadHttpInterface {
    void success(String objectKey, String fileLocalPath);
    void fail(String msg);
    void netError();
}
