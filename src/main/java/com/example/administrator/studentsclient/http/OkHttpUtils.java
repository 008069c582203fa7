/*
 * Wraps one shared OkHttpClient in static helpers for GET, form POST, JSON POST, multipart upload
 * and download. Every helper builds a Request and hands it to enqueue. enqueue tags the request
 * with the current page's tag, runs it asynchronously and posts the outcome to the main thread:
 * onSuccess for 2xx, onFailure with the code and message otherwise, and onNetConnectFailure on I/O
 * errors. Downloads also stream the body to a file and post onProgress for each chunk. Calls that
 * cancelTag has cancelled deliver none of these three final callbacks.
 */
package com.example.administrator.studentsclient.http;

import android.os.Handler;
import android.os.Looper;

import com.example.administrator.studentsclient.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp请求：每个请求带上当前页面的tag，结果回到主线程
 */
public class OkHttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");
    /**
     * One client serves every request, with a 15-second connect timeout and a 30-second read
     * timeout. Sharing it lets cancelTag find every call in its single dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread rather
     * than on OkHttp's worker thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void getAsyn(String url, HttpCallback callback) {
        enqueue(new Request.Builder().url(url), callback, null);
    }

    /**
     * Each map entry is appended as a percent-encoded query parameter. url must parse as an http
     * or https URL, and params must be non-null because it is iterated without a check.
     */
    public static void getAsyn(String url, Map<String, String> params, HttpCallback callback) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()), callback, null);
    }

    /**
     * 表单提交
     */
    public static void postAsyn(String url, Map<String, String> params, HttpCallback callback) {
        // Unlike the multipart helpers, this form body takes the map as it is: params must be
        // non-null, and null values are not replaced.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(url).post(builder.build()), callback, null);
    }

    /**
     * json提交
     */
    public static void postAync(String url, String json, HttpCallback callback) {
        enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, json)), callback, null);
    }

    public static void postAsynFile(String url, String fileKey, File file, Map<String, String> params, HttpCallback callback) {
        // Parts are added in order: first the text fields from params, then the file. A null
        // params map or a null file adds nothing.
        MultipartBody.Builder builder = multipart(params);
        addFile(builder, fileKey, file);
        enqueue(new Request.Builder().url(url).post(builder.build()), callback, null);
    }

    public static void postAsynFiles(String url, String fileKey, List<File> files, Map<String, String> params, HttpCallback callback) {
        MultipartBody.Builder builder = multipart(params);
        addFiles(builder, fileKey, files);
        enqueue(new Request.Builder().url(url).post(builder.build()), callback, null);
    }

    public static void postFiles(String url, String fileKey, List<File> files, Map<String, String> params, HttpCallback callback) {
        postAsynFiles(url, fileKey, files, params, callback);
    }

    public static void postTwoFile(String url, String fileKey1, List<File> files1, String fileKey2, List<File> files2,
                                   Map<String, String> params, HttpCallback callback) {
        // Both lists go into one multipart body, files1 under fileKey1 first and then files2 under
        // fileKey2. Either list may be null.
        MultipartBody.Builder builder = multipart(params);
        addFiles(builder, fileKey1, files1);
        addFiles(builder, fileKey2, files2);
        enqueue(new Request.Builder().url(url).post(builder.build()), callback, null);
    }

    /**
     * 下载文件到destFileDir/destFileName，成功时回调文件路径
     */
    public static void downloadAsynFile(String url, String destFileDir, String destFileName, HttpCallback callback) {
        // Passing a destination file makes enqueue save the body, so on success onSuccess receives
        // the file's absolute path instead of the body text.
        enqueue(new Request.Builder().url(url), callback, new File(destFileDir, destFileName));
    }

    /**
     * 以json提交，下载返回的文件
     */
    public static void downloadAsynJsonFile(String url, String destFileDir, String destFileName, String json, HttpCallback callback) {
        enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, json)), callback, new File(destFileDir, destFileName));
    }

    /**
     * 取消tag（页面）发出的所有请求，回调不再执行
     */
    public static void cancelTag(Object tag) {
        // Queued calls and running calls sit in separate dispatcher lists, so both are scanned.
        // tag must be non-null because equals is called on it.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private static MultipartBody.Builder multipart(Map<String, String> params) {
        // The FORM type makes this multipart/form-data. Null values become empty strings, so each
        // field is still sent.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder;
    }

    private static void addFiles(MultipartBody.Builder builder, String fileKey, List<File> files) {
        if (files != null) {
            for (File file : files) {
                addFile(builder, fileKey, file);
            }
        }
    }

    private static void addFile(MultipartBody.Builder builder, String fileKey, File file) {
        if (file != null) {
            // Each file becomes a part named fileKey, carrying the file's own name and an
            // octet-stream body. Several files under one key therefore repeat the same part name.
            builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(FILE, file));
        }
    }

    private static void enqueue(Request.Builder builder, final HttpCallback callback, final File destFile) {
        // The tag is read when the request is enqueued, so the call belongs to whichever page
        // MyApplication reports at that moment. Calling cancelTag with that page's tag reaches it.
        Object tag = MyApplication.getCurrentHttpTag();
        client.newCall(builder.tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A call cancelled by cancelTag also lands here and is kept silent, so no failure
                // callback reaches the page that cancelled it.
                if (!call.isCanceled()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onNetConnectFailure();
                        }
                    });
                }
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final int code = response.code();
                final String result;
                try {
                    // For a non-2xx response the body is not read. The status message becomes the
                    // result that is passed to onFailure.
                    if (!response.isSuccessful()) {
                        result = response.message();
                    } else if (destFile != null) {
                        result = save(response, destFile, callback);
                    } else {
                        result = response.body().string();
                    }
                } catch (IOException e) {
                    // A read or write error here takes the network-failure path. The return stops
                    // any success or failure post, and the finally block still closes the
                    // response.
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cancellation is checked again on the main thread, because cancelTag may
                        // run after the body was read but before this runnable executes.
                        if (call.isCanceled()) {
                            return;
                        }
                        // This is the same 2xx range that isSuccessful uses. For example, 201
                        // reaches onSuccess, while 404 or 500 reach onFailure with the message
                        // read above.
                        if (code >= 200 && code < 300) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(code, result);
                        }
                    }
                });
            }
        });
    }

    private static String save(Response response, File destFile, final HttpCallback callback) throws IOException {
        destFile.getParentFile().mkdirs();
        // OkHttp reports -1 when the length is unknown, and that value is passed to onProgress
        // unchanged as total.
        final long total = response.body().contentLength();
        long current = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(destFile)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                current += len;
                // The count is copied into a final local so that each posted runnable reports the
                // count at its own chunk. With 8192-byte reads, a 20000-byte body could report
                // 8192, 16384 and then 20000, though a read may return fewer bytes.
                final long sofar = current;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(sofar, total);
                    }
                });
            }
        }
        return destFile.getAbsolutePath();
    }
}
