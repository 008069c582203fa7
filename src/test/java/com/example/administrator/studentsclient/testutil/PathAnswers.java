package com.example.administrator.studentsclient.testutil;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers for screens that send several requests at once: each request gets the JSON given for the
 * last part of its path ("getMyScore" answers /mic_cloud_wechat/api/subjectsReport/getMyScore).
 */
public class PathAnswers extends Dispatcher {
    private final String[] pathsAndJson;

    public PathAnswers(String... pathsAndJson) {
        this.pathsAndJson = pathsAndJson;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        for (int i = 0; i < pathsAndJson.length; i += 2) {
            if (request.getPath().endsWith("/" + pathsAndJson[i])) {
                return new MockResponse().setBody(pathsAndJson[i + 1]);
            }
        }
        return new MockResponse().setResponseCode(404);
    }
}
