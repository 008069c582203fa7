package com.example.administrator.studentsclient.testutil;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.net.InetAddress;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The platform's API for a test: a MockWebServer on the address and port of the code's own URLs
 * (the tests' hosts file maps the API host names to a loopback address).
 */
public class ApiServer extends ExternalResource {
    public final MockWebServer server = new MockWebServer();

    public ApiServer() {
        // Every answer closes its connection: the app's one OkHttp client must not reuse a
        // connection to the server of an earlier test.
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return super.dispatch(request).setHeader("Connection", "close");
            }
        });
    }

    @Override
    protected void before() throws Throwable {
        server.start(InetAddress.getByName("edu-service.example"), 80);
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (java.io.IOException ignored) {
        }
    }

    public void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** Runs the main looper until the condition holds (answers arrive there from OkHttp's threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
