/*
 * Sends fire-and-forget requests through HttpImpl: each method passes an HttpInterface whose
 * success, fail and netError callbacks are all empty, so responses and errors are discarded and
 * callers get no result.
 */
package com.example.administrator.studentsclient.utils;

import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;

public class DownloadUtils {
    public static void downloadResource(String resourceId) {
        new HttpImpl().downloadResource(new HttpInterface() {
            @Override
            public void success(String HTML) {
            }

            @Override
            public void fail(String HTML) {
            }

            @Override
            public void netError() {
            }
        }, resourceId);
    }

    public static void setAccessTimes(int resourceType) {
        // The second argument is always 0 here; only resourceType varies.
        new HttpImpl().setAccessTimes(resourceType, 0, new HttpInterface() {
            @Override
            public void success(String HTML) {
            }

            @Override
            public void fail(String HTML) {
            }

            @Override
            public void netError() {
            }
        });
    }
}
