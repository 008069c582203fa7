package com.example.administrator.studentsclient.testutil;

import com.example.administrator.studentsclient.http.OkHttpUtils;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/**
 * An ApiServer that cancels the app's calls still under way before and after the test, so that a
 * call of one test never reaches (and takes the answer queued for) the server of the next.
 */
public class IsolatedApiServer extends ApiServer {
    @Override
    protected void before() throws Throwable {
        cancelCalls();
        super.before();
    }

    @Override
    protected void after() {
        cancelCalls();
        super.after();
    }

    private static void cancelCalls() {
        try {
            Field client = OkHttpUtils.class.getDeclaredField("client");
            client.setAccessible(true);
            OkHttpClient okHttp = (OkHttpClient) client.get(null);
            okHttp.dispatcher().cancelAll();
            okHttp.connectionPool().evictAll();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
