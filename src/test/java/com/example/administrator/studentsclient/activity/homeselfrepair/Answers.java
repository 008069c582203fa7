/*
 * Routes every request of a MockWebServer to a fixed JSON body chosen by the last path segment, so
 * screens that fire several requests at once get the right answer whatever their order.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import com.example.administrator.studentsclient.testutil.ApiServer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Answers of the stand-in API by the last part of the request path, for screens that send several requests at once. */
public class Answers {
    /**
     * A successful response with an empty list, used where a reload must clear a screen.
     */
    public static final String EMPTY = "{\"meta\":{\"success\":true},\"data\":{\"list\":[]}}";

    /**
     * nameAndJson alternates names and bodies, so its length must be even; an odd trailing name
     * throws ArrayIndexOutOfBoundsException, and a repeated name keeps its last body.
     */
    public static void byPath(ApiServer api, String... nameAndJson) {
        final Map<String, String> answers = new HashMap<>();
        for (int i = 0; i < nameAndJson.length; i += 2) {
            answers.put(nameAndJson[i], nameAndJson[i + 1]);
        }
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // "/mic_cloud_wechat/api/homeworkI/getSubjectList" yields the key
                // "getSubjectList"; a path with no routed name gets an unsuccessful meta instead.
                String json = answers.get(path.substring(path.lastIndexOf('/') + 1));
                return new MockResponse().setBody(json != null ? json : "{\"meta\":{\"success\":false}}");
            }
        });
    }
}
