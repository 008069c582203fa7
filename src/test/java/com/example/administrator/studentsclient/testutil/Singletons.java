package com.example.administrator.studentsclient.testutil;

/**
 * Drops the process-wide instance of the given tab fragments (their static "instance" field): an
 * earlier test's screen may still hold one, and a test's screen must get a fresh one.
 */
public class Singletons {
    public static void reset(Class<?>... classes) throws Exception {
        for (Class<?> c : classes) {
            java.lang.reflect.Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
