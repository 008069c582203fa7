package com.example.administrator.studentsclient.testutil;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers by API path for screens that send several requests at once: pairs of (path end, JSON).
 * An unlisted path answers 404. Like ApiServer's answers, each closes its connection.
 */
public class Routes {

    public static void answer(ApiServer api, final String... pathAndJson) {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (int i = 0; i < pathAndJson.length; i += 2) {
                    if (request.getPath().endsWith(pathAndJson[i])) {
                        return new MockResponse().setBody(pathAndJson[i + 1]).setHeader("Connection", "close");
                    }
                }
                return new MockResponse().setResponseCode(404).setHeader("Connection", "close");
            }
        });
    }
}
