/*
 * Installs a dispatcher on the API server that chooses each reply body from byPath by the last
 * segment of the request path, and falls back to a success reply with an empty data array. put
 * registers a reply and returns this, so that replies can be chained.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import com.example.administrator.studentsclient.testutil.ApiServer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Answers the parent-study screens' requests by the last part of their path; others get an empty success. */
public class Answers {
    /**
     * The keys are bare endpoint names such as getSubjectList, and the dispatcher reads this map
     * on every request.
     */
    public final Map<String, String> byPath = new HashMap<>();

    public Answers(ApiServer api) {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Takes everything after the last slash, so /a/b/getSubjectList gives
                // getSubjectList, and a path with no slash gives the whole path. Any query string
                // stays part of the name.
                String name = path.substring(path.lastIndexOf('/') + 1);
                String body = byPath.containsKey(name) ? byPath.get(name) : "{\"meta\":{\"success\":true},\"data\":[]}";
                return new MockResponse().setBody(body).setHeader("Connection", "close");
            }
        });
    }

    public Answers put(String name, String json) {
        // Every single quote becomes a double quote so callers can write JSON without escapes,
        // which means a reply can contain no literal apostrophe.
        byPath.put(name, json.replace('\'', '"'));
        return this;
    }
}
