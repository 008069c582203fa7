/*
 * Plain request callback that gets the raw result string on success, otherwise a failure message
 * or a network error.
 */
package com.example.administrator.studentsclient.http;

public interface HttpInterface {
    void success(String result);
    void fail(String msg);
    void netError();
}
