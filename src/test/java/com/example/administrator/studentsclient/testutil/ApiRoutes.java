/*
 * Installs a dispatcher on a MockWebServer that answers each request with the JSON paired with the
 * last segment of its path, and answers 404 for any name not given. The pairs are put into a map
 * once, so a later pair with the same name replaces an earlier one.
 */
package com.example.administrator.studentsclient.testutil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Answers by the end of the request path, for screens that send several requests at once. */
public class ApiRoutes {
    public static void route(MockWebServer server, final String... pathEndAndJson) {
        final Map<String, String> answers = new HashMap<>();
        // The arguments must come in (name, JSON) pairs; an odd count ends here with an index out
        // of range.
        for (int i = 0; i < pathEndAndJson.length; i += 2) {
            answers.put(pathEndAndJson[i], pathEndAndJson[i + 1]);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The key is everything after the last slash, so /api/report/getMyScore gives
                // getMyScore, and a query string would stay part of it.
                String name = path.substring(path.lastIndexOf('/') + 1);
                String json = answers.get(name);
                return json == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(json);
            }
        });
    }
}
